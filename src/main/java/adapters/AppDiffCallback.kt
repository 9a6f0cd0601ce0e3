/*
 * Tells DiffUtil how to match DataItemApp entries: two Data rows are the same item when the ids of
 * their first nested elements match, two MoreButton entries always match, and any mixed pairing
 * never does.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import lanvovan.melravo._superapp.models.DataItemApp

class AppDiffCallback : DiffUtil.ItemCallback<DataItemApp>() {
    override fun areItemsTheSame(oldItem: DataItemApp, newItem: DataItemApp): Boolean {
        return if (oldItem is DataItemApp.Data && newItem is DataItemApp.Data) {
            val oldId = oldItem.data?.getOrNull(0)?.id
            // If both nested lists are null or empty, both ids are null and the rows still count
            // as the same item.
            val newId = newItem.data?.getOrNull(0)?.id
            oldId == newId
        } else if (oldItem is DataItemApp.MoreButton && newItem is DataItemApp.MoreButton) {
            true
        } else {
            false
        }
    }

    /**
     * Contents are compared with equals, so any changed field triggers a rebind.
     */
    override fun areContentsTheSame(oldItem: DataItemApp, newItem: DataItemApp): Boolean =
        oldItem == newItem
}
