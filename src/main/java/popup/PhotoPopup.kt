package popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.ProgressBar
import com.github.chrisbanes.photoview.PhotoView

/** The full-screen photo popup of a news article: the zoomable photo and its loading spinner. */
class PhotoPopup(contentView: View, width: Int, height: Int) : PopupWindow(contentView, width, height) {
    lateinit var appContext: Context
    lateinit var contentLayout: View
    lateinit var photoView: PhotoView
    lateinit var progressBar: ProgressBar
    lateinit var photoContainer: ViewGroup
}
