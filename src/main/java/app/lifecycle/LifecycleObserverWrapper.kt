/*
 * Adapts several kinds of lifecycle listeners to one event callback. The primary constructor
 * stores a numeric kind and two untyped slots, and onStateChanged casts those slots back according
 * to kind before acting. The secondary constructors fix the kind and slot order for three cases: a
 * fragment page holder, a default observer, or an annotated observer whose callback info is looked
 * up by class. Kinds 0, 1 and 3 remove this wrapper after acting, so their work runs at most once.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import android.os.Handler
import android.widget.FrameLayout
import scheduling.ScheduledRunnable
import startup.StartCallback

// Lifecycle observer whose reaction to events is selected by [kind].
class LifecycleObserverWrapper(val kind: Int, val target: Any?, val delegate: Any?) : LifecycleEventObserver {
    /**
     * Kind 4, handled by the else branch, reuses the callback info found in the class map and
     * calls createInfo only when the map has no entry.
     */
    constructor(observer: LifecycleObserver) : this(
        4,
        observer,
        ClassesInfoCache.sInstance.mCallbackMap[observer.javaClass]
            ?: ClassesInfoCache.sInstance.createInfo(observer.javaClass, null)
    )

    constructor(observer: DefaultLifecycleObserver, delegate: LifecycleEventObserver?) : this(2, observer, delegate)

    /**
     * Kind 0 stores the holder as target and the adapter as delegate, the reverse of the argument
     * order.
     */
    constructor(adapter: FragmentPageAdapter, holder: FragmentPageHolder) : this(0, holder, adapter)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val holder = target as FragmentPageHolder
                val outer = delegate as FragmentPageAdapter
                // While the fragment manager has saved its state, the wrapper stays registered so
                // a later event retries. Once allowed, it detaches itself and places the fragment
                // only if the page view is attached to a window.
                if (!outer.fragmentManager.isStateSaved()) {
                    source.lifecycle.removeObserver(this)
                    if ((holder.itemView as FrameLayout).isAttachedToWindow) {
                        outer.placeFragment(holder)
                    }
                }
            }

            1 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val handler = target as Handler
                    val runnable = delegate as ScheduledRunnable
                    // On destroy the pending runnable is dropped from the handler so it cannot run
                    // after the owner is gone; other events are ignored.
                    handler.removeCallbacks(runnable)
                    source.lifecycle.removeObserver(this)
                }
            }

            2 -> {
                val defaultObserver = target as DefaultLifecycleObserver
                when (event) {
                    Lifecycle.Event.ON_CREATE -> defaultObserver.onCreate(source)
                    Lifecycle.Event.ON_START -> defaultObserver.onStart(source)
                    Lifecycle.Event.ON_RESUME -> defaultObserver.onResume(source)
                    Lifecycle.Event.ON_PAUSE -> defaultObserver.onPause(source)
                    Lifecycle.Event.ON_STOP -> defaultObserver.onStop(source)
                    Lifecycle.Event.ON_DESTROY -> defaultObserver.onDestroy(source)
                    // ON_ANY is rejected as a delivered event. Every other event goes to the
                    // matching callback and then to the optional delegate.
                    Lifecycle.Event.ON_ANY -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                }
                (delegate as LifecycleEventObserver?)?.onStateChanged(source, event)
            }

            3 -> {
                if (event == Lifecycle.Event.ON_START) {
                    val owner = target as Lifecycle
                    // The wrapper is removed from the Lifecycle held in target, not from source,
                    // before the callback is notified at the first ON_START.
                    owner.removeObserver(this)
                    (delegate as StartCallback).onStarted()
                }
            }

            else -> {
                // Handlers for the specific event run first and then those for ON_ANY, each with
                // the target observer as receiver.
                val events = (delegate as ClassesInfoCache.CallbackInfo).mEventToHandlers
                ClassesInfoCache.CallbackInfo.invokeMethodsForEvent(events[event], source, event, target)
                ClassesInfoCache.CallbackInfo.invokeMethodsForEvent(events[Lifecycle.Event.ON_ANY], source, event, target)
            }
        }
    }
}
