// Stands for camerax's screen-flash "UI applied" listener (ScreenFlash.ScreenFlashListener wrapping a
// completer), internal to camera-core 1.6.1: kind 1 completes the completer once the flash UI is applied.
package flash

import androidx.concurrent.futures.CallbackToFutureAdapter

class FlashCompletion(private val completer: CallbackToFutureAdapter.Completer<Any?>, private val kind: Int) {
    fun onCompleted() {
        when (kind) {
            else -> completer.set(null)
        }
    }
}
