/*
 * Compares list items for RecyclerView's DiffUtil across many lists using one class, where the
 * constructor's kind number picks which model type both items are cast to. DiffUtil first calls
 * areItemsTheSame to match an old item with a new one. Only for matched pairs does it call
 * areContentsTheSame, to decide whether the row must be rebound. Each kind must be paired with a
 * list that holds only that type, because a mismatched item makes the cast throw
 * ClassCastException at runtime.
 */
package adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import lanvovan.melravo._superapp.models.CommentItem
import lanvovan.melravo._superapp.models.DataItemAduan
import lanvovan.melravo._superapp.models.DataItemBanner
import lanvovan.melravo._superapp.models.DataItemCategory
import lanvovan.melravo._superapp.models.DataItemNews
import lanvovan.melravo._superapp.models.DataItemSearchService
import lanvovan.melravo._superapp.models.DataItemStream
import lanvovan.melravo._superapp.models.FlattenedItemService
import lanvovan.melravo._superapp.models.JelajahItem
import lanvovan.melravo._superapp.models.LayananItemDetail
import lanvovan.melravo._superapp.models.PopulerItem
import lanvovan.melravo._superapp.models.StockItem
import lanvovan.melravo._superapp.models.YoutubeActivityItem
import lanvovan.melravo._superapp.models.report.DataItemMyReport
import lanvovan.melravo._superapp.models.report.DataItemAlbeVan
import lanvovan.melravo._superapp.models.report.DataItemStatus
import lanvovan.melravo._superapp.models.report.KecKelItem
import lanvovan.melravo._superapp.models.report.ReportCategoryItem
import lanvovan.melravo._superapp.models.survei.DataItemSurveiEksternal
import lanvovan.melravo._superapp.models.survei.DataItemSurveiInternal

// One callback class shared by many lists; kind selects the item type being compared.
class ItemDiffCallback(@JvmField val kind: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * Identity is usually a key field such as id or noAduan. For kinds 1, 17, 10 and 11 it is
     * whole-object equality instead, so any change to such an item makes DiffUtil see a removal
     * plus an insertion rather than an in-place change.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        1 -> (oldItem as CommentItem) == (newItem as CommentItem)
        3 -> (oldItem as DataItemCategory).id == (newItem as DataItemCategory).id
        // Kinds 16 and 15 hold plain strings, so identity and contents are both the same string
        // comparison.
        16 -> oldItem as String == newItem as String
        6 -> (oldItem as DataItemAduan).idLaporan == (newItem as DataItemAduan).idLaporan
        5 -> (oldItem as LayananItemDetail).id == (newItem as LayananItemDetail).id
        13 -> (oldItem as DataItemSurveiEksternal).id == (newItem as DataItemSurveiEksternal).id
        14 -> (oldItem as DataItemSurveiInternal).id == (newItem as DataItemSurveiInternal).id
        21 -> (oldItem as KecKelItem).id == (newItem as KecKelItem).id
        19 -> (oldItem as ReportCategoryItem).id == (newItem as ReportCategoryItem).id
        12 -> (oldItem as DataItemStream).id == (newItem as DataItemStream).id
        // Kind 20 keys on noAduan rather than id, as do kinds 23, 22 and 18 for DataItemMyReport
        // below.
        20 -> (oldItem as DataItemAlbeVan).noAduan == (newItem as DataItemAlbeVan).noAduan
        0 -> (oldItem as DataItemBanner).id == (newItem as DataItemBanner).id
        17 -> (oldItem as JelajahItem) == (newItem as JelajahItem)
        10 -> (oldItem as DataItemSearchService) == (newItem as DataItemSearchService)
        11 -> (oldItem as FlattenedItemService) == (newItem as FlattenedItemService)
        8 -> (oldItem as PopulerItem).id == (newItem as PopulerItem).id
        // Three kinds share this type and key, so their lists are diffed the same way whichever of
        // them is passed in.
        23 -> (oldItem as DataItemMyReport).noAduan == (newItem as DataItemMyReport).noAduan
        22 -> (oldItem as DataItemMyReport).noAduan == (newItem as DataItemMyReport).noAduan
        18 -> (oldItem as DataItemMyReport).noAduan == (newItem as DataItemMyReport).noAduan
        15 -> oldItem as String == newItem as String
        4 -> (oldItem as YoutubeActivityItem).id == (newItem as YoutubeActivityItem).id
        // Kinds 7 and 9 both compare DataItemNews by id, and both use full equality for contents.
        7 -> (oldItem as DataItemNews).id == (newItem as DataItemNews).id
        9 -> (oldItem as DataItemNews).id == (newItem as DataItemNews).id
        // Keyed on golonganDarah, so two stock entries with the same value count as one item. If
        // another field then differs, areContentsTheSame returns false and the row is updated in
        // place rather than replaced.
        2 -> (oldItem as StockItem).golonganDarah == (newItem as StockItem).golonganDarah
        else -> (oldItem as DataItemStatus).id == (newItem as DataItemStatus).id
    }

    /**
     * The lint suppression covers the equals calls below, so how well they detect changes depends
     * on each model's own equals.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        // DiffUtil reaches this method only after areItemsTheSame matched the pair; returning true
        // lets the row keep its bound views.
        17 -> (oldItem as JelajahItem) == (newItem as JelajahItem)
        23 -> (oldItem as DataItemMyReport).equals(newItem as DataItemMyReport)
        8 -> (oldItem as PopulerItem).equals(newItem as PopulerItem)
        7 -> (oldItem as DataItemNews).equals(newItem as DataItemNews)
        13 -> (oldItem as DataItemSurveiEksternal).equals(newItem as DataItemSurveiEksternal)
        18 -> (oldItem as DataItemMyReport).equals(newItem as DataItemMyReport)
        15 -> (oldItem as String).equals(newItem as String)
        11 -> (oldItem as FlattenedItemService).equals(newItem as FlattenedItemService)
        20 -> (oldItem as DataItemAlbeVan).equals(newItem as DataItemAlbeVan)
        10 -> (oldItem as DataItemSearchService).equals(newItem as DataItemSearchService)
        5 -> (oldItem as LayananItemDetail).equals(newItem as LayananItemDetail)
        0 -> (oldItem as DataItemBanner).equals(newItem as DataItemBanner)
        2 -> (oldItem as StockItem).equals(newItem as StockItem)
        9 -> (oldItem as DataItemNews).equals(newItem as DataItemNews)
        3 -> (oldItem as DataItemCategory).equals(newItem as DataItemCategory)
        22 -> (oldItem as DataItemMyReport).equals(newItem as DataItemMyReport)
        14 -> (oldItem as DataItemSurveiInternal).equals(newItem as DataItemSurveiInternal)
        16 -> (oldItem as String).equals(newItem as String)
        6 -> (oldItem as DataItemAduan).equals(newItem as DataItemAduan)
        12 -> (oldItem as DataItemStream).equals(newItem as DataItemStream)
        1 -> (oldItem as CommentItem).equals(newItem as CommentItem)
        21 -> (oldItem as KecKelItem).equals(newItem as KecKelItem)
        19 -> (oldItem as ReportCategoryItem).equals(newItem as ReportCategoryItem)
        // Below this, any kind not listed, negative numbers included, is treated as
        // DataItemStatus, matching the fallback in areItemsTheSame.
        4 -> (oldItem as YoutubeActivityItem).equals(newItem as YoutubeActivityItem)
        else -> (oldItem as DataItemStatus).equals(newItem as DataItemStatus)
    }
}
