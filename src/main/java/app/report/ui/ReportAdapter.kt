/*
 * Binds paged report items into cards. Each card has a styled text block (reporter, title, and a
 * detail that collapses behind a clickable toggle) and a before/after photo pager linked to a tab
 * strip. Items are diffed with ItemDiffCallback, and every row's pager shares one RecycledViewPool
 * passed in at construction. Because rows are recycled, each bind first detaches the old
 * TabLayoutMediator and clears old tab listeners, then wires new ones.
 */
package app.report.ui

import app.auth.ViewFunctionAdapter
import adapters.ClickableLinkSpan
import adapters.ItemDiffCallback
import adapters.TabSelectedListener
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.albevan.ReportActionHandler
import com.google.android.material.tabs.TabLayoutMediator
import lanvovan.melravo.databinding.ItemPublicReportBinding
import lanvovan.melravo.R
import lanvovan.melravo._superapp.models.BeforeItem
import lanvovan.melravo._superapp.models.DataPhoto
import lanvovan.melravo._superapp.models.report.DataItemAlbeVan
import functions.DeferredAction
import app.clicks.ActionClickListener
import androidx.paging.PagingDataAdapter
import java.util.ArrayList

class ReportAdapter(val sharedPool: RecyclerView.RecycledViewPool) : PagingDataAdapter<DataItemAlbeVan, RecyclerView.ViewHolder>(ItemDiffCallback(20) as DiffUtil.ItemCallback<DataItemAlbeVan>) {
    var actionHandler: ReportActionHandler? = null

    /**
     * Spans cover only the just-appended range. For example, a builder of length 10 given "Ani • "
     * is styled from 10 to 16. EXCLUSIVE_EXCLUSIVE stops text appended later from inheriting the
     * bold and size.
     */
    fun appendBold(builder: SpannableStringBuilder, textToAppend: String) {
        val startIndex = builder.length

        builder.append(textToAppend)

        // 1. Terapkan ketebalan (Selalu Bold = true)
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 2. Terapkan ukuran teks 14dp
        builder.setSpan(
            AbsoluteSizeSpan(14, true),
            startIndex,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Uses the same range logic as appendBold and adds colour plus a ClickableLinkSpan that runs
     * `action`. Taps reach the span only because onBindViewHolder sets LinkMovementMethod on the
     * TextView.
     */
    fun appendClickable(
        builder: SpannableStringBuilder,
        text: String,
        color: Int,
        action: DeferredAction
    ) {
        val startIndex = builder.length

        // Langsung masukkan teks ke builder
        builder.append(text)

        // Atur batas akhir span berdasarkan panjang builder saat ini
        val endIndex = builder.length

        // 1. Atur Warna Teks
        builder.setSpan(
            ForegroundColorSpan(color), startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 2. Atur Ketebalan (Bold)
        builder.setSpan(
            StyleSpan(Typeface.BOLD), startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // 3. Atur Aksi Klik
        builder.setSpan(
            ClickableLinkSpan(color, action, 1), startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ReportViewHolder
        val binding = viewHolder.binding
        val item = this.getItem(position)
        // A null item, such as a paging placeholder, returns here and leaves the row showing
        // whatever was bound last.
        if (item == null) {
            return
        }
        val reporterText = binding.reporterText
        val detailText = binding.detailText
        val actionText = binding.actionText
        val tabLayout = binding.tabLayout
        val photoPager = binding.photoPager
        reporterText.setText(item.pelapor)
        actionText.setVisibility(View.GONE)
        val foto = item.foto
        val photos =
            if (foto != null) foto else emptyList()
        // Each photo URL string becomes a BeforeItem, and a null foto list gives an empty list.
        // The DataPhoto's second list is always empty here.
        val convertedList = ArrayList<BeforeItem>(photos.size)
        for (url in photos) {
            convertedList.add(BeforeItem(url))
        }
        val data = DataPhoto(convertedList, emptyList())

        // Detaches the row's previous mediator, if any, so that only the mediator created below
        // links these tabs and this pager.
        viewHolder.mediator?.detach()
        // the tab listener of the row's last bind goes
        tabLayout.clearOnTabSelectedListeners()
        val context = viewHolder.itemView.context
        // The context is cast to FragmentActivity because FragmentStateAdapter requires one. A new
        // pager adapter is built on every bind.
        val adapter = PhotoPagerAdapter(context as FragmentActivity, data, viewHolder.adapter.sharedPool)
        photoPager.setAdapter(adapter)
        // Swiping is disabled, so pages change only through the tabs.
        photoPager.setUserInputEnabled(false)
        // Selector 0 with this view holder makes ForwardingListener the strategy that builds the
        // styled tab views.
        val strategy = ForwardingListener(viewHolder, 0)
        TabLayoutMediator(tabLayout, photoPager, strategy).also { viewHolder.mediator = it }.attach()
        // Returns to page 0 without animation, since a recycled row may have been left on the
        // second page.
        photoPager.setCurrentItem(0, false)
        val firstTab = tabLayout.getTabAt(0)
        if (firstTab != null) {
            firstTab.select()
        }
        // Added after the select() above, so that programmatic selection is not delivered to this
        // listener.
        tabLayout.addOnTabSelectedListener(TabSelectedListener(viewHolder, 1))
        val detailAduan = item.detailAduan
        // Details longer than 100 characters can collapse. A 150-character detail shows its first
        // 100 characters plus the read-more link while collapsed; a detail of exactly 100
        // characters is shown in full with no link.
        val collapseThreshold = 100
        val isExpanded: Boolean = item.isExpanded

        val builder = SpannableStringBuilder()


// Pelapor
        appendBold(builder, item.pelapor + " • ")

// Judul
        appendBold(builder, item.judul + "\n")

        // On a collapsed row, a null detail makes `!!` throw NullPointerException. Expanded rows
        // short-circuit past this check into the else branch.
        if (!isExpanded && detailAduan!!.length > collapseThreshold) {
// Teks dipotong, diikuti tautan "Baca Selengkapnya"
            builder.append(detailAduan.substring(0, collapseThreshold))
            appendClickable(
                builder,
                " ...Baca Selengkapnya",
                ContextCompat.getColor(viewHolder.itemView.context, R.color.purple_200),
                DetailToggleAction(item, this, position, 1)
            )
        } else {
// Detail Aduan (non-clickable text)
            builder.append(detailAduan)

// Link action
            if (isExpanded && detailAduan!!.length > collapseThreshold) {
                // The hide link appears only on expanded details over the threshold; expanded
                // short details get no link.
                appendClickable(
                    builder,
                    "\nSembunyikan",
                    ContextCompat.getColor(viewHolder.itemView.context, R.color.purple_200),
                    DetailToggleAction(item, this, position, 0)
                )
            }
        }

        detailText.text = builder
        // Without LinkMovementMethod, taps on the ClickableLinkSpan would not be dispatched.
        detailText.movementMethod = LinkMovementMethod.getInstance()

        val cardRoot = binding.cardRoot
        // Two CardClickActions differ only in their last argument: one handles the whole card and
        // one handles actionText. Both are wrapped the same way into click listeners.
        val cardAction = CardClickAction(this, viewHolder, item, 0)
        val cardWrapper = ViewFunctionAdapter(cardAction, 5)
        cardRoot.setOnClickListener(ActionClickListener(cardWrapper))
        val textAction = CardClickAction(this, viewHolder, item, 1)
        val textWrapper = ViewFunctionAdapter(textAction, 5)
        actionText.setOnClickListener(ActionClickListener(textWrapper))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view holder keeps a reference to this adapter, and onBindViewHolder uses it to reach
        // the shared pool.
        val binding = ItemPublicReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent)
        return ReportViewHolder(this, binding)
    }
}
