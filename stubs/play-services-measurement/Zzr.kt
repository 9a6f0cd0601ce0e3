// Stands for play-services-measurement's log callback interface (zzr: a log line with its level, message and up to
// three arguments, from the service or the client side); the measurement library is not in the build.
package com.google.android.gms.internal.measurement

interface zzr {
    fun zza(type: Int, event: String?, params: List<*>, service: Boolean, remote: Boolean)
}
