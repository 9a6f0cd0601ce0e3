package app.home

import android.view.View
import android.widget.Toast
import images.ImageLoader
import lanvovan.melravo._superapp.models.DataItemApp
import lanvovan.melravo._superapp.models.DataUser
import lanvovan.melravo._superapp.models.NewsItem
import lanvovan.melravo._superapp.models.ResponseDetailUser
import lanvovan.melravo._superapp.models.ResponseWeather
import lanvovan.melravo._superapp.ui.fragments.home.HomeFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The home tab's observers; kind is the LiveData: 0 profile, 1 banners, 2 popular services, 3 categories, 4 videos,
 * 5 news, 6-10 the error of banners, popular, categories, news, videos, 11 weather, 12 weather error,
 * 13 weather loading, else the signed-in user.
 */
class HomeFragmentCallback(private val fragment: HomeFragment, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val binding = fragment.binding ?: return Unit
        if (kind in 1..10) (binding.cardTertiary as SwipeRefreshLayout).isRefreshing = false
        when (kind) {
            0 -> (value as ResponseDetailUser?)?.data?.let { showUser(it) }
            1 -> {
                fragment.mergeBindingHomeBanner.loadingBanner.visibility = View.GONE
                fragment.mergeBindingHomeBanner.viewPager.visibility = View.VISIBLE
                fragment.bannerAdapter.submitList(value as List<Any>)
                fragment.mergeBindingHomeBanner.viewPager.post(HomeDeferredTask(fragment, 2))
            }
            2 -> {
                fragment.mergeBindingHomePopular.progressBar.visibility = View.GONE
                fragment.mergeBindingHomePopular.recyclerView.visibility = View.VISIBLE
                fragment.popularAdapter?.submitList(value as List<DataItemApp>)
            }
            3 -> {
                fragment.mergeBindingHomeCategory.progressBar.visibility = View.GONE
                fragment.mergeBindingHomeCategory.recyclerView.visibility = View.VISIBLE
                fragment.categoryAdapter?.submitList(value as List<Any>)
            }
            4 -> {
                fragment.mergeBindingHomeYoutube.progressBar.visibility = View.GONE
                fragment.mergeBindingHomeYoutube.recyclerView.visibility = View.VISIBLE
                fragment.youtubeItems = ArrayList(value as List<Any>)
                fragment.youtubeAdapter?.submitList(value)
            }
            5 -> {
                fragment.mergeBindingHomeNews.progressBar.visibility = View.GONE
                fragment.mergeBindingHomeNews.recyclerView.visibility = View.VISIBLE
                fragment.newsAdapter?.submitList(value as List<NewsItem>)
            }
            6 -> showError(value, fragment.mergeBindingHomeBanner.loadingBanner, fragment.mergeBindingHomeBanner.viewPager)
            7 -> showError(value, fragment.mergeBindingHomePopular.progressBar, fragment.mergeBindingHomePopular.recyclerView)
            8 -> showError(value, fragment.mergeBindingHomeCategory.progressBar, fragment.mergeBindingHomeCategory.recyclerView)
            9 -> showError(value, fragment.mergeBindingHomeNews.progressBar, fragment.mergeBindingHomeNews.recyclerView)
            10 -> showError(value, fragment.mergeBindingHomeYoutube.progressBar, fragment.mergeBindingHomeYoutube.recyclerView)
            11 -> {
                val weather = value as ResponseWeather? ?: return Unit
                val w = fragment.bindingWeather!!
                w.textTemperature.text = weather.cuaca?.temp?.let { "$it°C" }
                w.textWeather.text = listOfNotNull(weather.cuaca?.weatherTitle, weather.cuaca?.name).joinToString(" · ")
                w.textAirQuality.text = weather.ispu?.let { "ISPU ${it.value} (${it.cat})" }
            }
            12 -> if (value != null) fragment.bindingWeather!!.textWeather.text = value as String
            13 -> fragment.bindingWeather!!.loadingWeather.visibility = if (value == true) View.VISIBLE else View.GONE
            else -> {
                val user = value as DataUser?
                if (user == null) binding.titleText.text = "Halo, Warga" else showUser(user)
            }
        }
        return Unit
    }

    private fun showUser(user: DataUser) {
        fragment.user = user
        fragment.binding!!.titleText.text = "Halo, ${user.name}"
        user.photoUser?.urlPhoto?.let { ImageLoader.loadImage(it, fragment.binding!!.imgProfile, true, 100, 100) }
    }

    private fun showError(message: Any?, progress: View, list: View) {
        if (message == null) return
        progress.visibility = View.GONE
        list.visibility = View.GONE
        Toast.makeText(fragment.requireContext(), message as String, Toast.LENGTH_SHORT).show()
    }
}
