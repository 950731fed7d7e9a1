/*
 * Category search response with status, message and the matching Category entries in data.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.Category;

import java.util.ArrayList;

public class SearchCategoryResp {
    public int status;
    public String msg;
    public ArrayList<Category> data;
}
