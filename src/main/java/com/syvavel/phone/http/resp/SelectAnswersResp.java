/*
 * Record response with status, message and the fetched results as a list of Analyse entries.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.Analyse;

import java.util.ArrayList;

/**@ClassName:SelectAnswersResp
 **@Description:拉取战绩
 */
public class SelectAnswersResp {
    public int status;
    public String msg;
    public ArrayList<Analyse> data;

}
