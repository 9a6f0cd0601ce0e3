// Stands for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader and its loader callback (package-private in
// emoji2 1.x): the default font config's metadata is loaded on a background executor, shut down once it is done.
package emoji

import android.content.Context
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import java.util.concurrent.ThreadPoolExecutor

class EmojiLoader(context: Context) {
    @JvmField val context: Context = context.applicationContext
}

class LoaderCallback(
    private val callback: EmojiCompat.MetadataRepoLoaderCallback,
    private val executor: ThreadPoolExecutor,
) : EmojiCompat.MetadataRepoLoaderCallback() {
    override fun onLoaded(metadataRepo: MetadataRepo) {
        try {
            callback.onLoaded(metadataRepo)
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            callback.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}
