package tracing

/** Gives a flag's value. */
interface FlagSupplier {
    fun zza(): Any?
}
