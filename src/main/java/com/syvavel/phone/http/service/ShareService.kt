/*
 * Reports a share for the user as a form; a null user id leaves the field out.
 */
package com.syvavel.phone.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ShareService {
    /** Counts a share of the app for the share task. */
    @FormUrlEncoded
    @POST("share/add")
    fun share(@Field("user_id") userId: String?): Observable<String>
}
