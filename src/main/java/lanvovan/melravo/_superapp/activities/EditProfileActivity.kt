/*
 * Shows a profile screen that loads the user's details when it opens and lets the user replace the
 * profile photo. Tapping the top image checks image-read permission, opens the system picker
 * through galleryLauncher, sends the chosen image to UCrop through cropLauncher, and then uploads
 * the cropped file from lifecycleScope. Profile data comes from a liveData block that runs on
 * Dispatchers.IO and is observed with the activity as lifecycle owner. Upload results come back
 * through onPhotoUploadSuccess and onPhotoUploadError, which pass them to the same response
 * handler. onCreate must set binding before any listener or view is touched.
 */
package lanvovan.melravo._superapp.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.liveData
import app.account.CallbackObserver
import app.auth.ProfileActionCallback
import app.auth.ProfileResponseHandler
import app.auth.ResultCallback
import app.auth.uploadProfilePhoto
import app.remote.ProfileFlow
import app.remote.Resource
import app.remote.SuperAppViewModel
import kotlinx.coroutines.Dispatchers
import lanvovan.melravo._superapp.models.ResponseDetailUser
import lanvovan.melravo._superapp.models.ResponseUpdate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yalantis.ucrop.UCrop
import lanvovan.melravo.R
import app.views.binding.ResultScreenBinding
import lanvovan.melravo.databinding.LayoutLoadingBottomSheetBinding
import kotlinx.coroutines.launch
import session.SessionManager
import util.WindowInsetsHelper
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

class EditProfileActivity : AppCompatActivity() {

    lateinit var binding: ResultScreenBinding
    lateinit var sharedManager: SessionManager
    /**
     * Built only on first access by invoking ProfileActionCallback(this, 2) and casting the
     * result, so a result of another type throws ClassCastException at that point.
     */
    val superAppViewModel: SuperAppViewModel by lazy { ProfileActionCallback(this, 2)() as SuperAppViewModel }
    private lateinit var bottomSheetLoading: BottomSheetDialog
    /**
     * Reading this delegate inflates a fresh binding and overwrites the binding field, which would
     * detach it from the view set in onCreate.
     */
    private val lazyDelegate = lazy { ResultScreenBinding.inflate(layoutInflater).also { binding = it } }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var getGalleryImageLauncher: ActivityResultLauncher<String>
    /**
     * On a UCrop error this shows only the generic error string; the UCrop error detail is not
     * displayed.
     */
    private val pickImageCrop = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val resultUri = result.data?.let { UCrop.getOutput(it) }
        } else if (result.resultCode == UCrop.RESULT_ERROR) {
            val cropError = result.data?.let { UCrop.getError(it) }
            val errorMsg = getString(R.string.error)
            Toast.makeText(baseContext, errorMsg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The width is fixed at 500 px and the height keeps the aspect ratio, e.g. 1000x800 becomes
     * 500x(500*0.8)=500x400. Smaller images are scaled up. Output is JPEG at quality 50, and any
     * IOException yields null instead of a file.
     */
    private fun EditProfileActivity.saveScaledBitmapToCache(bitmap: Bitmap): File? {
        try {
            // The millisecond timestamp makes each call write to a new cache file rather than
            // reuse an earlier one.
            val temp = File(cacheDir, "temp_bitmap_image_${System.currentTimeMillis()}.jpg")
            if (!temp.exists()) {
                temp.createNewFile()
            }

            val resizedWidth = 500
            val resizedHeight = (resizedWidth * (bitmap.height.toFloat() / bitmap.width)).toInt()

            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, resizedWidth, resizedHeight, true)

            temp.outputStream().use { fos ->
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos)
            }
            return temp
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Each call builds a new liveData and adds a new observer bound to this activity, so results
     * are delivered only while the activity is at least STARTED.
     */
    fun loadProfile() {
        lifecycleScope.launch {
            liveData<Resource<ResponseDetailUser>>(Dispatchers.IO) { ProfileFlow(superAppViewModel)(this) }
                .observe(this@EditProfileActivity, CallbackObserver(ProfileResponseHandler(this@EditProfileActivity, 1), 6))
        }
    }

    /**
     * Refreshes the screen by fetching the profile again.
     */
    fun onProfileUpdated() = loadProfile()

    /**
     * Returns null if the Uri cannot be opened or the stream does not decode to a bitmap;
     * otherwise it returns the 500-px cached JPEG.
     */
    fun decodeImageToFile(uri: Uri): File? =
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }?.let { saveScaledBitmapToCache(it) }

    /**
     * Wraps the upload response in a success Resource and passes it to the same handler kind used
     * for errors below.
     */
    fun onPhotoUploadSuccess(data: ResponseUpdate?) = ProfileResponseHandler(this, 0)(Resource.success(data))

    fun onPhotoUploadError(message: String?) = ProfileResponseHandler(this, 0)(Resource.error<ResponseUpdate>(message, null))

    fun currentTimeUtcMillis(): Long = System.currentTimeMillis()

    /**
     * The result callback is empty, so granting permission does not open the picker; the user has
     * to tap the image again.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}

    /**
     * With a picked Uri, this crops the image to a square of at most 512x512, saved as JPEG at
     * quality 90 in a timestamped cache file.
     */
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val selectedImageUri = result.data?.data
            if (selectedImageUri != null) {
                val destinationUri = File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg").toUri()
                val options = UCrop.Options().apply {
                    setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    setCompressionQuality(90)
                }
                val uCrop = UCrop.of(selectedImageUri, destinationUri)
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(512, 512)
                    .withOptions(options)
                val intent = uCrop.getIntent(this@EditProfileActivity)
                // cropLauncher is declared below this property, but the lambda runs only after a
                // result arrives, when every property is already initialized.
                cropLauncher.launch(intent)
            } else {
                // The camera (ProfileActionCallback kind 0) hands its photo back as the extra "data"
                ResultCallback(this, 3).onActivityResult(result)
            }
        }
    }

    /**
     * The upload receives the UCrop output Uri itself. The decoded bitmap is also saved as a
     * separate 500-px cache copy.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resultUri = result.data?.let { UCrop.getOutput(it) }
            val bitmap = resultUri?.let { uri ->
                contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }
            val saved = bitmap?.let { saveScaledBitmapToCache(it) }
            // No upload starts when UCrop returns no output Uri.
            resultUri?.let { lifecycleScope.launch { uploadProfilePhoto(it) } }
        } else if (result.resultCode == UCrop.RESULT_ERROR) {
            val cropError = result.data?.let { UCrop.getError(it) }
            Toast.makeText(baseContext, getString(R.string.error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Inflated before setContentView and before any listener, because every later step reads
        // binding.
        binding = ResultScreenBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        sharedManager = SessionManager(this)

        // Pads the app bar by the system bar insets so its content stays clear of the status and
        // navigation bars once edge-to-edge is on.
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBar) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        val date = SimpleDateFormat("EEE, dd MMM yyyy", Locale("in", "ID"))
        val time = SimpleDateFormat("HH:mm", Locale("in", "ID"))

        val parameter = mapOf(
            Pair("user_email", "user@example.com"),
            Pair("user_name", "John Doe"),
            Pair("user_id", "12345")
        )

        WindowInsetsHelper.applyTo(binding.root)

        // Routes through the dispatcher, so the callback registered at the end of onCreate
        // finishes the activity.
        binding.fab.setOnClickListener { view ->
            onBackPressedDispatcher.onBackPressed()
        }

        bottomSheetLoading = BottomSheetDialog(this@EditProfileActivity, R.style.BottomSheetDialogThemeLoading)
        val bindingBottomSheet =
            LayoutLoadingBottomSheetBinding.inflate(LayoutInflater.from(this@EditProfileActivity))
        val bottomSheetBehaviorLoading = bottomSheetLoading.behavior

        // peekHeight 0 with state EXPANDED opens the sheet fully with no partial state.
        // setCancelable(false) below stops the user from dismissing it.
        bottomSheetBehaviorLoading.apply {
            isHideable = true
            peekHeight = 0
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetLoading.setCancelable(false)
        bottomSheetLoading.setContentView(bindingBottomSheet.root)
        // Runs before the gallery launcher is assigned, so the profile fetch starts as soon as the
        // view is ready.
        loadProfile()

        // Registering here is allowed because registerForActivityResult must be called before the
        // activity reaches STARTED; doing it later throws IllegalStateException.
        getGalleryImageLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                uri?.let { imageUri ->
                    val originalBitmap = contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it) }
                    // The scaled cache copy is written, but the upload on the next line uses the
                    // original Uri.
                    originalBitmap?.let { saveScaledBitmapToCache(it) }
                    lifecycleScope.launch { uploadProfilePhoto(imageUri) }
                }
            }

        binding.imageTop.setOnClickListener {
            // Either permission is enough, since newer Android versions grant READ_MEDIA_IMAGES
            // and older ones grant READ_EXTERNAL_STORAGE.
            val canReadImages = ContextCompat.checkSelfPermission(
                this@EditProfileActivity, android.Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this@EditProfileActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

            if (canReadImages) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                galleryLauncher.launch(intent)
            } else {
                // On API 33 and up this asks for READ_MEDIA_IMAGES and also the legacy read
                // permission. Below 33 it asks for write and read storage access.
                val imagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        android.Manifest.permission.READ_MEDIA_IMAGES,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                } else {
                    arrayOf(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
                permissionLauncher.launch(imagePermissions)
            }
        }

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        // Bound to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed and every back press until then just calls finish.
        this.onBackPressedDispatcher.addCallback(this, callback)
    }
}
