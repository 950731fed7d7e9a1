/*
 * Builds the one Retrofit that the service interfaces are created from, with 10-second connect and
 * read timeouts and RxJava 2 Observables as results.
 */
package com.syvavel.phone.http

import com.syvavel.phone.config.Config
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit of the app, at Config.NETWORK.BASE_URL. Reached as `instance` (a field, so
 * that getInstance() can stand beside it) or getInstance().
 */
object RetrofitManager {
    /**
     * create() makes each Observable run its request on the thread that subscribes, so callers
     * choose a background scheduler.
     */
    @JvmField
    val instance: Retrofit = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build()
        )
        .baseUrl(Config.NETWORK.BASE_URL)
        .addConverterFactory(RetrofitJsonConverterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun getInstance(): Retrofit = instance
}
