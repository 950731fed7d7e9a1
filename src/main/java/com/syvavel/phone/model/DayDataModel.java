/*
 * Per-day totals record holding an id, the total gold paid out, the date and the count of finished
 * tasks, each with a getter and setter. No defaults are set, so the int fields start at 0 and date
 * starts as null.
 */
package com.syvavel.phone.model;

import java.util.Date;

/**@ClassName:DayDataModel
 **@Description:每天数据模型
 */
public class DayDataModel {

    public int id;
    public int outGold; //总输出金币
    /**
     * The setter stores the caller's Date reference as is, so later changes to that Date show up
     * here.
     */
    public Date date;

    public int task_finish_count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTask_finish_count() {
        return task_finish_count;
    }

    public void setTask_finish_count(int task_finish_count) {
        this.task_finish_count = task_finish_count;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getOutGold() {
        return outGold;
    }

    public void setOutGold(int outGold) {
        this.outGold = outGold;
    }
}
