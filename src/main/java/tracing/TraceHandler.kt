package tracing

/** Gives a flag's value. */
interface TraceHandler {
    fun zza(): Any?
}
