/*
 * Response with status, message and the unread message count; it carries no data object.
 */
package com.syvavel.phone.http.resp;

public class UnReadNotifiResp {
    public int status;
    public String msg;
    public int count; //未读邮件数量
}
