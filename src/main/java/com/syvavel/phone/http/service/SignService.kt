/*
 * Reads a user's sign-in week and signs the user in for today, with the id sent in the query or in
 * a form.
 */
package com.syvavel.phone.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SignService {
    /** The seven days of the sign-in week and whether today is signed. */
    @GET("sign/data")
    fun getSignData(@Query("user_id") userId: String): Observable<String>

    @FormUrlEncoded
    @POST("sign/post")
    fun postSign(@Field("user_id") userId: String): Observable<String>
}
