/*
 * Asks for a random gold award for a user, posted as a form; the reply is raw text.
 */
package com.syvavel.phone.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RandGoldService {
    /** A random amount of gold for the user. */
    @FormUrlEncoded
    @POST("gold/rand")
    fun recGold(@Field("user_id") userId: String): Observable<String>
}
