/*
 * Response for the beginner PK round with status, message and one Question.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.Question;

/**@ClassName:PPsRandQuestionResp
 **@Description:新手PK赛
 */
public class PPsRandQuestionResp {
    public int status;
    public String msg;
    public Question data; //返回的问题
}
