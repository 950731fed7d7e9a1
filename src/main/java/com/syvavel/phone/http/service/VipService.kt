/*
 * Posts a SelectVipDto as the request body and gets the user's credit-level rules as raw text.
 */
package com.syvavel.phone.http.service

import com.syvavel.phone.model.SelectVipDto
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface VipService {
    /** The credit level's rules and quotas for the user. */
    @POST("vip/info")
    fun selectVipInfo(@Body dto: SelectVipDto): Observable<String>
}
