/*
 * Response with a status code, message and one Analyse record as data.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.Analyse;

public class AnswerDetailResp {
    public int status;
    public String msg;
    public Analyse data;
}
