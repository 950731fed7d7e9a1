/*
 * Request object that carries only the user_id used for a VIP info lookup, with one getter and one
 * setter.
 */
package com.syvavel.phone.model;

/**@ClassName:SelectVipDto
 **@Description:查询vip信息dto
 */
public class SelectVipDto {
    String user_id; //用户id

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
