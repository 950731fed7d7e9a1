/*
 * Upgrade-tower question response with status, message and a list of Question entries.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.Question;

import java.util.ArrayList;

/**@ClassName:RequestSjdtQuestionsResp
 **@Description:请求升级塔问题
 */
public class RequestSjdtQuestionsResp {
    public int status;
    public String msg;
    public ArrayList<Question> data;
}
