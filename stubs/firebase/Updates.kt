// Stands for a Firebase interop holder whose deferred component is cleared when it arrives (see ForwardingListener kind 1).
package updates

import java.util.concurrent.atomic.AtomicReference

class DeferredReference {
    val reference = AtomicReference<Any?>()
}
