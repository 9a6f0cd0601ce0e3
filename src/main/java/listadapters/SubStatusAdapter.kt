package listadapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/** The rows of the sub-status dialog of the complaints home: each status with its number of reports. */
class SubStatusAdapter(
    private val kind: Int,
    private val labels: List<String>,
    private val counts: List<Int>
) : BaseAdapter() {
    override fun getCount(): Int = labels.size

    override fun getItem(position: Int): Any = labels[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = labels[position]
        view.findViewById<TextView>(android.R.id.text2).text = counts[position].toString()
        return view
    }
}
