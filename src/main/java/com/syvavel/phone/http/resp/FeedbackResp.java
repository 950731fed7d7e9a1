/*
 * Feedback response with only a status code and message, and no data.
 */
package com.syvavel.phone.http.resp;

/**@ClassName:FeedbackResp
 **@Description:意见反馈返回类
 */
public class FeedbackResp {

    public int status;
    public String msg;
}
