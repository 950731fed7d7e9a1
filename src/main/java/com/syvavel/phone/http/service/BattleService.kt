/*
 * Posts a battle's outcome as a form: the user, the opponent, and the type and result codes.
 */
package com.syvavel.phone.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BattleService {
    @FormUrlEncoded
    @POST("battle/result")
    fun postResult(@Field("user_id") userId: String, @Field("other_user_id") otherUserId: String, @Field("type") type: Int, @Field("result") result: Int): Observable<String>
}
