// Stands for the holders Firebase fills when a deferred component (Deferred.whenAvailable) becomes available:
// Crashlytics' native component proxy and its interop reference, not served here.
package deferred

import java.util.concurrent.atomic.AtomicReference

interface DeferredComponent

class CrashlyticsNativeComponentDeferredProxy {
    val reference = AtomicReference<DeferredComponent?>()
}
