/*
 * Fragment for the home screen. onCreateView binds the views, wires pull-to-refresh and four
 * shortcut buttons, asks for storage permission, and starts the air-quality presenter and weather
 * WebView. It then queues the menu content and news list requests. onResume fetches content ids
 * "1" and "2" again and reloads the presenter, which only works because onCreateView has already
 * created it. The show and set methods write loaded data into the views and into the four-slot
 * contents array. The news Retrofit is built once and kept in PortalClient so that later instances
 * reuse it.
 */
package lanvovan.melravo.activity.menu_beranda.beranda

import app.clicks.HomeContentCallback

import app.listeners.SuccessListener

import app.callbacks.ListCallback
import app.callbacks.MenuButtonClickListener
import app.callbacks.StoragePermissionListener
import app.common.CallbackHolder
import app.model.AirQualityResponse
import app.weather.WeatherPresenter

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.karumi.dexter.Dexter

import lanvovan.melravo.R
import lanvovan.melravo.adapter.ContentAdapter
import models.ContentData

import java.util.concurrent.TimeUnit

import app.network.ApiClient
import app.network.NewsService
import app.network.PortalClient
import app.network.BaseUrl
import app.network.MelravoService

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every view field must be filled by onCreateView before showAirQuality, the news methods or
 * onResume touch it, or a lateinit access throws.
 */
open class BerandaActivity: Fragment() {

    //cuaca
    lateinit var txtStatus: TextView
    lateinit var txtDescription: TextView
    lateinit var txtDate: TextView
    /**
     * Created in setupWeatherWebView. onResume calls load on it, and the fragment lifecycle runs
     * onCreateView before the first resume, so it is set by then.
     */
    lateinit var presenter: WeatherPresenter
    lateinit var rootView: View

    @BindView(R.id.swlayout)
    protected lateinit var swlayout: SwipeRefreshLayout

    @BindView(R.id.rv_menu_populer)
    protected lateinit var rvMenuPopuler: RecyclerView

    @BindView(R.id.logo_footer)
    protected lateinit var logo_footer: ImageView

    //footer
    @BindView(R.id.txt_version_name)
    protected lateinit var txt_version_name: TextView

    // koja
    @BindView(R.id.rv_berita_koja)
    protected lateinit var rvBeritaKoja: RecyclerView

    @BindView(R.id.group_error_berita)
    protected lateinit var groupErrorBerita: Group

    //canvas_cuaca
    @BindView(R.id.webview_cuaca)
    protected lateinit var webview_cuaca: WebView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.activity_main, container, false)
        // Must come before any bound field is used, starting with swlayout on the next lines.
        ButterKnife.bind(this, rootView)
        setHasOptionsMenu(true)
        swlayout.setOnRefreshListener(SuccessListener(this, 23))

        val progressBar = rootView.findViewById<ProgressBar>(R.id.progressBar4)
        txtStatus = rootView.findViewById(R.id.txt_status)
        txtDescription = rootView.findViewById(R.id.textView76)
        val layoutCuaca = rootView.findViewById<ConstraintLayout>(R.id.layout_cuaca2)
        txtDate = rootView.findViewById(R.id.txt_tanggal)

        val btnFotoKoja = rootView.findViewById<ImageButton>(R.id.btn_1)
        val btnVideoKoja = rootView.findViewById<ImageButton>(R.id.btn_2)
        val btnPotensiWisata = rootView.findViewById<ImageButton>(R.id.btn_3)
        val btnPotensiUmkm = rootView.findViewById<ImageButton>(R.id.btn_4)

        //click on button
        btnFotoKoja.setOnClickListener(MenuButtonClickListener(this, 0))

        btnVideoKoja.setOnClickListener(MenuButtonClickListener(this, 1))

        btnPotensiWisata.setOnClickListener(MenuButtonClickListener(this, 2))

        btnPotensiUmkm.setOnClickListener(MenuButtonClickListener(this, 3))

        //check permission
        Dexter.withActivity(activity)
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(StoragePermissionListener())
            .check()

        // Has to follow ButterKnife.bind because it configures webview_cuaca, and it also creates
        // the presenter that onResume relies on.
        setupWeatherWebView()
        ApiClient.getClient().create(MelravoService::class.java).getAllMenuContentBeranda().enqueue(MenuLoadCallback(this))

        // The news callback gets this holder rather than the fragment, with target pointing back
        // here.
        val callbackHolder = CallbackHolder(27, false)
        callbackHolder.target = this
        // Timeouts: one minute to connect, 30 seconds to read, 15 seconds to write. Failed
        // connections are retried.
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(1L, TimeUnit.MINUTES)
        val unit = TimeUnit.SECONDS
        builder.readTimeout(30L, unit)
        builder.writeTimeout(15L, unit)
        builder.retryOnConnectionFailure(true)
        val client = builder.build()
        // Retrofit untuk berita dibuat sekali saja
        if (PortalClient.retrofit == null) {
            val retrofitBuilder = Retrofit.Builder()
            retrofitBuilder.baseUrl(BaseUrl.of("https://portal.example/"))
            retrofitBuilder.client(client)
            // Retrofit delivers enqueue callbacks through this executor instead of its default
            // one.
            retrofitBuilder.callbackExecutor(ApiClient.mainThread)
            val gson = Gson()
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
            PortalClient.retrofit = retrofitBuilder.build()
        }
        // The !! holds because the block above fills the field whenever it is null.
        PortalClient.retrofit!!.create(NewsService::class.java).getListBerita().enqueue(ListCallback(callbackHolder, 4))

        val packageContext = requireContext()
        // Falls back to an empty string both when the package lookup fails and when versionName is
        // null.
        val versionName: String = try {
            val pInfo = packageContext.packageManager.getPackageInfo(packageContext.packageName, 0)
            pInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        txt_version_name.text = versionName

        //footer logo
        val logoFooterUrl = "https://app.example/AndroFile/image/logo_footer.png"
        // Glide.with(this) ties the request to the fragment's lifecycle, and the same drawable
        // serves as placeholder and error image.
        Glide.with(this)
            .load(logoFooterUrl)
            .placeholder(R.drawable.capture)
            .apply(RequestOptions().centerCrop().error(R.drawable.capture))
            .into(logo_footer)

        return rootView
    }


    /**
     * Each call makes a fresh presenter, so calling it again replaces the one that onResume
     * reloads.
     */
    fun setupWeatherWebView(){
        presenter = WeatherPresenter()
        presenter.view = this
        presenter.load()

        //Dynamic Cuaca
        webview_cuaca.webViewClient = WeatherWebViewClient(this)
        webview_cuaca.settings.javaScriptEnabled = true
        webview_cuaca.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // The WebView draws in software, without hardware acceleration.
        webview_cuaca.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // The no-argument Handler posts to the calling thread's looper, so the task runs about one
        // second after setup.
        Handler().postDelayed(WeatherRefreshTask(this, 0), 1000)
    }

    fun showAirQuality(airQuality: AirQualityResponse) {
        // Only the first entry of getData() is read, and an empty list throws here.
        txtStatus.setText(airQuality.getData().get(0).getCategory().getLabel())

        // setPadding takes raw pixels, not dp.
        txtStatus.setPadding(8, 0, 8, 0)

        val state = airQuality.getData().get(0).getCategory().getLabel()
        // The five labels are matched exactly and case-sensitively, so any other label keeps
        // whatever background the view already had.
        if (state.equals("BAIK")) {
            txtStatus.setBackgroundResource(R.drawable.color_cuaca_baik)
        }
        if (state.equals("SEDANG")) {
            txtStatus.setBackgroundResource(R.drawable.color_cuaca_sedang)
        }
        if (state.equals("TIDAK SEHAT")) {
            txtStatus.setBackgroundResource(R.drawable.color_cuaca_tidak_sehat)
        }
        if (state.equals("SANGAT TIDAK SEHAT")) {
            txtStatus.setBackgroundResource(R.drawable.color_cuaca_sangat_tidak_sehat)
        }
        if (state.equals("BERBAHAYA")) {
            txtStatus.setBackgroundResource(R.drawable.color_cuaca_berbahaya)
        }
        // fromHtml turns the description markup into plain text before the ISPU value is appended.
        txtDescription.text = Html.fromHtml(airQuality.getData().get(0).getDescription()).toString()+" ISPU : "+airQuality.getData().get(0).getIspu()
        // Drops the last nine characters of updatedAt. A 19-character value keeps its first 10,
        // and a value shorter than nine characters throws StringIndexOutOfBoundsException.
        txtDate.text = "Update: " + airQuality.getData().get(0).getUpdatedAt().substring(0, airQuality.getData().get(0).getUpdatedAt().length - 9)

    }

    /**
     * Both content requests are sent again on every resume, not only the first one.
     */
    override fun onResume() {
        ApiClient.getClient().create(MelravoService::class.java).getContentById("1").enqueue(HomeContentCallback(this, 26))
        ApiClient.getClient().create(MelravoService::class.java).getContentById("2").enqueue(ListCallback(this, 0))
        super.onResume()
        // On first display, setupWeatherWebView has already called load, so this is a second load.
        presenter.load()
    }

    /**
     * Only called because onCreateView set setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_beranda, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only item1 is handled here: it shows a toast and returns true to consume the click, and
        // every other item goes to the default handling.
        if (item.itemId == R.id.item1) {
            Toast.makeText(activity, "Calls Icon Click", Toast.LENGTH_SHORT).show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Each call attaches a new adapter and layout manager, and a null list is passed on to
     * ContentAdapter as it is.
     */
    fun showNewsSuccess(newsList: List<*>?) {
        rvBeritaKoja.adapter = ContentAdapter(context, newsList)
        rvBeritaKoja.layoutManager = LinearLayoutManager(context)
        rvBeritaKoja.setHasFixedSize(true)
        groupErrorBerita.visibility = View.GONE
    }

    // the contents of id "1" (slots 0-1) and "2" (slots 2-3) that the four shortcut buttons open
    val contents = arrayOfNulls<ContentData>(4)

    fun setContents(first: Int, data: List<ContentData>?) {
        // Copies at most two items starting at slot first. For example, first = 2 with three items
        // fills slots 2 and 3 and drops the third. Null data leaves every slot untouched, and
        // first above 2 with two items throws ArrayIndexOutOfBoundsException.
        data?.take(2)?.forEachIndexed { i, content -> contents[first + i] = content }
    }

    fun showNewsError() {
        // The list keeps whatever adapter it had before, so earlier news stays visible behind the
        // error group.
        groupErrorBerita.visibility = View.VISIBLE
        Toast.makeText(context, "Gagal Menampilkan data Berita", Toast.LENGTH_SHORT).show()
    }

}
