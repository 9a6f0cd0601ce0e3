package app.cache

/** A cache entry that releases what it holds. */
fun interface CacheEntry {
    fun release()
}

/** The open entries of a cache. */
class CacheMap : HashMap<Any?, CacheEntry>()

/** An open cache handle. */
fun interface CacheHandle {
    fun close()
}

/** A cache writer: flushes what it holds once closed. */
abstract class CacheWriter {
    @JvmField var closed = false

    abstract fun flush()
}
