package app.network

import retrofit2.Retrofit.Builder as S_2
import retrofit2.Retrofit as T_2
import com.google.gson.Gson as n_2
import java.util.concurrent.TimeUnit
import java.util.concurrent.Executor
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private var instance: T_2? = null
    @JvmStatic
    fun getInstance(): T_2 {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(1, TimeUnit.MINUTES)
        val timeUnit = TimeUnit.SECONDS
        builder.readTimeout(30, timeUnit)
        builder.writeTimeout(15, timeUnit)
        builder.retryOnConnectionFailure(true)
        val okHttpClient = builder.build()
        if (instance == null) {
            val retrofitBuilder = S_2()
            retrofitBuilder.baseUrl(BaseUrl.of("https://api.example/AndroFile/"))
            retrofitBuilder.client(okHttpClient)
            retrofitBuilder.callbackExecutor(mainThread)
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(n_2()))
            instance = retrofitBuilder.build()
        }
        return instance!!
    }

    // Answers on the main thread, where Retrofit gives them on a phone: the older screens' callbacks touch their views
    @JvmField
    val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

    // The older part's name for the same client
    @JvmStatic
    fun getClient(): T_2 = getInstance()
}
