/*
 * Asks the config server for this app's switches and for its Beijing time; a null market is left
 * out of the query string.
 */
package com.syvavel.phone.http.service

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** Served at Config.NETWORK.CHECK_URL. */
interface CheckService {
    /** The switches for this app, version and market: showad, showProduct, tbk, adList. */
    @GET("main/checkConfig")
    fun checkConfig(@Query("app_id") appId: String, @Query("version") version: Int, @Query("market") market: String?): Observable<String>

    @GET("main/beijingTime")
    fun getBeijingTime(): Observable<String>
}
