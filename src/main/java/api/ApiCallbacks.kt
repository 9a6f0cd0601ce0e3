package api

/** Told how a request ended. */
interface ApiCallbacks {
    fun rejectCast(request: ApiRequest?, response: ApiResponse?)
    fun onFailed(request: ApiRequest?, e: Throwable?)
}

/** A request sent to the API. */
interface ApiRequest

/** An API answer with its body. */
interface ApiResponse {
    val body: Any
}
