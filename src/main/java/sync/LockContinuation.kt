package sync

/** The waiter of the mutex's lock (kotlinx.coroutines.sync, internal there): named by ActivityCallback's constructor. */
class LockContinuation
