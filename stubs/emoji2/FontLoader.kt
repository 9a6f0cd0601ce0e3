// Stands for emoji2's private FontRequestEmojiCompatConfig.FontRequestMetadataLoader (emoji2 1.x): the font request
// it fetches through the provider helper, the load callback under its lock, and its clean-up.
package app.emoji

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig

class FontLoader(
    @JvmField val context: Context,
    private val request: FontRequest,
    @JvmField val resultHandler: FontRequestEmojiCompatConfig.FontProviderHelper,
) {
    @JvmField val lock = Any()
    @JvmField var callback: EmojiCompat.MetadataRepoLoaderCallback? = null

    fun fetchFont(): FontsContractCompat.FontInfo {
        val result = try {
            resultHandler.fetchFonts(context, request)
        } catch (e: Exception) {
            throw RuntimeException("provider not found", e)
        }
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
        }
        val fonts = result.fonts
        if (fonts == null || fonts.isEmpty()) throw RuntimeException("fetchFonts failed (empty result)")
        return fonts[0]
    }

    fun cleanUp() {
        synchronized(lock) { callback = null }
    }
}
