package app.report.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanvovan.melravo.R

class StatusViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = view.findViewById(R.id.titleText)
    val childContainer: LinearLayout = view.findViewById(R.id.childContainer)
}
