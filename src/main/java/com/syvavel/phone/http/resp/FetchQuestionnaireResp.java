/*
 * Response with status, message and a list of UserQuestionnaire entries.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.UserQuestionnaire;

import java.util.ArrayList;

public class FetchQuestionnaireResp {
    public int status;
    public String msg;
    public ArrayList<UserQuestionnaire> data;
}
