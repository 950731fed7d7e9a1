/*
 * Question fetch response with status, message, the question list in data and a separate User in
 * user.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.Question;
import com.syvavel.phone.model.User;

import java.util.ArrayList;

/**@ClassName:FetchQuestionsResp
 **@Description:请求问题类响应类
 */
public class FetchQuestionsResp {
    public int status;
    public String msg;
    public ArrayList<Question> data;
    public User user;
}
