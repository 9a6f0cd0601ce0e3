package sync

/** The select clause options of the mutex's lock (kotlinx.coroutines.sync, internal there): named by ClickDispatcher's constructor. */
class ResultOptions
