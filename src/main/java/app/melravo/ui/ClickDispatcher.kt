/*
 * Routes three-argument callbacks to one of several actions, picked by the integer kind passed at
 * construction. invoke casts owner and the arguments to the types that branch expects, so a
 * mismatched caller fails with ClassCastException before any work is done. Kinds 0, 5 and 6 open a
 * report detail screen, kind 1 opens a comment bottom sheet, and kind 4 and the fallback branch
 * open a news article in a Custom Tab. Kinds 2 and 3 forward the call to a callback or listener,
 * and kinds 7 and 8 release a coroutine Mutex or Semaphore. Every branch returns Unit.
 */
package app.melravo.ui

import app.melravo.ui.BottomSheetExpander
import commentsheet.CommentLoader
import comments.CommentSheetController
import com.google.android.material.bottomsheet.BottomSheetDialog
import adapters.CommentAdapter
import adapters.ItemDiffCallback
import adapters.ProgressStoryHolder
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.albevan.ActivityCallback
import app.views.binding.ListSectionBinding as BottomSheetCommentDetailBinding
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.berita.NewsActivity
import lanvovan.melravo._superapp.activities.pengaduan.MyReportActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportDetailActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportHomeActivity
import lanvovan.melravo._superapp.activities.search.SearchActivity
import lanvovan.melravo._superapp.models.DataItemAduan
import lanvovan.melravo._superapp.models.DataItemNews
import lanvovan.melravo._superapp.models.PopulerItem
import lanvovan.melravo._superapp.models.report.DataItemMyReport
import lanvovan.melravo._superapp.ui.fragments.feed.FeedFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import sync.ResultOptions
import androidx.browser.customtabs.CustomTabsIntent

/**
 * kind selects the branch in invoke. Any value outside 0 to 8 falls through to the search-activity
 * branch.
 */
class ClickDispatcher(private val owner: Any, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind-7 dispatcher whose invoke unlocks the given Mutex.
     */
    constructor(collector: Mutex, options: ResultOptions) : this(collector, 7)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val action = p1 as String
                // The position is only type-checked. A non-Int throws here, before the action is
                // read.
                p2 as Int
                val data = p3 as DataItemMyReport
                val f = owner as ReportFragment
                // Any action other than "detail" is ignored. The report number is passed under the
                // NO_ADUAN key.
                if (action == "detail") {
                    val intent = Intent(f.requireContext(), ReportDetailActivity::class.java)
                    intent.putExtra("NO_ADUAN", data.noAduan)
                    f.startActivity(intent)
                }
                return Unit
            }
            1 -> {
                val action = p1 as String
                p2 as Int
                val itemAduan = p3 as DataItemAduan
                val f = owner as FeedFragment
                // Only "comment" does anything. "detail" and unknown actions leave the screen
                // unchanged.
                when (action) {
                    "detail" -> { }
                    "comment" -> {
                        val ctx = f.requireContext()
                        // The controller shares the fragment's view lifecycle owner, view model
                        // and shared manager, and is later handed to CommentLoader.
                        val helper = CommentSheetController(
                            mContext = ctx,
                            lifecycleOwner = f.viewLifecycleOwner,
                            superAppViewModel = f.superAppViewModel,
                            sharedManager = f.sharedManager
                        )

                        val dialog = BottomSheetDialog(ctx, R.style.BottomSheetDialogTheme)
                        val sheetBinding = BottomSheetCommentDetailBinding.inflate(LayoutInflater.from(ctx))
                        // The expander is set as the show listener before show(), so it runs when
                        // the sheet first appears.
                        dialog.setOnShowListener(BottomSheetExpander(dialog, 0))

                        // RecyclerView komentar
                        val rv = sheetBinding.rvComments

                        val diff = ItemDiffCallback(1)
                        // Generics are erased at runtime, so this cast checks only ItemCallback. A
                        // wrong element type would fail later, during diffing.
                        val commentAdapter = CommentAdapter(diff as androidx.recyclerview.widget.DiffUtil.ItemCallback<lanvovan.melravo._superapp.models.CommentItem>)

                        rv.layoutManager = LinearLayoutManager(ctx)
                        rv.isNestedScrollingEnabled = true
                        rv.adapter = commentAdapter

                        // load komentar
                        f.viewLifecycleOwner.lifecycleScope.launch {
                            // The loader runs in the fragment view's lifecycle scope, so loading
                            // is cancelled if the view is destroyed while the sheet is open.
                            val commentLoader = CommentLoader(
                                comment = helper,
                                itemAduan = itemAduan,
                                bindingSheet = sheetBinding,
                                adapter = commentAdapter
                            )
                            commentLoader.loadComments()
                        }

                        dialog.setCancelable(true)
                        // The sheet's root view, with its list already wired to the adapter,
                        // becomes the dialog's content just before it is shown.
                        dialog.setContentView(sheetBinding.root)
                        dialog.show()
                    }
                }
                return Unit
            }
            2 -> {
                val callback = owner as ActivityCallback
                // Only p1 is used, and it must be a Throwable. p2 and p3 are ignored.
                callback.invoke(p1 as Throwable)
                return Unit
            }
            3 -> {
                val holder = owner as ProgressStoryHolder
                p1 as Int
                p2 as PopulerItem
                p3 as View
                // With no listener set, the tap is dropped silently.
                val listener = holder.getListener()
                if (listener != null) {
                    // The action name is fixed, so the listener tells popular-item taps apart by
                    // this string. The position, item and view are passed through unchanged.
                    listener.onItemAction("detail_popular", p1, p2, p3)
                }
                return Unit
            }
            4 -> {
                val action = p1 as String
                p2 as Int
                val item = p3 as DataItemNews
                val activity = owner as NewsActivity
                if (action == "detail") {
                    val customTabsIntent = CustomTabsIntent.Builder().build()
                    // The slug is appended as-is, with no encoding, to the fixed news prefix.
                    val url = "https://cityportal.example/berita/" + item.slug
                    customTabsIntent.launchUrl(activity, Uri.parse(url))
                }
                return Unit
            }
            5 -> {
                val action = p1 as String
                p2 as Int
                val data = p3 as DataItemMyReport
                val act = owner as MyReportActivity
                if (action == "detail") {
                    // Same flow as kind 0, but started from an activity context instead of a
                    // fragment.
                    val intent = Intent(act, ReportDetailActivity::class.java)
                    intent.putExtra("NO_ADUAN", data.noAduan)
                    act.startActivity(intent)
                }
                return Unit
            }
            6 -> {
                val action = p1 as String
                p2 as Int
                val data = p3 as DataItemMyReport
                val act = owner as ReportHomeActivity
                if (action == "detail") {
                    val intent = Intent(act, ReportDetailActivity::class.java)
                    intent.putExtra("NO_ADUAN", data.noAduan)
                    act.startActivity(intent)
                }
                return Unit
            }
            7 -> {
                // The argument shape (Throwable, Unit) matches a coroutine cancellation handler.
                // The casts only check the types, and the values are not used.
                val collector = owner as Mutex
                p1 as Throwable
                p2 as Unit
                // unlock(null) releases a lock taken without an owner token. kotlinx.coroutines
                // throws IllegalStateException if the mutex is not locked.
                collector.unlock(null)
                return Unit
            }
            8 -> {
                val handler = owner as Semaphore
                p1 as Throwable
                p2 as Unit
                // Releasing more permits than were acquired makes kotlinx.coroutines throw
                // IllegalStateException.
                handler.release()
                return Unit
            }
            else -> {
                // Same as kind 4, but owned by SearchActivity, so search results open articles the
                // same way as the news list.
                val action = p1 as String
                p2 as Int
                val item = p3 as DataItemNews
                val activity = owner as SearchActivity
                if (action == "detail") {
                    val customTabsIntent = CustomTabsIntent.Builder().build()
                    val url = "https://cityportal.example/berita/" + item.slug
                    customTabsIntent.launchUrl(activity, Uri.parse(url))
                }
                return Unit
            }
        }
    }
}
