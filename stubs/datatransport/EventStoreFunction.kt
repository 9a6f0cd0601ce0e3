// Stands for datatransport-runtime's package-private SQLiteEventStore.Function (a step run on the event database).
package com.google.android.datatransport.runtime.scheduling.persistence

fun interface EventStoreFunction<T, U> {
    fun apply(input: T): U
}
