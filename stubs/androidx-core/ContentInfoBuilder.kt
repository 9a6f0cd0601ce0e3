// Stands for androidx.core's package-private ContentInfoCompat.BuilderCompat: the builder behind
// ContentInfoCompat.Builder (on API 31+ it wraps the platform ContentInfo.Builder).
package viewsupport

import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

interface ContentBuilder {
    fun setLinkUri(uri: Uri?)

    fun setExtras(extras: Bundle?)

    fun setFlags(flags: Int)

    fun build(): ContentInfoCompat
}
