package app.http

/** A Retrofit call, its callback and response. */
typealias ApiCall = retrofit2.Call<Any?>
typealias ApiCallback = retrofit2.Callback<Any?>
typealias ApiResponse = retrofit2.Response<Any?>
