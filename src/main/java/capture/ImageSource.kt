package capture

import imaging.ImageListener
import results.ResultRequest

/** Gives images to its listeners, and requests for images of a size. */
interface ImageSource {
    fun registerListener(listener: ImageListener?)
    fun createRequest(width: Int, height: Int): ResultRequest?
}
