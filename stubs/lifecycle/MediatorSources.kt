// Stands for lifecycle-livedata's MediatorLiveData internals (its package-private Source and the private source
// list and active count): a live data that forwards its sources while it has active observers.
package hosts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import structures.LinkedSources

open class CallbackHost : MutableLiveData<Any?>() {
    @JvmField val sources = LinkedSources()
    val activeCount: Int get() = if (hasActiveObservers()) 1 else 0

    override fun onActive() {
        var entry = sources.head
        while (entry != null) {
            val source = entry.value as MediatorSource
            source.liveData.observeForever(source)
            entry = entry.next
        }
    }

    override fun onInactive() {
        var entry = sources.head
        while (entry != null) {
            val source = entry.value as MediatorSource
            source.liveData.removeObserver(source)
            entry = entry.next
        }
    }
}

/** A source of the mediator: hands each value of [liveData] to [observer]. */
class MediatorSource(@JvmField val liveData: LiveData<Any?>, @JvmField val observer: Observer<Any?>) : Observer<Any?> {
    override fun onChanged(value: Any?) = observer.onChanged(value)
}
