// Stands for arch-core's SafeIterableMap as MediatorLiveData keeps its sources (a linked list of entries; its entry
// and lookup are not public): the entries in insertion order.
package structures

class LinkedEntry(@JvmField val key: Any?, @JvmField val value: Any?) {
    @JvmField var next: LinkedEntry? = null
    @JvmField var previous: LinkedEntry? = null
}

class LinkedSources {
    @JvmField var head: LinkedEntry? = null
    @JvmField var tail: LinkedEntry? = null
    @JvmField var size = 0

    fun find(key: Any?): LinkedEntry? {
        var entry = head
        while (entry != null && entry.key != key) entry = entry.next
        return entry
    }
}
