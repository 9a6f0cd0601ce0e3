/*
 * Runs a CameraX capture screen that collects photos and hands their file paths on to the next
 * screen or back to the caller. Photos come from a bound Preview and ImageCapture pair or from the
 * system photo picker. Every capture or pick is added to photoFiles, then rotated, downscaled and
 * animated into the gallery thumbnail by showPreviewFromUri. The "from" and "type" intent extras
 * decide where the photos go, through returnResult or finishWithPhotos. The camera is bound only
 * after the ProcessCameraProvider future resolves on the main executor; that same callback also
 * wires the click listeners and sets the flip button state.
 */
package lanvovan.melravo._superapp.activities

import adapters.PhotoGridAdapter
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.graphics.scale
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.doOnAttach
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import app.auth.PhotoRotator
import app.permissions.CameraUtils
import app.calendar.DateUtils
import session.SessionManager
import app.auth.CameraActionHandler
import app.views.binding.SheetLoadingLogoBinding
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddSimpleActivity
import lanvovan.melravo.databinding.ActivityCameraBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import clicks.WrappedClickListener

@SuppressLint("RestrictedApi", "CheckResult")
class CameraActivity : AppCompatActivity() {

    /**
     * When every requested permission is granted, the activity finishes and relaunches itself with
     * its own intent, so onCreate runs again with the permissions in place; otherwise a toast
     * explains that the camera needs permission.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it.all { it.value }) {
            finish()
            startActivity(intent)
        } else {
            Toast.makeText(applicationContext, "Aplikasi membutuhkan izin ke kamera untuk dapat berjalan baik", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Opens the image-only picker whatever the grant outcome, then works out storage access: on
     * API 33 and up from the grant results, below that from a WRITE_EXTERNAL_STORAGE self-check.
     * It shows a toast when access is missing.
     */
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        pickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        val permissionStorage = if (Build.VERSION.SDK_INT >= 33) it.all { it.value } else ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

        if (!permissionStorage) Toast.makeText(applicationContext, "Use gallery requires access to storage permission", Toast.LENGTH_SHORT).show()
    }
    /**
     * On success the system camera has written into tempPhotoFile, so that file must be assigned
     * before this launcher runs; the preview runs inside lifecycleScope because showPreviewFromUri
     * suspends.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        lifecycleScope.launch {
            if (it) {
                val uri = tempPhotoFile.toUri();

                Log.i("CAMERA", tempPhotoFile.toString())

                showPreviewFromUri(uri)
            }
        }
    }
    /**
     * Accepts up to 5 images. For "home" callers earlier photos are cleared so only this selection
     * is sent on. Each URI is previewed in turn, since showPreviewFromUri suspends, and then
     * converted to a File; null conversions are skipped before finishWithPhotos routes the list.
     */
    val pickerLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(5)) {
        if (it.isNotEmpty()) {
            lifecycleScope.launch { from.takeIf { it == "home" }?.let { photoFiles.clear() }
                it.forEach { showPreviewFromUri(it); CameraUtils.getFileFromUri(this@CameraActivity, it)?.let(photoFiles::add) }
                finishWithPhotos(this@CameraActivity, photoFiles)
            }
        } else {
            Toast.makeText(applicationContext, "No media selected", Toast.LENGTH_SHORT).show()
        }
    }

    lateinit var binding: ActivityCameraBinding
    lateinit var type: String
    lateinit var from: String
    lateinit var sessionManager: SessionManager
    lateinit var bottomSheetLoading: BottomSheetDialog
    lateinit var bottomSheetPhotos: BottomSheetDialog
    lateinit var tempPhotoFile: File
    lateinit var galleryAdapter: PhotoGridAdapter
    /**
     * Shared by capture, the picker and galleryAdapter; entries keep capture or pick order, and
     * the "profile" route in finishWithPhotos takes the last one.
     */
    val photoFiles = ArrayList<File>()
    /**
     * Toggled with "!= true", so a null value counts as off and flips to on.
     */
    private var flashEnabled: Boolean? = false
    /**
     * Kept outside imageCapture so that bindCamera can reapply the chosen mode when it builds a
     * new use case after a lens flip.
     */
    var flashMode = ImageCapture.FLASH_MODE_OFF
    lateinit var lastBitmap: Bitmap
    var profilePhotoTaken = false
    var isClosePressed: Boolean? = false
    /**
     * Set together with camera only when bindToLifecycle succeeds; the pinch-zoom listener reads
     * both of them.
     */
    private lateinit var cameraInfo: CameraInfo
    private var cameraProvider: ProcessCameraProvider? = null
    private lateinit var preview: Preview
    private var imageCapture: ImageCapture? = null
    private lateinit var cameraExecutor: ExecutorService
    lateinit var viewFinder: PreviewView
    private lateinit var camera: CameraControl
    lateinit var imageShow: PhotoView
    /**
     * Read by bindCamera to pick the lens and by takePhoto to decide whether to mirror the saved
     * image.
     */
    var lensFacing = CameraSelector.LENS_FACING_BACK

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Reattach the click listeners and enable or disable switching between cameras
        setClickListeners(); updateFlipButton()
    }

    @SuppressLint("MissingPermission", "ClickableViewAccessibility", "SimpleDateFormat", "BatteryLife")
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sessionManager = SessionManager(this)

        // Both extras are unwrapped with !!, so a caller that omits "type" or "from" makes
        // onCreate throw a NullPointerException.
        type = intent.getStringExtra("type")!!
        from = intent.getStringExtra("from")!!
        intent.getStringExtra("lat")
        intent.getStringExtra("lng")

        if (type == "report") binding.info.visibility = View.GONE else binding.info.visibility = View.GONE

        if (from == "home") photoFiles.clear()

        // Pads the controls above the navigation bar; the insets are returned unconsumed so the
        // toolbar listener also receives them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.cameraUiContainer) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }

        // Masking Color.BLACK (0xFF000000) with 0x88000000 leaves 0x88000000, which is black at
        // alpha 136 of 255, so the fade runs opaque, half-dark and then clear. This keeps the
        // status bar area readable over the preview.
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.BLACK, Color.BLACK and 0x88000000.toInt(), Color.TRANSPARENT)) // Black to transparent fade-out

        binding.statusBarOverlay.background = gradientDrawable

        // Draws edge to edge, which is why the two inset listeners have to add the bar padding
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }

        // Set window flags using WindowInsetsController once the layout is attached
        binding.cameraUiContainer.doOnAttach {
            window.statusBarColor = Color.TRANSPARENT
            val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
            windowInsetsController.isAppearanceLightStatusBars = false
        }

        bottomSheetPhotos = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { }

        // The adapter receives the same photoFiles instance, so additions made here are seen
        // through it without copying.
        galleryAdapter = PhotoGridAdapter(this, photoFiles, CameraActionHandler(this, 4))

        viewFinder = findViewById(R.id.cameraShow)
        imageShow = findViewById(R.id.imageShow)
        // Posting waits until viewFinder is attached, because bindCamera reads viewFinder.display.
        // The provider must be assigned before updateFlipButton and bindCamera run, since both of
        // them read it.
        viewFinder.post {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            cameraProviderFuture.addListener({
                cameraProvider = cameraProviderFuture.get()
                updateFlipButton()
                setClickListeners()
                bindCamera()
            }, ContextCompat.getMainExecutor(this))
        }

        // A non-cancelable loading sheet, expanded with a peek height of 0; finishWithPhotos hides
        // it before leaving.
        bottomSheetLoading = BottomSheetDialog(this, R.style.BottomSheetDialogThemeLoading)
        val customBinding = SheetLoadingLogoBinding.inflate(LayoutInflater.from(this))
        val behavior = bottomSheetLoading.behavior
        behavior.setDraggable(true)
        behavior.setPeekHeight(0)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetLoading.setCancelable(false)
        bottomSheetLoading.setContentView(customBinding.root)

        // Initialize our background executor
        cameraExecutor = Executors.newSingleThreadExecutor()

        // For profile photos, a missing gallery permission triggers a request that restarts the
        // activity once granted. With the permission, the newest MediaStore image becomes the
        // thumbnail.
        if (type == "profile") {
            if (!CameraUtils.isGranted(this, "gallery")) {
                val req = listOf("gallery")
                CameraUtils.requestPermissions(this, req, permissionLauncher) { }
            } else {
                val simpleDateFormat = SimpleDateFormat("EEE, dd MMM yyyy", Locale("in", "ID"));
                val timeSimpleDateFormat = SimpleDateFormat("HH:mm", Locale("in", "ID"));

                mapOf(
                    "user_email" to "user@example.com",
                    "user_name" to "John Doe",
                    "user_id" to "12345"
                )

                // Find the most recent image in the gallery
                val projection = arrayOf(MediaStore.Images.Media._ID)
                var lastImageUri: Uri? = null

                // Sorting by DATE_ADDED descending makes the first row the newest image. Its _ID
                // is appended to the content URI; a null cursor or an empty result leaves
                // lastImageUri null.
                contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC")?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                        lastImageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    }
                }

                // Falls back to the error drawable when no image was found, and Glide also uses it
                // when loading fails.
                lastImageUri?.let {
                    Glide.with(this)
                        .load(it)
                        .centerInside()
                        .error(R.drawable.image_error)
                        .into(binding.gallery)
                } ?: binding.gallery.setImageResource(R.drawable.image_error)
            }
        } else if (photoFiles.isNotEmpty()) {
            // For other types the most recent entry in photoFiles is shown as the thumbnail.
            val file = photoFiles.last()
            Glide.with(this).load(file.absolutePath).centerInside().error(R.drawable.image_error).into(binding.gallery)
        }

        // The request filters to images, while the launcher's contract still caps the selection at
        // 5.
        binding.gallery.setClickAction {
            pickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        // Back only finishes; no result is set here, so the caller receives whatever result, if
        // any, was set earlier.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Shut down the executor service when the activity is destroyed
        cameraExecutor.shutdown()
    }

    /**
     * Routes clicks through WrappedClickListener; next and captureButton use plain listeners
     * instead.
     */
    private fun View.setClickAction(action: (View) -> Unit) {
        setOnClickListener(WrappedClickListener { action(it) })
    }

    @SuppressLint("RestrictedApi")
    private fun setClickListeners() {
        binding.next.setOnClickListener { returnResult() }

        binding.captureButton.setOnClickListener { takePhoto() }

        binding.close.setClickAction { finish() };
        binding.change.setClickAction {
            // Use cases are tied to one CameraSelector, so changing lens requires a full rebind.
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
            bindCamera()
        };
        binding.cameraFlash.setClickAction {
            // Example: null or false becomes true and maps to FLASH_MODE_ON. The mode is applied
            // to the live imageCapture at once and stored for later rebinds.
            flashEnabled = flashEnabled != true
            flashMode = if (flashEnabled == true) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
            imageCapture?.flashMode = flashMode
        };
    }

    /**
     * Disables the controls for the duration of a capture. Both callbacks run on the main executor
     * and re-enable them; change comes back only through updateFlipButton, so it stays disabled
     * when the device lacks one of the two lenses.
     */
    @SuppressLint("RestrictedApi")
    fun takePhoto() {
        // Show the loading indicator and disable the controls while capturing
        binding.loading.visibility = View.VISIBLE
        binding.captureButton.isEnabled = false
        binding.close.isEnabled = false
        binding.change.isEnabled = false

        val imageCapture = imageCapture ?: return

        // Create the output file
        try {
            // The timestamp becomes the name prefix and createTempFile adds its own unique digits
            // before ".jpg" in cacheDir; deleteOnExit schedules removal when the VM exits.
            tempPhotoFile = File.createTempFile(
                "${DateUtils.now("yyyy-MM-dd-HH-mm-ss-SSS-")}",
                ".jpg",
                cacheDir
            ).apply { deleteOnExit() }
        } catch (e: Exception) {
            Toast.makeText(this, "Tidak dapat mengakses direktori", Toast.LENGTH_SHORT).show()
        }

        // Mirror the saved image when the front camera is used
        val metadata = ImageCapture.Metadata().apply {
            // Only front-lens captures are flipped horizontally in the saved file.
            isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
        }

        // Capture the photo asynchronously with metadata
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(tempPhotoFile).setMetadata(metadata).build(),
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // The file joins photoFiles only once it has been saved; the preview animation
                    // is launched without blocking the callback.
                    photoFiles.add(tempPhotoFile)
                    lifecycleScope.launch { showPreviewFromUri(Uri.fromFile(tempPhotoFile)) }
                    binding.loading.visibility = View.GONE
                    binding.captureButton.isEnabled = true
                    binding.close.isEnabled = true
                    updateFlipButton()
                }

                // On failure photoFiles stays unchanged and the controls are restored the same way
                // as on success.
                override fun onError(exception: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed", exception)
                    binding.loading.visibility = View.GONE
                    binding.captureButton.isEnabled = true
                    binding.close.isEnabled = true
                    updateFlipButton()
                }
            }
        )
    }

    /**
     * Has three routes. "home" opens ReportAddSimpleActivity with the path list; "report_add"
     * returns the paths as a result; any other caller gets tempPhotoFile as a Uri under "data", or
     * an empty result when nothing was captured.
     */
    fun returnResult() {
        val isHome = from == "home"

        if (isHome) {
            val photoPaths = photoFiles.map { it.absolutePath }.toTypedArray()
            startActivity(Intent(this, ReportAddSimpleActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putStringArrayListExtra("PHOTOS", ArrayList(photoPaths.toList()))
            });
            finish()
            return
        }


        if (from == "report_add") {
            // An empty photoFiles list still produces a "PHOTOS" extra, holding an empty list.
            val currentPhotos = photoFiles.takeIf { it.isNotEmpty() }?.map { it.absolutePath } ?: emptyList()

            setResult(RESULT_OK, Intent().apply {
                putStringArrayListExtra("PHOTOS", ArrayList(currentPhotos.toList()))
            })

            finish()
            return
        }

        // Guards the lateinit read below; without it, finishing before any capture or pick would
        // throw.
        if (!::tempPhotoFile.isInitialized) {
            setResult(RESULT_OK, Intent())
            finish()
            return
        }

        val uri = Uri.fromFile(tempPhotoFile)

        val resultIntent = Intent().apply { putExtra("data", uri) }

        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Decoding and rotation run on the IO dispatcher through PhotoRotator; the rest resumes on the
     * main thread to touch views. The floating preview then shrinks to a quarter in 250 ms, and at
     * the end the gallery thumbnail takes over its drawable.
     */
    suspend fun showPreviewFromUri(uri: Uri) {

        val bitmap = withContext(Dispatchers.IO) { PhotoRotator(uri = uri, context = this@CameraActivity).rotate() }

        // Scale to a fixed width of 800 px
        val maxWidth = 800;

        // Calculate new height while maintaining the aspect ratio
        val height = bitmap.height;
        val width = bitmap.width;
        // Keeps the aspect ratio at a fixed width: a 4000x3000 bitmap gives 800 * 0.75 = 600, so
        // it becomes 800x600.
        val newHeight = (maxWidth * (height.toFloat() / width)).toInt()

        // Resize the bitmap to the desired dimensions
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, newHeight, true)

        val previewImage = binding.floatingPreview
        val galleryImage = binding.gallery

        // Show the image in the floating preview
        previewImage.setImageBitmap(resizedBitmap)
        previewImage.visibility = View.VISIBLE

        // Resetting alpha, scale and translation makes repeated calls start from full size, even
        // if a previous animation left the view at 0.25.
        previewImage.alpha = 1f // Start fully visible

        // Reset scale and position before animating
        previewImage.scaleX = 1f
        previewImage.scaleY = 1f
        previewImage.translationX = 0f
        previewImage.translationY = 0f

        // Scale the preview down
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.25f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.25f)

        val animator = ObjectAnimator.ofPropertyValuesHolder(previewImage, scaleX, scaleY).apply {
            duration = 250L
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Reuses the scaled bitmap's drawable for the thumbnail, so no second decode
                    // is needed.
                    galleryImage.setImageDrawable(previewImage.drawable)
                    previewImage.visibility = View.GONE
                }
            })
        }

        // Start the animation
        animator.start()
    }

    /**
     * Builds fresh Preview and ImageCapture use cases for the current lens, rotation and flash
     * mode. All earlier use cases are unbound before the new pair is bound to this activity's
     * lifecycle. It throws IllegalStateException when the provider has not been obtained yet.
     */
    @SuppressLint("RestrictedApi")
    fun bindCamera() {
        val metrics = DisplayMetrics().also { viewFinder.display.getRealMetrics(it) }
        Log.d(TAG, "Screen metrics: ${metrics.widthPixels} x ${metrics.heightPixels}")

        // The chosen ratio is computed and logged here.
        val screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels)
        Log.d(TAG, "Preview aspect ratio: $screenAspectRatio")

        val rotation = viewFinder.display.rotation

        val cameraProvider = cameraProvider
            ?: throw IllegalStateException("Camera initialization failed.")

        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // Preview
        preview = Preview.Builder()
            // Set initial target rotation
            .setTargetRotation(rotation)
            .build()

        preview.setSurfaceProvider(viewFinder.surfaceProvider)

        // Multiplies the current zoom by the gesture's scale factor, e.g. 2.0 × 1.1 = 2.2; a
        // missing zoom state is treated as 1.0.
        val scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val zoomRatio = cameraInfo.zoomState.value?.zoomRatio ?: 1f
                camera.setZoomRatio(zoomRatio * detector.scaleFactor)
                return true
            }
        })
        // Installs the touch listener after the next layout pass and removes itself, so one
        // listener is added per bindCamera call. Returning true consumes every touch on the
        // preview.
        viewFinder.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewFinder.viewTreeObserver.removeOnGlobalLayoutListener(this)
                viewFinder.setOnTouchListener { _, event ->
                    scaleGestureDetector.onTouchEvent(event)
                    true
                }
            }
        })

        // ImageCapture
        imageCapture = ImageCapture.Builder()
            // Set initial target rotation, we will have to call this again if rotation changes
            // during the lifecycle of this use case
            .setTargetRotation(rotation)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setJpegQuality(85) // Sets JPEG quality directly here
            .setFlashMode(flashMode)
            .build()

        // Unbind use cases before rebinding
        cameraProvider.unbindAll()

        // Unbinding first means a lens flip never has the old and new cameras bound at once. If
        // binding fails, the error is logged and camera and cameraInfo keep whatever values an
        // earlier successful bind gave them.
        try {
            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            val camera = cameraProvider.bindToLifecycle(
                this@CameraActivity, cameraSelector, preview, imageCapture!!
            )

            // These handles let the pinch gesture read the current zoom and set a new ratio.
            this.cameraInfo = camera.cameraInfo

            this.camera = camera.cameraControl
        } catch (exc: Exception) {
            Log.e(TAG, "Use case binding failed", exc)
        }

    }

    /**
     * A null provider makes both checks false, so the button stays disabled until the provider
     * arrives.
     */
    private fun updateFlipButton() {
        // Disable ability to switch cameras unless both front and back cameras are available
        val availableFace = cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) == true && cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) == true

        binding.change.isEnabled = availableFace
    }

    /**
     * Picks whichever of 4:3 and 16:9 is closest to the ratio of the given dimensions.
     *
     * @param width - preview width
     * @param height - preview height
     * @return suitable aspect ratio
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        // Example: 1080x2400 gives 2.222, which is 0.889 from 4:3 and 0.444 from 16:9, so 16:9 is
        // chosen. Ties go to 4:3, and so does a zero shorter side, because the ratio is then
        // infinite and both distances compare equal.
        val previewRatio = max(width, height).toDouble() / min(width, height)

        return if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
            AspectRatio.RATIO_4_3
        } else AspectRatio.RATIO_16_9
    }

    companion object {
        const val ZERO = 0

        private const val TAG = "CameraXBasic"

        /**
         * Routes by activity.from. "home" opens ReportAddActivity with the paths; "profile" makes
         * the last file the tempPhotoFile and lets returnResult send its Uri; any other caller
         * gets the paths as a RESULT_OK result.
         */
        fun finishWithPhotos(activity: CameraActivity, photoFiles: List<File>) {
            when (activity.from) {
                "home" -> {
                    val intent = Intent(activity, ReportAddActivity::class.java)
                    val photoPaths = photoFiles.map { it.absolutePath }.toTypedArray()
                    // The loading sheet is hidden before the activity leaves.
                    activity.bottomSheetLoading.hide()
                    intent.putStringArrayListExtra("PHOTOS", ArrayList(photoPaths.toList()))
                    activity.startActivity(intent);
                    activity.finish()
                }

                "profile" -> {
                    // last() expects at least one file; returnResult then falls through to its
                    // single-Uri branch, because "profile" matches neither "home" nor
                    // "report_add".
                    activity.tempPhotoFile = photoFiles.last()
                    activity.returnResult()
                }

                else -> {
                    val photoPaths = photoFiles.map { it.absolutePath }.toTypedArray()
                    activity.bottomSheetLoading.hide()
                    activity.setResult(RESULT_OK, Intent().apply {
                        putStringArrayListExtra("PHOTOS", ArrayList(photoPaths.toList()))
                    })
                    activity.finish()
                }
            }
        }

        // Helper function to save Bitmap to cache directory
        @JvmStatic
        fun saveBitmapToCache(activity: CameraActivity, bitmap: Bitmap): File? {
            return try {
                val bitmapFile = File(activity.cacheDir, "temp_bitmap_image_${System.currentTimeMillis()}.jpg")

                // A file with the same millisecond name is reused rather than recreated, and the
                // output stream below overwrites its contents.
                if (!bitmapFile.exists()) bitmapFile.createNewFile()

                val scaledBitmap = bitmap.scale(800, (800 * (bitmap.height.toFloat() / bitmap.width)).toInt()) // Set dimensions for resizing

                // Save the Bitmap to the file
                FileOutputStream(bitmapFile).use { out ->
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out) // Compress with 50% quality
                }

                bitmapFile // Return the file
            } catch (e: IOException) {
                e.printStackTrace()
                null // Return null in case of an error
            }
        }
    }

}
