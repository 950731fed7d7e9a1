/*
 * Sends a user's feedback, with a title and content, as a form and gets the reply as raw text.
 */
package com.syvavel.phone.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FeedBackService {
    @FormUrlEncoded
    @POST("feedback/add")
    fun addFeedback(@Field("user_id") userId: String, @Field("title") title: String, @Field("content") content: String): Observable<String>
}
