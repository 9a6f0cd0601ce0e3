package viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A sub-category row of the category sheet's list. */
class SubCategoryHolder(view: View) : RecyclerView.ViewHolder(view)
