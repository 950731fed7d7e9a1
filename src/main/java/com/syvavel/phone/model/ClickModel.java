/*
 * Serializable record of one client click that pairs column-name constants with fields: id,
 * describe, target id, click time and date, click id, user id and sync state. describe, targetId,
 * clickTime and clickDate start as empty strings, while click_id and user_id start as null.
 * b_delete_animation marks a row during its delete animation and has no getter or setter.
 */
package com.syvavel.phone.model;

import java.io.Serializable;

/**@ClassName:ClickModel
 **@Description:存储客户端点击数据
 */
public class ClickModel implements Serializable{

    /**
     * Column names for table storage; each pairs with the field of similar name, e.g.
     * COLUMN_TARGET_ID with targetId.
     */
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_DESCRIBE = "DESCRIBE";
    public static final String COLUMN_TARGET_ID="TARGETID";
    public static final String COLUMN_CLICK_TIME ="CLICK_TIME";
    public static final String COLUMN_CLICK_DATE ="CLICK_DATE";
    public static final String COLUMN_CLICK_ID = "CLICK_ID";
    public static final String COLUMN_USER_ID="USER_ID";
    public static final String COLUMN_SYNC_STATE = "SYNC_STATE";

    public int id;
    public boolean b_delete_animation; //用于标记在删除的过程中做动画

    /**
     * Empty strings, not null, until a setter runs, so reading these four fields before any
     * assignment gives "" rather than null.
     */
    public String describe="";
    public String targetId="";
    public String clickTime="";
    public String clickDate="";
    /**
     * No initializer, so these two start as null.
     */
    public String click_id;
    public String user_id;
    public int syncState; //同步状态

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }


    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getClickTime() {
        return clickTime;
    }

    public void setClickTime(String clickTime) {
        this.clickTime = clickTime;
    }

    public String getClickDate() {
        return clickDate;
    }

    public void setClickDate(String clickDate) {
        this.clickDate = clickDate;
    }

    public String getClick_id() {
        return click_id;
    }

    public void setClick_id(String click_id) {
        this.click_id = click_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getSyncState() {
        return syncState;
    }

    public void setSyncState(int syncState) {
        this.syncState = syncState;
    }

    /**
     * Prints every instance field, including b_delete_animation; string fields are wrapped in
     * single quotes, so a null click_id prints as 'null'.
     */
    @Override
    public String toString() {
        return "ClickModel{" +
                "b_delete_animation=" + b_delete_animation +
                ", id=" + id +
                ", describe='" + describe + '\'' +
                ", targetId='" + targetId + '\'' +
                ", clickTime='" + clickTime + '\'' +
                ", clickDate='" + clickDate + '\'' +
                ", click_id='" + click_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", syncState=" + syncState +
                '}';
    }
}
