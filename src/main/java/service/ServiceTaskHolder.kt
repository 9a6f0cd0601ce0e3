package service

/** A task's holder of the service that runs it. */
class ServiceTaskHolder(@JvmField val service: Any)
