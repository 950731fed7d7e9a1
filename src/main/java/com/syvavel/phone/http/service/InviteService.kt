/*
 * Binds an inviter to the user by the inviter's code, sent as a form; the reply is raw text.
 */
package com.syvavel.phone.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface InviteService {
    /** Binds the owner of the invite code as the user's inviter. */
    @FormUrlEncoded
    @POST("invite/bind")
    fun invite(@Field("user_id") userId: String, @Field("code") code: String): Observable<String>
}
