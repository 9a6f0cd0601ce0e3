package app.tasks

/** A call's callback on the callback executor: the call it reports for. */
class ServiceTaskHolder(@JvmField val apiCall: Any?)
