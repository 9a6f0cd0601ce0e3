package observers

import androidx.lifecycle.LiveData

/** A live data kept under a key, whose observers can be removed by that key. */
interface ObserverOwner {
    fun key(): String?
    fun liveData(): LiveData<Any?>?
}

/** Hands a batch of results, or the error that stopped it, to its callback. */
class ResultDelivery(@JvmField val callback: ResultCallback)

interface ResultCallback {
    fun onResult(results: List<*>)
    fun onError(t: Throwable)
}
