package app.network

import retrofit2.Retrofit
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import java.util.concurrent.Executor
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private var instance: Retrofit? = null
    @JvmStatic
    fun getInstance(): Retrofit {
        // A client is built on every call, but only the call that creates the Retrofit instance
        // uses it.
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(1, TimeUnit.MINUTES)
        val timeUnit = TimeUnit.SECONDS
        builder.readTimeout(30, timeUnit)
        builder.writeTimeout(15, timeUnit)
        builder.retryOnConnectionFailure(true)
        val okHttpClient = builder.build()
        // The first call builds Retrofit; later calls return the same instance, so the timeouts
        // set above apply only as of that first call.
        if (instance == null) {
            val retrofitBuilder = Retrofit.Builder()
            retrofitBuilder.baseUrl(BaseUrl.of("https://api.example/AndroFile/"))
            retrofitBuilder.client(okHttpClient)
            retrofitBuilder.callbackExecutor(mainThread)
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
            instance = retrofitBuilder.build()
        }
        return instance!!
    }

    // Answers on the main thread, where Retrofit gives them on a phone: the older screens' callbacks touch their views
    @JvmField
    val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

    // The older part's name for the same client
    @JvmStatic
    fun getClient(): Retrofit = getInstance()
}
