package lanvovan.melravo._superapp.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import adapters.CardAdapter
import adapters.ItemDiffCallback
import api.ApiConfig
import app.auth.ActionHandler
import app.auth.loadCategoryData
import app.melravo.ui.BottomSheetExpander
import app.remote.SuperAppViewModel
import app.remote.SuperAppViewModelFactory
import app.tasks.SurveyFormHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import lanvovan.melravo.R
import lanvovan.melravo.databinding.ActivityDetailCategoryBinding
import session.SessionManager

/** The services of one category (extra "UUID"), opened by the same rules as on the home tab. */
class DetailCategoryActivity : AppCompatActivity() {
    lateinit var binding: ActivityDetailCategoryBinding
    lateinit var sharedManager: SessionManager
    val lazyViewModel: Lazy<SuperAppViewModel> = lazy {
        ViewModelProvider(this, SuperAppViewModelFactory(ApiConfig(this)))[SuperAppViewModel::class.java]
    }
    val adapter = CardAdapter(ItemDiffCallback(5), 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedManager = SessionManager(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = adapter
        adapter.listener = ActionHandler(this, 1)
        binding.fabBack.setOnClickListener { finish() }
        val uuid = intent.getStringExtra("UUID")
        binding.swipeRefresh.setOnRefreshListener { loadCategoryData(this, uuid) }
        binding.buttonRetry.setOnClickListener { loadCategoryData(this, uuid) }
        loadCategoryData(this, uuid)
    }

    /** The sheet of a service that is coming soon or under maintenance. */
    fun showStatusSheet(status: String, title: String, message: String) {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        val sheet = SurveyFormHolder.inflate(layoutInflater)
        dialog.setContentView(sheet.rootLayout)
        dialog.setOnShowListener(BottomSheetExpander(1))
        sheet.titleView.text = title
        sheet.messageView.text = message
        sheet.iconView.setImageResource(if (status == "coming_soon") R.drawable.info_app else R.drawable.maintenance_app)
        sheet.actionView.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
