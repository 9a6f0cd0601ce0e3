package listeners

import results.ResultData

/** Takes a result. */
fun interface ResultListenerHolder {
    fun deliver(result: ResultData?)
}
