/*
 * Reads question categories as raw text, either one page of a given size or those matching a name.
 */
package com.syvavel.phone.http.service

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface CategoryService {
    @GET("category/list")
    fun selectCategroyList(@Query("page") page: Int, @Query("size") size: Int): Observable<String>

    @GET("category/find")
    fun findByName(@Query("name") name: String): Observable<String>
}
