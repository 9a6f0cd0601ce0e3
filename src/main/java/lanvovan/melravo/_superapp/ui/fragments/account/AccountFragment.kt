/*
 * Shows the account profile screen: it inflates the profile layout, wires swipe-to-refresh, window
 * insets, app-bar offset and five click targets to helper listeners that each receive this
 * fragment, and puts the app's version name in the footer. Profile data comes from loadProfile. It
 * runs in lifecycleScope once when the view is created and again on every pull-to-refresh through
 * onRefresh. The binding exists only from onCreateView to onDestroyView, so each binding!! access
 * must stay within that window. A non-cancelable loading bottom sheet is also built here.
 */
package lanvovan.melravo._superapp.ui.fragments.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.account.AccountClickListener
import app.account.AccountInsetsListener
import app.account.AccountOffsetListener
import app.account.AccountViewModelProvider
import session.SessionManager
import app.views.binding.ProfileScreenBinding
import lanvovan.melravo._superapp.utils.CustomSwipeRefreshLayout
import lanvovan.melravo.databinding.LayoutLoadingBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import lanvovan.melravo.R
import kotlinx.coroutines.launch

class AccountFragment : Fragment(), OnRefreshListener {
    /**
     * Nullable so the view tree can be released in onDestroyView while the fragment instance lives
     * on; every read uses !! and throws outside the view lifecycle.
     */
    var binding: ProfileScreenBinding? = null
    /**
     * Three lazy values built from the same provider type and told apart only by the index 0, 1 or
     * 2; nothing is computed until a value is first read.
     */
    val lazyStore = lazy(AccountViewModelProvider(this, 0))
    val lazyExtras = lazy(AccountViewModelProvider(this, 1))
    val lazyFactory = lazy(AccountViewModelProvider(this, 2))
    private lateinit var sessionManager: SessionManager
    private lateinit var bottomSheetLoading: BottomSheetDialog
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed views are not kept; the next onCreateView inflates
        // a fresh binding.
        binding = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Both lateinit fields are assigned here, again each time the view is recreated, so they
        // must not be read before the first onViewCreated.
        sessionManager = SessionManager(requireContext())
        bottomSheetLoading = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogThemeLoading)
        val loadingBinding = LayoutLoadingBottomSheetBinding.inflate(LayoutInflater.from(requireContext()))
        val behavior = bottomSheetLoading.behavior
        // Hideable, with zero peek height and opened expanded, so the sheet is either fully shown
        // or hidden; setCancelable(false) keeps back presses and outside touches from dismissing
        // it.
        behavior.isHideable = true
        behavior.peekHeight = 0
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetLoading.setCancelable(false)
        bottomSheetLoading.setContentView(loadingBinding.root)

        (binding!!.containerQuaternary as CustomSwipeRefreshLayout).setOnChildScrollUpCallback(AccountInsetsListener(this))

        // The same listener type serves as the swipe layout's child-scroll-up check above and as
        // the top container's insets handler here, with a separate instance for each.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.containerTop, AccountInsetsListener(this))

        binding!!.containerTop.addOnOffsetChangedListener(AccountOffsetListener(this))

        (binding!!.containerQuaternary as CustomSwipeRefreshLayout).setOnRefreshListener(this)

        (binding!!.containerQuaternary as CustomSwipeRefreshLayout).setColorSchemeColors(
            *listOf(
                resources.getColor(R.color.purple_200, null)
            ).toIntArray()
        )

        // lifecycleScope is cancelled when the fragment's lifecycle is destroyed, which also
        // cancels a load still running at that point.
        lifecycleScope.launch {
            loadProfile(this@AccountFragment)
        }

        // Each clickable view gets its own listener, told apart by index 0 to 4; the casts below
        // require cardSide, containerPrimary and containerSecondary to be MaterialCardView in the
        // layout, or they throw ClassCastException.
        binding!!.fab.setOnClickListener(AccountClickListener(this, 0))

        binding!!.footerText.setOnClickListener(AccountClickListener(this, 1))

        (binding!!.cardSide as MaterialCardView).setOnClickListener(AccountClickListener(this, 2))

        (binding!!.containerPrimary as MaterialCardView).setOnClickListener(AccountClickListener(this, 3))

        (binding!!.containerSecondary as MaterialCardView).setOnClickListener(AccountClickListener(this, 4))

        // Reads versionName of this app's own package through PackageManager.
        binding!!.footerText.text =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
    }

    /**
     * Called by the swipe layout when the user pulls down; it starts a new loadProfile coroutine
     * exactly as onViewCreated does.
     */
    override fun onRefresh() {
        lifecycleScope.launch {
            loadProfile(this@AccountFragment)
        }
    }
}
