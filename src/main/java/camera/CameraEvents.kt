package camera

/** A camera result, as handed to a [CameraEventHandler]. */
interface ResultHolder

/** Handles a camera result. */
fun interface CameraEventHandler {
    fun handle(event: ResultHolder?)
}

/** A camera lifecycle step, handed to a result observer. */
interface CameraLifecycleTask
