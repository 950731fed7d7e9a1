/*
 * Fetches or creates a user, edits a user's fields as a multipart form, binds a login to a user
 * and signs in to a test account.
 */
package com.syvavel.phone.http.service

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

interface UserService {
    /** The user with this id; with none, or an unknown one, a new user is created. */
    @GET("user/info")
    fun requestUserInfo(@Query("user_id") userId: String?): Observable<String>

    /**
     * Each map key names one form part. The parts and the reply body use Retrofit's built-in
     * handling, not the JSON converter, and the body must be closed after it is read.
     */
    @Multipart
    @POST("user/modify")
    fun modifyUser(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>): Observable<ResponseBody>

    /** Binds a login (type "1": WeChat, with its authorization code) to the user. */
    @FormUrlEncoded
    @POST("user/bind")
    fun bind(@Field("type") type: String, @Field("code") code: String, @Field("market") market: String?, @Field("user_id") userId: String?): Observable<String>

    @FormUrlEncoded
    @POST("user/loginTestAccount")
    fun loginTestAccount(@Field("account") account: String): Observable<String>
}
