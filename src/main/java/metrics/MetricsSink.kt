package metrics

/** A measurement's duration and priority. */
interface MetricsSink {
    fun getDurationMillis(): Long
    fun getPriority(): Int
}
