/*
 * Lists a user's tasks, fetches one task, claims its reward and posts type and extra codes for a
 * task; replies are raw text.
 */
package com.syvavel.phone.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TaskService {
    /**
     * A null user id is left out of the query.
     */
    @GET("task/list")
    fun getTaskList(@Query("user_id") userId: String?): Observable<String>

    @GET("task/get")
    fun getTask(@Query("user_id") userId: String, @Query("task_id") taskId: String): Observable<String>

    @FormUrlEncoded
    @POST("task/reward")
    fun getReward(@Field("user_id") userId: String, @Field("task_id") taskId: String): Observable<String>

    /**
     * Here task_id is a number, while the other calls send it as text.
     */
    @FormUrlEncoded
    @POST("task/video")
    fun postTaskVedio(@Field("user_id") userId: String, @Field("task_id") taskId: Int, @Field("type") type: Int, @Field("extra") extra: Int): Observable<String>
}
