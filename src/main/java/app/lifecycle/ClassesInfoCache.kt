package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.lang.reflect.Method

/**
 * androidx.lifecycle's ClassesInfoCache is package-private: the reflective `@OnLifecycleEvent` lookup that
 * [LifecycleObserverWrapper]'s last kind uses.
 */
@Suppress("DEPRECATION")
class ClassesInfoCache {
    @JvmField
    val mCallbackMap = HashMap<Class<*>, CallbackInfo>()

    fun createInfo(klass: Class<*>, declaredMethods: Array<Method>?): CallbackInfo {
        val handlers = HashMap<Lifecycle.Event, MutableList<MethodReference>>()
        for (method in declaredMethods ?: klass.declaredMethods) {
            val annotation = method.getAnnotation(OnLifecycleEvent::class.java) ?: continue
            method.isAccessible = true
            handlers.getOrPut(annotation.value) { ArrayList() }.add(MethodReference(method.parameterTypes.size, method))
        }
        return CallbackInfo(handlers).also { mCallbackMap[klass] = it }
    }

    class CallbackInfo(@JvmField val mEventToHandlers: Map<Lifecycle.Event, List<MethodReference>>) {
        companion object {
            @JvmStatic
            fun invokeMethodsForEvent(handlers: List<MethodReference>?, source: LifecycleOwner, event: Lifecycle.Event, target: Any?) {
                handlers?.forEach { it.invoke(source, event, target) }
            }
        }
    }

    /** A handler method taking no argument, the owner, or the owner and the event. */
    class MethodReference(val callType: Int, val method: Method) {
        fun invoke(source: LifecycleOwner, event: Lifecycle.Event, target: Any?) {
            when (callType) {
                0 -> method.invoke(target)
                1 -> method.invoke(target, source)
                else -> method.invoke(target, source, event)
            }
        }
    }

    companion object {
        @JvmField
        val sInstance = ClassesInfoCache()
    }
}
