package viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A kelurahan row of the district sheet's list. */
class KelurahanHolder(view: View) : RecyclerView.ViewHolder(view)
