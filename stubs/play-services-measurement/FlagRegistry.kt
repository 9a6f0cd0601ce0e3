// Stands for play-services-measurement's flag registry (not public; the library is not in the build): the flags'
// default values by name.
package app.calendar

object FlagRegistry {
    @JvmField
    val defaults = HashMap<String, Any?>()
}
