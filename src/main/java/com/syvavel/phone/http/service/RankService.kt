/*
 * Fetches the two leaderboards, by credit and by gold, as raw text with no parameters.
 */
package com.syvavel.phone.http.service

import io.reactivex.Observable
import retrofit2.http.GET

interface RankService {
    /** Users by credit (exp). */
    @GET("rank/exp")
    fun fetchExpRank(): Observable<String>

    /** Users by gold. */
    @GET("rank/gold")
    fun fetchGoldRank(): Observable<String>
}
