package app.services

/** Holds a service object (a listener, the choreographer) while it is in use. */
class ServiceTaskHolder {
    @JvmField var target: Any? = null
}
