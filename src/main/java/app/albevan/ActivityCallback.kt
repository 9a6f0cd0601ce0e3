/*
 * Dispatches on kind to one of several unrelated callbacks: paging load-state rendering for
 * AlbeVanActivity, click forwarding, mutex release, toast display for ReportStepFragment, blood
 * stock rendering for BloodActivity, descriptor element formatting, and a preferences pruning
 * transform. Each branch casts target and p1 to the types it expects, so the caller must pair kind
 * with a matching target, or the cast throws ClassCastException. Branches 5 and 6 return a
 * formatted string, the last branch returns null, and every other branch returns Unit.
 */
package app.albevan

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.blood.BloodClickListener
import app.location.ReportStepFragment
import app.remote.Resource
import app.remote.Status
import lanvovan.melravo._superapp.activities.pengaduan.AlbeVanActivity
import lanvovan.melravo._superapp.activities.sidoja.BloodActivity
import lanvovan.melravo._superapp.models.ResponseStockDarah
import lanvovan.melravo._superapp.models.StockItem
import kotlinx.serialization.descriptors.SerialDescriptor
import storage.DatedPreferenceStore
import sync.LockContinuation
import kotlinx.coroutines.sync.Mutex
import scroll.ClickHandler

/**
 * kind selects the branch in invoke; any value outside 0 to 6 reaches the preference-pruning
 * branch.
 */
class ActivityCallback(val target: Any, val kind: Int) : (Any?) -> Any? {

    /**
     * Always binds kind 2, so invoking this instance releases target's lock; the continuation
     * argument is not kept.
     */
    constructor(target: Mutex, continuation: LockContinuation) : this(target, 2)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as AlbeVanActivity
                val loadStates = p1 as CombinedLoadStates
                // Only the refresh state decides which views show; prepend and append matter only
                // for the error logging below.
                loadStates.refresh.let { refresh ->
                    if (refresh is LoadState.Loading) {
                        activity.let {
                            it.binding.loading.visibility = View.VISIBLE
                            // Turns off the pull-to-refresh spinner so that only the full-screen
                            // loading view shows progress.
                            it.binding.swipeRefresh.isRefreshing = false
                        }
                    } else {
                        // A null presenter makes this null == 0, which is false, so the list
                        // container stays visible instead of being treated as empty.
                        val listEmpty = activity.reportPresenter?.itemCount == 0
                        // The container is hidden only when a finished refresh produced zero
                        // items; a failed refresh with zero items takes the else branch and keeps
                        // the container visible.
                        if (refresh is LoadState.NotLoading && listEmpty) {
                            activity.let {
                                it.binding.loading.visibility = View.GONE
                                it.binding.swipeRefresh.isRefreshing = false
                                it.binding.recycleViewContainer.visibility = View.GONE
                            }
                        } else {
                            activity.let {
                                it.binding.recycleViewContainer.visibility = View.VISIBLE
                                it.binding.loading.visibility = View.GONE
                                it.binding.swipeRefresh.isRefreshing = false
                            }

                            // Checks prepend, then append, then refresh, and logs only the first
                            // error found; for example, with prepend NotLoading and append Error,
                            // only the append error is logged.
                            val errorState = when {
                                loadStates.prepend is LoadState.Error -> loadStates.prepend as LoadState.Error
                                loadStates.append is LoadState.Error -> loadStates.append as LoadState.Error
                                refresh is LoadState.Error -> refresh
                                else -> null
                            }

                            errorState?.let {
                                Log.d("ERROR GET PUBLIC REPORT", "${it.error.message}")
                            }
                        }
                    }
                }
            }
            1 -> {
                val view = p1 as View
                (target as ClickHandler).invoke(view)
            }
            2 -> {
                val e = p1 as Throwable
                (target as Mutex).unlock(null)
            }
            3 -> {
                // A null message skips the toast entirely.
                val errorState = p1 as String?
                errorState?.let {
                    (target as ReportStepFragment).requireContext().let { it1 ->
                        Toast.makeText(it1, it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            4 -> {
                val activity = target as BloodActivity
                // A null resource does nothing, and LOADING is also a no-op, so the screen keeps
                // its previous state until SUCCESS or ERROR arrives.
                val state = p1 as Resource<ResponseStockDarah>?
                state?.let {
                    when (state.status) {
                        Status.SUCCESS -> {
                            activity.let {
                                it.binding.swipeRefresh.isRefreshing = false
                                it.binding.progress.visibility = View.GONE
                                it.bannerBinding.bannerLayout.visibility = View.GONE
                                it.binding.frameLayout.visibility = View.VISIBLE

                                val data = state.data
                                // A SUCCESS with null data leaves the list views untouched after
                                // revealing the frame.
                                data?.let { response ->
                                    activity.stockList = response.stok as ArrayList<StockItem>

                                    activity.binding.textWaktu.text =
                                        response.waktu

                                    if (activity.stockList.isEmpty()) {
                                        activity.binding.recycler.visibility = View.GONE
                                        activity.mergeBinding.emptyLayout.visibility =  View.VISIBLE
                                        activity.mergeBinding.emptyText.text = "Stok darah tidak ada"
                                        activity.mergeBinding.emptyButton.setOnClickListener(BloodClickListener(activity, 1))
                                    } else {
                                        activity.binding.recycler.visibility = View.VISIBLE
                                        activity.mergeBinding.emptyLayout.visibility = View.GONE

                                        // toList hands the adapter a fresh list instance, so
                                        // submitList diffs it against the previous list instead of
                                        // ignoring an identical reference.
                                        activity.adapter?.submitList(activity.stockList.toList())
                                    }
                                }
                            }
                        }
                        // On error, the list and empty layout are hidden and the banner is shown;
                        // the message is only logged and never displayed.
                        Status.ERROR -> {
                            activity.let {
                                it.binding.recycler.visibility = View.GONE
                                it.binding.swipeRefresh.isRefreshing = false
                                it.binding.progress.visibility = View.GONE
                                it.binding.frameLayout.visibility = View.VISIBLE
                                it.mergeBinding.emptyLayout.visibility = View.GONE
                                it.bannerBinding.bannerLayout.visibility = View.VISIBLE

                                it.bannerBinding.bannerButton.setOnClickListener(BloodClickListener(activity, 2))

                                Log.d("message", "${state.message}")

                            }
                        }
                        Status.LOADING -> {

                        }
                    }
                }
            }
            5 -> {
                val descriptor = target as SerialDescriptor
                val index = p1 as Int
                // Produces "name: serialName", for example element "id" whose descriptor is
                // kotlin.Int gives "id: kotlin.Int".
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            6 -> {
                val descriptor = target as SerialDescriptor
                val index = p1 as Int
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            else -> {
                val store = target as DatedPreferenceStore
                val prefs = p1 as MutablePreferences
                val countKey = DatedPreferenceStore.COUNT_KEY
                // Counts the set entries that survive pruning.
                var count = 0L
                // Keeps only the sets that hold today's date and stores how many remain.
                for (entry in prefs.asMap().entries) {
                    // Entries that are not sets, such as the Long stored under the count key, are
                    // left as they are.
                    if (entry.value is Set<*>) {
                        val key = entry.key as Preferences.Key<Set<String>>
                        val value = entry.value as Set<String>
                        val today = store.formatDate(System.currentTimeMillis())
                        // A set that contains today collapses to just today, for example three
                        // dates including today become one; a set without today is removed.
                        if (value.contains(today)) {
                            prefs[key] = setOf(today)
                            count += 1L
                            continue
                        }
                        prefs.remove(key)
                    }
                }
                // When no set survives, the count key is removed instead of storing zero.
                if (count == 0L) {
                    prefs.remove(countKey)
                } else {
                    prefs[countKey] = count
                }
                return null
            }
        }

        return  Unit
    }
}
