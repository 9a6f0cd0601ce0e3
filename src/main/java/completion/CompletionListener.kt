package completion

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.liveData
import api.ApiConfig
import app.remote.Resource
import app.remote.Status
import app.remote.SuperAppViewModel
import app.remote.sendDeviceFlow
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import lanvovan.melravo.R
import lanvovan.melravo._superapp.models.DataDevice
import lanvovan.melravo._superapp.models.ResponseDevice

// The main screen's push token is in hand (extra: the installation id): kind 1 registers this device with the backend and keeps its id.
class CompletionListener(private val kind: Int, private val target: Any, private val extra: Any?) :
    OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        when (kind) {
            else -> {
                val activity = target as AppCompatActivity
                val device = DataDevice(
                    product = Build.PRODUCT, manufacturer = Build.MANUFACTURER, brand = Build.BRAND,
                    device = Build.DEVICE, model = Build.MODEL, hardware = Build.HARDWARE,
                    fingerprint = Build.FINGERPRINT, board = Build.BOARD, bootloader = Build.BOOTLOADER,
                    appVersion = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName,
                    androidFid = extra as String?, fcmToken = if (task.isSuccessful) task.result else null,
                    platform = "android", isActive = true
                )
                val viewModel = SuperAppViewModel(ApiConfig(activity))
                liveData<Resource<Any?>>(Dispatchers.IO) { sendDeviceFlow(viewModel, device) }.observe(activity) { result ->
                    val id = (result.data as ResponseDevice?)?.data?.id
                    if (result.status == Status.SUCCESS && id != null) {
                        activity.getSharedPreferences(activity.getString(R.string.prefDevice), Context.MODE_PRIVATE)
                            .edit().putInt("id", id).apply()
                    }
                }
            }
        }
    }
}
