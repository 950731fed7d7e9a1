/*
 * Response with status, message and a list of Category entries.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.Category;

import java.util.ArrayList;

public class SelectCategoryResp {
    public int status;
    public String msg;
    public ArrayList<Category> data;
}
