/*
 * Statistics response with status and message, plus three separate Analyse lists that hold answer,
 * rate and category statistics, each in its own field.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.Analyse;

import java.util.ArrayList;

/**@ClassName:StaticsResp
 **@Description:战绩响应类
 */
public class StaticsResp {
    public int status;
    public String msg;
    public ArrayList<Analyse> answer_statics;
    public ArrayList<Analyse> rate_statics;
    public ArrayList<Analyse> category_statics;
}
