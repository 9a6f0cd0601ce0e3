package lanvovan.melravo._superapp.ui.fragments.account

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.liveData
import androidx.lifecycle.viewmodel.CreationExtras
import app.account.AccountClickListener
import app.activity.ActivityRestartRunnable
import app.remote.ProfileFlow
import app.remote.Resource
import app.remote.Status
import app.remote.SuperAppViewModel
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import lanvovan.melravo.R
import lanvovan.melravo._superapp.models.ResponseDetailUser
import lanvovan.melravo._superapp.ui.MainAppActivity
import session.SessionManager

/** Loads the signed-in user's profile into the account tab and attaches the account actions (5-8). */
internal fun loadProfile(fragment: AccountFragment) {
    val viewModel = ViewModelProvider(
        fragment.lazyStore.value as ViewModelStore,
        fragment.lazyFactory.value as ViewModelProvider.Factory,
        fragment.lazyExtras.value as CreationExtras
    )[SuperAppViewModel::class.java]
    liveData<Resource<ResponseDetailUser>>(Dispatchers.IO) { ProfileFlow(viewModel)(this) }
        .observe(fragment.viewLifecycleOwner) { result ->
            val binding = fragment.binding ?: return@observe
            binding.progressBar.visibility = if (result.status == Status.LOADING) View.VISIBLE else View.GONE
            if (result.status != Status.LOADING) binding.swipeRefresh.isRefreshing = false
            val context = fragment.requireContext()
            when (result.status) {
                Status.SUCCESS -> {
                    val user = result.data?.data
                    SessionManager(context).saveUser(user)
                    binding.titleText.text = user?.name
                    binding.subtitleText.text = user?.email
                    Glide.with(fragment).load(user?.photoUser?.urlPhoto).placeholder(R.drawable.app_avatar)
                        .into(binding.imageView as ImageView)
                    binding.cardTop.setOnClickListener(AccountClickListener(fragment, 5))
                    binding.cardFeatured.setOnClickListener(AccountClickListener(fragment, 6))
                    binding.cardMiddle.setOnClickListener(AccountClickListener(fragment, 7))
                    binding.containerBottom.setOnClickListener(AccountClickListener(fragment, 8))
                }
                Status.ERROR -> if (result.code == 401) {
                    for (pref in listOf(R.string.prefSession, R.string.prefUser, R.string.prefDevice)) {
                        context.getSharedPreferences(context.getString(pref), Context.MODE_PRIVATE).edit().clear().apply()
                    }
                    val activity = fragment.requireActivity()
                    activity.startActivity(Intent(activity, MainAppActivity::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                    Handler(Looper.getMainLooper()).post(ActivityRestartRunnable(activity, 0))
                } else {
                    Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
}
