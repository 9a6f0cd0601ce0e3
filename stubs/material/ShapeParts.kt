// Stands for Material's ShapeAppearanceModel and the parts its builder takes (com.google.android.material.shape),
// as the app's shape builder (app.views.binding.ShapeSpec) sets them: Material's model is made only by its own
// builder and keeps its parts in package-private fields. The corners, sizes and edges are Material's own.
package shape

import android.graphics.RectF
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment

/** A rounded corner (Material's default corner). */
class RoundedCorner : RoundedCornerTreatment()

class CutCorner : CutCornerTreatment()

interface SizeValue : CornerSize

/** A corner size that does not depend on the shape's bounds. */
class FixedSize(private val size: Float) : SizeValue {
    override fun getCornerSize(bounds: RectF) = size
}

class EdgeFamily(kind: Int) : EdgeTreatment()

/** The four corners, their sizes and the four edges of a shape. */
class ShapeModel(kind: Int) {
    @JvmField var cornerTopLeft: CornerTreatment? = null
    @JvmField var cornerTopRight: CornerTreatment? = null
    @JvmField var cornerBottomRight: CornerTreatment? = null
    @JvmField var cornerBottomLeft: CornerTreatment? = null
    @JvmField var sizeTopLeft: SizeValue? = null
    @JvmField var sizeTopRight: SizeValue? = null
    @JvmField var sizeBottomRight: SizeValue? = null
    @JvmField var sizeBottomLeft: SizeValue? = null
    @JvmField var familyTopLeft: EdgeFamily? = null
    @JvmField var familyTopRight: EdgeFamily? = null
    @JvmField var familyBottomRight: EdgeFamily? = null
    @JvmField var familyBottomLeft: EdgeFamily? = null
}
