package reflection

import kotlin.reflect.KClass

object ClassNameUtils {
    fun qualifiedNameOf(type: KClass<*>): String? = type.qualifiedName

    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
