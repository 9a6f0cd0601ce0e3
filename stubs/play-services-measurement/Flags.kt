// Stands for play-services-measurement's phenotype flags (not public; the library is not in the build): their
// default values, as the app's measurement code reads them.
package com.google.android.gms.internal.measurement

object zzpc {
    @JvmStatic
    fun zza(): Boolean = false
}

object zzre {
    @JvmStatic
    fun zza(): Boolean = true
}
