/*
 * Runs a friend battle in a room: poll the room's state by its token, and post the user's answer
 * to a question.
 */
package com.syvavel.phone.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RoomBattleService {
    /** The friend battle's state in the room of this token. */
    @GET("room/sync")
    fun syncState(@Query("token") token: String): Observable<String>

    /**
     * A null question id is left out of the form.
     */
    @FormUrlEncoded
    @POST("room/answer")
    fun answerN(@Field("user_id") userId: String, @Field("question_id") questionId: String?, @Field("answer") answer: Int): Observable<String>
}
