package photo

import android.net.Uri
import app.auth.PhotoRotator
import app.auth.processPhotoCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lanvovan.melravo._superapp.activities.CameraActivity
import java.io.File
import kotlin.coroutines.Continuation

/** The profile photo just taken: turned upright into the screen's last bitmap, then written with its metadata. */
class ProfilePhotoJob(
    private val completion: Continuation<Unit>?,
    private val photoUri: Uri,
    private val activity: CameraActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lastBitmap = PhotoRotator(photoUri, activity).rotate()
        withContext(Dispatchers.Main) { processPhotoCoroutine(activity) }
    }
}

/** A report photo just taken: added to the screen's photos, which it hands on. */
class PhotoResultJob(
    private val completion: Continuation<Unit>?,
    private val photoUri: Uri,
    private val activity: CameraActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.photoFiles.add(File(photoUri.path!!))
        CameraActivity.finishWithPhotos(activity, activity.photoFiles)
    }
}
