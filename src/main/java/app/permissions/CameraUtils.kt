package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.io.File

/** The app's permission and photo-file helper; the code calls it as CameraUtils, PermissionHelper and ContextPermissions. */
object CameraUtils {
    /** The Android permissions behind the code's names: camera, location, gallery. */
    fun permissionsOf(name: String): List<String> = when (name) {
        "camera" -> listOf(Manifest.permission.CAMERA)
        "location" -> listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        "gallery" -> listOf(if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> listOf(name)
    }

    fun hasPermission(context: Context, name: String): Boolean =
        permissionsOf(name).all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun isGranted(context: Context, name: String): Boolean = hasPermission(context, name)

    /** Runs [onGranted] when every named permission is held, else asks for the missing ones through [launcher]. */
    fun requestPermissions(activity: Activity, names: List<String>, launcher: ActivityResultLauncher<Array<String>>, onGranted: () -> Any?) {
        val missing = names.flatMap { permissionsOf(it) }.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) onGranted() else launcher.launch(missing.toTypedArray())
    }

    fun checkPermissions(activity: Activity, names: List<String>, launcher: ActivityResultLauncher<Array<String>>, onGranted: () -> Any?) =
        requestPermissions(activity, names, launcher, onGranted)

    /** After the permission dialog: a refusal is told, and where [launcher] opens screens it opens the app's settings. */
    @Suppress("UNCHECKED_CAST")
    fun handlePermissionResult(activity: Activity, result: Map<*, *>, launcher: ActivityResultLauncher<*>) {
        if (result.values.all { it == true }) return
        Toast.makeText(activity, "Izin ditolak, aktifkan izin aplikasi di pengaturan", Toast.LENGTH_SHORT).show()
        if (launcher.contract is ActivityResultContracts.StartActivityForResult) {
            (launcher as ActivityResultLauncher<Intent>).launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }

    /** Back from the app's settings screen: the user starts the job again, as the code's callers do. */
    fun onSettingsResult(activity: Activity) {}

    fun handleSettingsResult(activity: Activity) = onSettingsResult(activity)

    fun handleActivityResult(activity: Activity) = onSettingsResult(activity)

    fun checkPermissions(activity: Activity) = onSettingsResult(activity)

    /** Copies a picked image (content or file uri) into the cache directory. */
    fun getFileFromUri(context: Context, uri: Uri): File? = try {
        val file = File(context.cacheDir, "FOTO_${System.nanoTime()}.jpg")
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }?.let { file }
    } catch (e: Exception) {
        null
    }
}
