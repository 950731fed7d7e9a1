/*
 * Drives questionnaires: list or recommend them, check whether the user may fill one, start it to
 * get its questions, then finish it. Each call posts a DTO as the request body, encoded by the
 * app's converter factory, and gets the reply as raw text.
 */
package com.syvavel.phone.http.service

import com.syvavel.phone.model.FetchUserQuestionnaireDto
import com.syvavel.phone.model.FinishUserQuestionnaireDto
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface QuestionnaireService {
    @POST("questionnaire/fetch")
    fun fetchQuestionnaire(@Body dto: FetchUserQuestionnaireDto): Observable<String>

    @POST("questionnaire/recommend")
    fun fetchRecommandQuestionnaire(@Body dto: FetchUserQuestionnaireDto): Observable<String>

    /** status 0: the user may fill it; 20001: the user's quota is full. */
    @POST("questionnaire/hasFill")
    fun hasFill(@Body dto: FetchUserQuestionnaireDto): Observable<String>

    /** The questionnaire's questions. */
    @POST("questionnaire/start")
    fun startQuestionnaire(@Body dto: FinishUserQuestionnaireDto): Observable<String>

    /** Credits the questionnaire's gold; data is the updated user. */
    @POST("questionnaire/finish")
    fun finishQuestionnaire(@Body dto: FinishUserQuestionnaireDto): Observable<String>
}
