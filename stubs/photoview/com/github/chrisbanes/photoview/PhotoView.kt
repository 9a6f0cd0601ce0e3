// Stands in for PhotoView (com.github.chrisbanes:PhotoView), which no registry here serves:
// the zoomable image view the camera shows a photo in; here a plain image view, pinch zoom left out.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    /** The largest zoom the view allows (PhotoView's default is 3). */
    var maximumScale: Float = 3.0f
}
