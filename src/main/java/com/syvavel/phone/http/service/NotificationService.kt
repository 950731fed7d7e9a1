/*
 * Reads a user's messages a page at a time and the unread count; a null user id is left out of the
 * query.
 */
package com.syvavel.phone.http.service

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationService {
    @GET("notification/list")
    fun getMessageList(@Query("user_id") userId: String, @Query("page") page: Int, @Query("size") size: Int): Observable<String>

    @GET("notification/unread")
    fun getUnReadCount(@Query("user_id") userId: String?): Observable<String>
}
