/*
 * Retrofit declarations of two form-encoded POST calls to the account endpoints, each returning an
 * RxJava Observable. The step-reward answer comes back as a raw string. The addition answer is
 * parsed into AdditionResult, whose data holds the added amount.
 */
package com.aleck.microtalk.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AccountService {
    /** Gold for an invite step; sign is the SHA-256 the caller makes of its values. */
    @FormUrlEncoded
    @POST("account/stepReward")
    fun getStepReward(@Field("user_id") userId: String, @Field("reward") reward: Int, @Field("sign") sign: String): Observable<String>

    /** Gold added to the user's balance for a watched video. */
    @FormUrlEncoded
    @POST("account/rewardByAddition")
    fun getRewardByAddition(@Field("user_id") userId: String, @Field("addition") addition: Int): Observable<AdditionResult>

    class AdditionResult {
        var code: Int = 0
        var msg: String? = null
        var data: Addition? = null
    }

    class Addition {
        var addition: Int = 0
    }
}
