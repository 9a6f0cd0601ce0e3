package results

/** Told of each result and of the end. */
interface ResultCallbacks {
    fun onEventReceived(data: ResultData?)
    fun onComplete()
}

/** A request for a result. */
interface ResultRequest

class RequestImpl : ResultRequest
