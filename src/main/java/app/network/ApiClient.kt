package app.network

import P9.S_2
import P9.T_2
import U6.n_2
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.internal._UtilJvmKt

object ApiClient {
    private var instance: T_2? = null
    fun getInstance(): T_2 {
        val builder = OkHttpClient.Builder()
        builder.a(1, TimeUnit.MINUTES)
        val timeUnit = TimeUnit.SECONDS
        builder.b(30)
        builder.u = _UtilJvmKt.b(15, timeUnit)
        builder.j = true
        val okHttpClient = builder.build()
        if (instance == null) {
            val retrofitBuilder = S_2()
            retrofitBuilder.b("https://api.example/AndroFile/")
            retrofitBuilder.a = okHttpClient
            retrofitBuilder.a(Q9.a_2(n_2()))
            instance = retrofitBuilder.c()
        }
        return instance!!
    }
}
