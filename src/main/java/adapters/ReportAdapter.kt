/*
 * Paged RecyclerView adapter in which one viewType, fixed at construction, decides for every row
 * both the layout that onCreateViewHolder inflates and the branch of onBindViewHolder that fills
 * it. Types 0 to 4 inflate bindings for complaint posts, news cards, news list rows and personal
 * report cards. Any other value wires a FragmentBinding by hand from the history layout and
 * returns a CopyTextHolder. Each bind branch casts both the holder and getItem's result to its own
 * classes, so the viewType and the submitted PagingData must agree or a ClassCastException
 * follows. appendBold and appendClickableLink build the type 0 caption, and clicks go to listener
 * objects built from the adapter, holder and item.
 */
package adapters

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout

import lanvovan.melravo.R
import lanvovan.melravo._superapp.models.AfterItem
import lanvovan.melravo._superapp.models.BeforeItem
import lanvovan.melravo._superapp.models.DataItemAduan
import lanvovan.melravo._superapp.models.DataItemNews
import lanvovan.melravo._superapp.models.DataPhoto
import lanvovan.melravo._superapp.models.report.DataItemMyReport

import app.report.binding.ItemReportBinding

import app.clicks.ActionClickListener
import app.auth.ViewFunctionAdapter
import functions.DeferredAction
import app.callbacks.ItemClickCallback
import clicks.WrappedClickListener
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import images.ImageLoader
import app.listeners.ItemClickAction
import app.myreport.ReportViewHolder
import app.news.NewsItemBinding
import com.google.android.material.tabs.TabLayoutMediator
import viewholders.CopyTextHolder
import app.tabs.TabConfigurator
import app.views.FragmentBinding


/**
 * diff decides item identity and content equality for paging updates. viewType stays the same for
 * the adapter's lifetime and picks the layout and bind branch for all rows; the viewType argument
 * that RecyclerView passes to onCreateViewHolder is not consulted.
 */
class ReportAdapter(diff: DiffUtil.ItemCallback<Any>, val viewType: Int) :
    PagingDataAdapter<Any, RecyclerView.ViewHolder>(diff) {

    /**
     * Nullable three-argument callback; it stays null until a caller assigns it, so any call on it
     * must be a safe call.
     */
    var clickListener: ((Any?, Any?, Any?) -> Any?)? = null

    /**
     * Appends text in bold at size 14. The spans cover only the newly added range: e.g. a builder
     * of length 6 plus a 5-char string gets spans on [6, 11).
     */
    fun appendBold(builder: SpannableStringBuilder, textToAppend: String) {
        val start = builder.length
        builder.append(textToAppend)
        // EXCLUSIVE_EXCLUSIVE keeps text appended later at the end from inheriting the bold and
        // size spans, so the caption body that follows stays plain.
        builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The true flag makes 14 a dip value rather than pixels, so the size scales with screen
        // density.
        builder.setSpan(AbsoluteSizeSpan(14, true), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Appends text as a link in which the colour, bold and ClickableLinkSpan spans all share one
     * [start, end) range. onBindViewHolder sets LinkMovementMethod on the TextView so that touches
     * reach the span.
     */
    fun appendClickableLink(
        builder: SpannableStringBuilder,
        text: String,
        color: Int,
        action: DeferredAction
    ) {
        val start = builder.length
        builder.append(text)
        val end = builder.length
        builder.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableLinkSpan gets the same colour and the action; the literal 0 is passed as it
        // stands.
        builder.setSpan(
            ClickableLinkSpan(color, action, 0),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Types 1 and 2 both inflate NewsItemBinding and differ only in holder class. Types 3 and 4
     * build identical ReportViewHolders and differ only in how onBindViewHolder fills them.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val binding = FragmentBinding.inflate(LayoutInflater.from(parent.context), parent)
                return AduanViewHolder(binding)
            }
            1 -> {
                val binding = NewsItemBinding.inflate(LayoutInflater.from(parent.context),parent)
                return NewsViewHolder(binding)
            }
            2 -> {
                val binding = NewsItemBinding.inflate(LayoutInflater.from(parent.context),parent)
                return NewsListViewHolder(binding)
            }

            3 -> {
                val binding = ItemReportBinding.inflate(LayoutInflater.from(parent.context),parent)
                return ReportViewHolder(binding)
            }
            4 -> {
                val binding = ItemReportBinding.inflate(LayoutInflater.from(parent.context),parent)
                return ReportViewHolder(binding)
            }

            else -> {
                // Inflating with parent and attachToRoot false gives the row layout params without
                // adding it to the parent, because RecyclerView attaches rows itself. The else
                // bind branch relies on those params being non-null when it narrows the row width.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_history_aduan, parent, false)
                // Id of the required child view that is looked up; reported if it is missing
                var missingId = R.id.btnCopy
                // Each lookup sets missingId before it runs, so when a branch fails missingId
                // already names the first absent view. For example, if date is missing the chain
                // stops with missingId == R.id.date.
                val btnCopy = view.findViewById<ImageView>(R.id.btnCopy)
                if (btnCopy != null) {
                    missingId = R.id.cardAduan
                    val cardAduan = view.findViewById<MaterialCardView>(R.id.cardAduan)
                    if (cardAduan != null) {
                        missingId = R.id.date
                        val date = view.findViewById<TextView>(R.id.date)
                        if (date != null) {
                            missingId = R.id.frame
                            // frame is only checked for presence; it is not passed into the
                            // binding.
                            if (view.findViewById<FrameLayout>(R.id.frame) != null) {
                                missingId = R.id.loading
                                val loading = view.findViewById<ProgressBar>(R.id.loading)
                                if (loading != null) {
                                    missingId = R.id.no_aduan
                                    val noAduan = view.findViewById<TextView>(R.id.no_aduan)
                                    if (noAduan != null) {
                                        missingId = R.id.status
                                        val status = view.findViewById<Chip>(R.id.status)
                                        if (status != null) {
                                            missingId = R.id.thumbnail
                                            val thumbnail = view.findViewById<ImageView>(R.id.thumbnail)
                                            if (thumbnail != null) {
                                                missingId = R.id.title
                                                val title = view.findViewById<TextView>(R.id.title)
                                                if (title != null) {
                                                    // The root is cast to LinearLayout, so the layout
                                                    // root must be one. The argument order fixes which
                                                    // view each FragmentBinding property holds, and the
                                                    // else bind branch casts those properties to
                                                    // ImageView, Chip, ProgressBar and TextView. A
                                                    // different order would fail those casts at bind
                                                    // time.
                                                    val binding = FragmentBinding(
                                                        view as LinearLayout,
                                                        btnCopy,
                                                        cardAduan,
                                                        date,
                                                        loading,
                                                        noAduan,
                                                        status,
                                                        thumbnail,
                                                        title
                                                    )
                                                    // Reached only when all nine lookups find their
                                                    // view.
                                                    return CopyTextHolder(binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its full package:type/entry name for
                // the message, and the thrown NullPointerException aborts holder creation.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }

    }




    /**
     * getItem returns null for paging placeholders. In that case every branch skips all work and
     * leaves the row as it was last bound.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Dispatches on the adapter's viewType, so each holder cast below matches what
        // onCreateViewHolder returned for the same value.
        when (viewType) {
            0 -> {
                // Inisialisasi ViewHolder dan binding
                val holder = holder as AduanViewHolder
                val binding = holder.binding

                // Ambil item data
                val item = getItem(position) as DataItemAduan?
                if (item != null) {
                    // The same 100 is passed to ImageLoader.loadInto for both size arguments of
                    // the avatar.
                    val profile = 100
                    // Ambil view dari binding
                    val usernameView = binding.usernameOrThumbnail as TextView
                    // The binding's properties are cast per path. On the type 0 path they must be
                    // these view classes, while the else path stores different views in the same
                    // properties.
                    val contentView = binding.contentOrLoading as TextView
                    val commentView = binding.commentsOrStatus as TextView
                    val indicator = binding.tabsOrDate as TabLayout
                    val viewPager = binding.pagerOrTitle as ViewPager2

                    // Set data ke view
                    usernameView.text = item.idUser + "_sikesal"
                    // Concatenation turns the count into text, e.g. jumlahKomen 3 gives "Lihat
                    // semua 3 komentar"; a null count would print as null.
                    commentView.text = "Lihat semua " + item.jumlahKomen + " komentar"
                    (binding.timeOrNumber as TextView).text = item.time


                    // Load gambar profil
                    ImageLoader.loadInto(
                        holder.itemView.context,
                        "https://social.example/idn@droid/images/user/" + item.photo,
                        binding.avatarOrCard as ImageView,
                        null,
                        profile,
                        profile,
                        "profile"
                    )

                    // Proses slider images
                    val beforeImageList = ArrayList<BeforeItem>()
                    // Each list gets at most one photo and stays empty when the field is null, so
                    // DataPhoto holds zero or one before photo and zero or one after photo.
                    if (item.fotoLaporan != null) {
                        beforeImageList.add(BeforeItem(item.fotoLaporan))
                    }
                    val afterImageList = ArrayList<AfterItem>()
                    if (item.fotoSelesai != null) {
                        afterImageList.add(AfterItem(item.fotoSelesai))
                    }
                    val dataPhoto = DataPhoto(
                        beforeImageList,
                        afterImageList
                    )

                    // Detach the previous tab mediator
                    holder.listener?.detach()
                    // and the tab listener of the row's last bind
                    indicator.clearOnTabSelectedListeners()

                    // Apply new adapter
                    val homeSliderAdapter = PhotoPagerAdapter(
                        holder.itemView.context as FragmentActivity,
                        dataPhoto,
                        0
                    )
                    // The adapter must be set before attach(), because TabLayoutMediator.attach
                    // throws IllegalStateException when the ViewPager2 has no adapter. The detach
                    // and clear just above stop the mediator and listeners from this recycled
                    // holder's previous bind from acting on the new row.
                    viewPager.adapter = homeSliderAdapter
                    // Swiping is off, so pages change only through tab selection or
                    // setCurrentItem.
                    viewPager.isUserInputEnabled = false

                    // Attach TabLayout to ViewPager2 with new callback
                    val tabListener = TabLayoutMediator(indicator, viewPager, TabConfigurator(holder, 22))
                    // Kept on the holder so the next bind of this recycled holder can detach it
                    // first.
                    holder.listener = tabListener
                    tabListener.attach()
                    // A recycled pager may still show the previous row's page, so jumping to page
                    // 0 without animation and selecting tab 0 resets both. getTabAt returns null
                    // when there are no tabs, and ?. then skips the select.
                    viewPager.setCurrentItem(0, false)
                    indicator.getTabAt(0)?.select()
                    // Added after the reset, so the programmatic selection of tab 0 does not reach
                    // this new listener.
                    indicator.addOnTabSelectedListener(TabSelectedListener(holder, 0))

                    // Format bagian konten postingan
                    val contentText = item.isiLaporan
                    // isExpanded is read from the item rather than the view, so the collapsed or
                    // expanded state is restored each time a recycled holder is bound.
                    val isExpanded = item.isExpanded
                    // Caption shape: a bold "<idUser>_sikesal • " followed by the bold title and a
                    // newline, then the body.
                    val spannableContent = SpannableStringBuilder().apply {
                        appendBold(this, item.idUser + "_sikesal \u2022 ")
                        appendBold(this, item.judul + "\n")

                        // Collapsed text longer than 100 chars is cut to its first 100 plus a
                        // read-more link. For example, a 250-char report shows chars 0 to 99 and
                        // then the link, whose ExpandToggleAction gets 1. The !! requires
                        // isiLaporan to be non-null whenever the item is collapsed.
                        if (!isExpanded && contentText!!.length > 100) {
                            append(contentText.substring(0, 100))
                            appendClickableLink(
                                this,
                                " ...Baca Selengkapnya",
                                color = ContextCompat.getColor(holder.itemView.context, R.color.purple_200),
                                ExpandToggleAction(item, this@ReportAdapter, position, 1)
                            )
                        } else {
                            // Reached when the item is expanded or the text has 100 chars or
                            // fewer. Exactly 100 chars shows in full with no link in either state.
                            append(contentText)
                            // Only expanded text over 100 chars gets the hide link, whose
                            // ExpandToggleAction gets 0, mirroring the read-more case.
                            if (isExpanded && contentText!!.length > 100) {
                                appendClickableLink(
                                    this,
                                    "\nSembunyikan",
                                    color = ContextCompat.getColor(holder.itemView.context, R.color.purple_200),
                                    ExpandToggleAction(item, this@ReportAdapter, position, 0)
                                )
                            }
                        }
                    }

                    contentView.text = spannableContent
                    // LinkMovementMethod routes touches inside the text to clickable spans;
                    // without it the read-more and hide links would get no taps.
                    contentView.movementMethod = LinkMovementMethod.getInstance()

                    // Klik item
                    (binding.cardRootOrCopyButton as ConstraintLayout).setOnClickListener(
                        WrappedClickListener(
                            ViewFunctionAdapter(
                                AduanClickListener(
                                    this@ReportAdapter,
                                    holder,
                                    item,
                                    0
                                ),
                                3
                            )
                        )
                    )
                    // The card root and the comment count use the same wrapped listener chain.
                    // They differ only in the last AduanClickListener argument: 0 for the card and
                    // 1 for the comment link.
                    commentView.setOnClickListener(
                        WrappedClickListener(
                            ViewFunctionAdapter(
                                AduanClickListener(
                                    this@ReportAdapter,
                                    holder,
                                    item,
                                    1
                                ),
                                3
                            )
                        )
                    )
                }


            }

            1 -> {
                // The holder and item casts require that this adapter was built with type 1 and
                // given DataItemNews items.
                val holder = holder as  NewsViewHolder

                val binding = holder.binding
                val item = getItem(position) as  DataItemNews?
                if (item != null) {
                    val image = 100

                    (binding.title as TextView).text = item.title
                    (binding.excerpt as TextView).text = item.excerpt
                    (binding.date as TextView).text = item.publishDateHuman

                    // The cover goes through loadImage with true and 100 for both sizes, whereas
                    // type 2 uses load with false.
                    ImageLoader.loadImage(
                        item.coverThumbnail,
                        binding.cover as ImageView,
                        true,
                        image,
                        image
                    )
                    (binding.card as MaterialCardView).setOnClickListener(
                        WrappedClickListener(ViewFunctionAdapter(ItemClickAction(this, holder, item, 8), 18))
                    )
                }
            }
            // Shows the same fields as type 1, but with a NewsListViewHolder, a different
            // ImageLoader call and click tags 9 and 19 instead of 8 and 18.
            2->{
                val holder = holder as  NewsListViewHolder
                val binding = holder.binding
                val item = getItem(position) as  DataItemNews?
                if (item != null) {

                    (binding.title as TextView).text = item.title
                    (binding.excerpt as TextView).text = item.excerpt
                    (binding.date as TextView).text = item.publishDateHuman

                    ImageLoader.load(
                        item.coverThumbnail,
                        binding.cover as ImageView,
                        false
                    )

                    (binding.card as MaterialCardView).setOnClickListener(
                        WrappedClickListener(ViewFunctionAdapter(ItemClickAction(this, holder, item, 9), 19))
                    )

                }
            }
            // Report card that shows the raw createdAt. Type 4 is the same except that it shows
            // createdAtHuman and passes tags 14 and 24.
            3->{
                val holder = holder as  ReportViewHolder
                val binding = holder.binding
                val item = getItem(position) as  DataItemMyReport?
                if (item != null) {
                    val image = 100
                    val statusChip = binding.statusChip as Chip

                    (binding.title as TextView).text = item.judul
                    statusChip.text = item.statusLabel

                    (binding.detail as TextView).text = item.detailAduan
                    (binding.date as TextView).text = item.createdAt

                    // Uses the first stored photo path behind the storage prefix. A null or empty
                    // foto list yields a null URL, which is passed on to loadImage.
                    ImageLoader.loadImage(
                        item.foto?.firstOrNull()?.let { "https://complaints.example/"+"/storage/" + it },
                        binding.thumbnail as ImageView,
                        true,
                        image,
                        image
                    )

                    // status must be non-null or !! throws. Each known status key maps to its
                    // colour and any other string falls back to status_pending; for example
                    // "ditolak" gives status_rejected.
                    val colorRes = when (item.status!!) {
                        "menunggu_verifikasi" -> R.color.status_pending
                        "terverifikasi" -> R.color.status_verified
                        "gagal_diverifikasi" -> R.color.status_failed
                        "ditindaklanjuti" -> R.color.status_process
                        "dialihkan_ke_sp4n_lapor" -> R.color.status_forwarded
                        "ditinjau_ulang" -> R.color.status_review
                        "ditolak" -> R.color.status_rejected
                        "ditunda" -> R.color.status_hold
                        "selesai" -> R.color.status_done
                        else -> R.color.status_pending
                    }



                    // valueOf builds a single-colour state list, so the chip shows that colour in
                    // every state.
                    statusChip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(statusChip.context, colorRes)
                    )

                    (binding.card as MaterialCardView).setOnClickListener(
                        WrappedClickListener(ViewFunctionAdapter(ItemClickAction(this, holder, item, 13), 23))
                    )
                }
            }
            4->{
                val holder = holder as  ReportViewHolder
                val binding = holder.binding
                val item = getItem(position) as  DataItemMyReport?
                if (item != null) {
                    val image = 100
                    val statusChip = binding.statusChip as Chip

                    (binding.title as TextView).text = item.judul
                    statusChip.text = item.statusLabel

                    (binding.detail as TextView).text = item.detailAduan
                    (binding.date as TextView).text = item.createdAtHuman

                    ImageLoader.loadImage(
                        item.foto?.firstOrNull()?.let { "https://complaints.example/"+"/storage/" + it },
                        binding.thumbnail as ImageView,
                        true,
                        image,
                        image
                    )



                    // This table has no menunggu_verifikasi entry, but that key reaches else and
                    // still gets status_pending, as in the other branches.
                    val colorRes = when (item.status!!) {
                        "terverifikasi" -> R.color.status_verified
                        "gagal_diverifikasi" -> R.color.status_failed
                        "ditindaklanjuti" -> R.color.status_process
                        "dialihkan_ke_sp4n_lapor" -> R.color.status_forwarded
                        "ditinjau_ulang" -> R.color.status_review
                        "ditolak" -> R.color.status_rejected
                        "ditunda" -> R.color.status_hold
                        "selesai" -> R.color.status_done
                        else -> R.color.status_pending
                    }

                    statusChip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(statusChip.context, colorRes)
                    )
                    (binding.card as MaterialCardView).setOnClickListener(
                        WrappedClickListener(ViewFunctionAdapter(ItemClickAction(this, holder, item, 14), 24))
                    )
                }
            }

            else -> {
                // This holder comes from the hand-wired branch of onCreateViewHolder, so its
                // binding properties hold the history layout's views and need different casts from
                // type 0.
                val holder = holder as CopyTextHolder

                // Inisialisasi binding
                val binding = holder.binding

                val item = getItem(position) as DataItemMyReport?
                if (item != null) {
                    // Each cast here must match the view passed at the same position to the
                    // FragmentBinding constructor in onCreateViewHolder.
                    val statusChip = binding.commentsOrStatus as Chip
                    (binding.pagerOrTitle as TextView).text = item.judul
                    statusChip.text =  item.statusLabel

                    (binding.tabsOrDate as TextView).text = item.createdAtHuman
                    (binding.timeOrNumber as TextView).text = item.noAduan
                    (binding.cardRootOrCopyButton as ImageView).setOnClickListener(ActionClickListener(holder, 16))

                    // loadWithProgress gets the ProgressBar along with the image view. The URL is
                    // null when the report has no photos.
                    ImageLoader.loadWithProgress(
                        holder.itemView.context,
                        item.foto?.firstOrNull()?.let { "https://complaints.example/"+"/storage/" + it },
                        binding.usernameOrThumbnail as ImageView,
                        binding.contentOrLoading as ProgressBar
                    )

                    // Same status-to-colour table as type 3; a null status throws.
                    val colorRes = when (item.status!!) {
                        "menunggu_verifikasi" -> R.color.status_pending
                        "terverifikasi" -> R.color.status_verified
                        "gagal_diverifikasi" -> R.color.status_failed
                        "ditindaklanjuti" -> R.color.status_process
                        "dialihkan_ke_sp4n_lapor" -> R.color.status_forwarded
                        "ditinjau_ulang" -> R.color.status_review
                        "ditolak" -> R.color.status_rejected
                        "ditunda" -> R.color.status_hold
                        "selesai" -> R.color.status_done
                        else -> R.color.status_pending
                    }
                    statusChip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(statusChip.context, colorRes)
                    )

                    // The row width becomes 80% of the screen width in pixels, truncated by toInt:
                    // 1080 gives 864, and 1081 gives 864 as well (864.8 truncated).
                    val width = holder.itemView.context.resources.displayMetrics.widthPixels
                    val widthInt = (width * 0.8).toInt()
                    // layoutParams is non-null here because the row was inflated against parent in
                    // onCreateViewHolder.
                    val layoutParams = holder.itemView.layoutParams
                    layoutParams.width = widthInt

                    (binding.avatarOrCard as MaterialCardView).setOnClickListener(
                        WrappedClickListener(ViewFunctionAdapter(ItemClickAction(this, holder, item, 15), 25))
                    )
                }
            }


        }
    }
}
