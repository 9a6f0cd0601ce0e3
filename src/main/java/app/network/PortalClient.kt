package app.network

import retrofit2.Retrofit

/** The city portal's Retrofit, made once by the older home. */
object PortalClient {
    @JvmField
    var retrofit: Retrofit? = null
}
