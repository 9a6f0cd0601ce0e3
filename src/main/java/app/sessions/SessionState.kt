package app.sessions

import app.cache.CacheMap

/** A session's open cache entries. */
class SessionState {
    @JvmField var entries: CacheMap? = null
}
