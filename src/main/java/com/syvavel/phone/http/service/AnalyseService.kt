/*
 * Fetches a user's answer statistics as raw text, with the user id sent in the query string.
 */
package com.syvavel.phone.http.service

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface AnalyseService {
    /** The user's answers per day, right-answer rate per day and share per category. */
    @GET("analyse/statics")
    fun selectStatics(@Query("user_id") userId: String): Observable<String>
}
