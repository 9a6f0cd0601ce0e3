package app.report.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.albevan.ReportActionHandler
import app.dispatch.ActionDispatcher
import lanvovan.melravo.R
import lanvovan.melravo._superapp.models.report.DataItemStatus
import lanvovan.melravo._superapp.models.report.KecKelItem
import lanvovan.melravo._superapp.models.report.ReportCategoryItem

/**
 * The complaint lists with a title and lines under it: 0 categories with their sub-categories,
 * 1 districts with their sub-districts (a line picked goes to [onItemClick] as "detail_kel" with the pair),
 * else a report's status history (an item goes to [actionHandler]).
 */
class StatusAdapter(diffCallback: DiffUtil.ItemCallback<Any>, private val kind: Int) :
    ListAdapter<Any, StatusViewHolder>(diffCallback) {
    var onItemClick: ((Any?, Any?, Any?, Any?) -> Any?)? = null
    var actionHandler: ReportActionHandler? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder =
        StatusViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_status_group, parent, false))

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val item = getItem(position)
        holder.childContainer.removeAllViews()
        when (kind) {
            0 -> {
                val category = item as ReportCategoryItem
                holder.titleText.text = category.nama
                category.subKategori.orEmpty().forEach { sub -> addLine(holder, sub.nama, position, Pair(category, sub)) }
            }
            1 -> {
                val district = item as KecKelItem
                holder.titleText.text = district.namaKecamatan
                district.kelurahan.orEmpty().forEach { kel -> addLine(holder, kel.namaKelurahan, position, Pair(district, kel)) }
            }
            else -> {
                val status = item as DataItemStatus
                holder.titleText.text = status.label
                holder.childContainer.addView(TextView(holder.itemView.context).apply {
                    text = listOfNotNull(status.waktuStatusAtHuman, status.catatan).joinToString("\n")
                })
                holder.itemView.setOnClickListener { ActionDispatcher(this, holder, status, 16).invoke(it) }
            }
        }
    }

    private fun addLine(holder: StatusViewHolder, name: String?, position: Int, pair: Pair<Any?, Any?>) {
        val line = TextView(holder.itemView.context).apply {
            text = name
            setPadding(24, 16, 0, 16)
        }
        line.setOnClickListener { onItemClick?.invoke("detail_kel", position, pair, it) }
        holder.childContainer.addView(line)
    }
}
