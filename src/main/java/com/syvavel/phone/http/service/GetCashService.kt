/*
 * Reads cash-out lists, either everyone's latest or one user's paged records, and requests a
 * cash-out; every reply is raw text.
 */
package com.syvavel.phone.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GetCashService {
    /** Everyone's latest cash-outs, shown on the home tab. */
    @GET("cash/published")
    fun selectPublishCashout(): Observable<String>

    @GET("cash/records")
    fun cashoutRecord(@Query("user_id") userId: String, @Query("page") page: Int, @Query("size") size: Int): Observable<String>

    /**
     * A null user, account or name is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("cash/out")
    fun cashout(@Field("user_id") userId: String?, @Field("amount") amount: String, @Field("account") account: String?, @Field("real_name") realName: String?): Observable<String>
}
