package app.callbacks

import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/** The older home's storage permission request: nothing to do on its answer. */
class StoragePermissionListener : PermissionListener {
    override fun onPermissionGranted(response: PermissionGrantedResponse) {}

    override fun onPermissionDenied(response: PermissionDeniedResponse) {}

    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest, token: PermissionToken) {
        token.continuePermissionRequest()
    }
}
