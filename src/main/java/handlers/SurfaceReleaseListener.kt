package handlers

/** Told once the surface given to the camera is no longer in use. */
fun interface SurfaceReleaseListener {
    fun onSurfaceNotInUse()
}
