/*
 * Holds one goal record as a serializable bean with public fields and accessors, plus content,
 * title, date, mood, weather and template fields. The no-arg constructor fills defaults: a random
 * targetId, the unfinished state, all seven weekday flags on, 08:00 to 21:00, a start date of
 * today and an end date 365 days later, with daily repeat. The weekday flags live in the
 * semicolon-joined dateList string, and setDateEnable and getDateEnable read and write it through
 * splitDate and genDateList. The date-time getters join a date string and a time string, then
 * parse the result with DateUtil.
 */
package com.syvavel.phone.model;

import com.syvavel.phone.utils.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 目标信息
 */
public class TargetModel implements  Serializable{
    /**
     * Fixed explicitly so the serialized form stays readable after the class changes; altering the
     * value makes earlier serialized instances fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 3887718833L;
    /**
     * Values for repeatType; the no-arg constructor picks REPEAET_TYPE_DAY.
     */
    public static final int REPEAET_TYPE_DAY=0;
    public static final int REPEAET_TYPE_WEEK=1;
    public static final int REPEAET_TYPE_MONTH=2;
    /**
     * Values for state; the no-arg constructor starts a goal at STATE_UNFINISH.
     */
    public static final int STATE_FINISH=0;
    public static final int STATE_UNFINISH=1;
    public static final int STATE_DISABLE=2;
    public String name;//目标名称
    /**
     * The no-arg constructor sets this to 1.
     */
    public int maxTime;//目标总时长
    public int curTime;//当前目标进度
    //0:完成 1：未完成 2:停用
    public int state;//当前目标状态
    public String userId;//用户ID
    public String targetId;//目标ID
    public Long id;
    public String describe; //目标描述
    public int colorIndex;  //颜色标签
    public String startTime; // 目标开始时间 (HH:mm)
    public String endTime; // 目标结束时间 (HH:mm)
    public String startDate; // 目标生命周期开始 (yyyy-MM-dd)
    public String endDate; // 目标生命周期结束 (yyyy-MM-dd)
    public int isPopup;
    public int repeatType; // 周期
    /**
     * splitDate parses each piece with Integer.valueOf, so every piece must be an integer; an
     * index passed to setDateEnable or getDateEnable must be below the piece count.
     */
    public String dateList; // 每周各天是否启用，以 ";" 分隔的 1/0
    public int iconIndex;//图标索引
    public String iconPath; //图标路径
    public int totalCycle; // 总共应完成周期数
    public int curCycle;   // 当前已完成周期数
    public int maxContinue; // 最大连续次数
    public int curContinue; // 当前已连续次数
    public int totalDays;   // 总共应完成天数
    public int curDays;     // 当前已完成天数
    public String lastClickTime;    //上一次打卡时间
    /**
     * The no-arg constructor sets this to the empty string, not null.
     */
    public String lastFinishDate;   //上一次完成的时间 (yyyy-MM-dd)
    public int sort_index;
    /**
     * Reached through two accessor pairs, getmCalUri/setmCalUri and getMCalUri/setMCalUri, which
     * all work on this one field.
     */
    public String mCalUri;
    public String remindUri;
    public int isRemind;
    public String defaultId;
    public int syncState;
    public String content;
    public String title;
    public String date;
    public int mood;
    /**
     * Only the no-arg and copy constructors keep these initial zeros, because the full constructor
     * overwrites both.
     */
    public int weather=0;
    public int template=0;


    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public int getWeather() {
        return weather;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLastFinishDate() {
        return lastFinishDate;
    }

    public void setLastFinishDate(String lastFinishDate) {
        this.lastFinishDate = lastFinishDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSort_index() {
        return sort_index;
    }

    public void setSort_index(int sort_index) {
        this.sort_index = sort_index;
    }

    public String getmCalUri() {
        return mCalUri;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public void setmCalUri(String mCalUri) {
        this.mCalUri = mCalUri;
    }

    public String getRemindUri() {
        return remindUri;
    }

    public void setRemindUri(String remindUri) {
        this.remindUri = remindUri;
    }

    public int getSyncState() {
        return syncState;
    }

    public void setSyncState(int syncState) {
        this.syncState = syncState;
    }

    public int getCurCycle() {
        return curCycle;
    }

    public void setCurCycle(int curCycle) {
        this.curCycle = curCycle;
    }

    public String getLastClickTime() {
        return lastClickTime;
    }

    public void setLastClickTime(String lastClickTime) {
        this.lastClickTime = lastClickTime;
    }

    public int getCurContinue() {
        return curContinue;
    }

    public void setCurContinue(int curContinue) {
        this.curContinue = curContinue;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public int getCurDays() {
        return curDays;
    }

    public void setCurDays(int curDays) {
        this.curDays = curDays;
    }

    public int getTotalCycle() {
        return totalCycle;
    }

    public void setTotalCycle(int totalCycle) {
        this.totalCycle = totalCycle;
    }

    public int getMaxContinue() {
        return maxContinue;
    }

    public void setMaxContinue(int maxContinue) {
        this.maxContinue = maxContinue;
    }

    public int getIconIndex() {
        return iconIndex;
    }

    public void setIconIndex(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getIsPopup() {
        return isPopup;
    }

    public void setIsPopup(int isPopup) {
        this.isPopup = isPopup;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public String getDateList() {
        return dateList;
    }

    public void setDateList(String dateList) {
        this.dateList = dateList;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public int getCurTime() {
        return curTime;
    }

    public void setCurTime(int curTime) {
        this.curTime = curTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDateEnable(int idx, boolean enabled) {
        // Works on a fresh list parsed from dateList, changes one slot and writes the string back.
        // For example, "1;1;1;1;1;1;1" with idx 2 and enabled false becomes "1;1;0;1;1;1;1".
        List<Integer> daysOfWeekList = splitDate();
        // List.set throws IndexOutOfBoundsException when idx is negative or not below the number
        // of pieces in dateList.
        daysOfWeekList.set(idx, (enabled?1:0));
        //计算DateList
        this.dateList = genDateList(daysOfWeekList);
    }

    public boolean getDateEnable(int idx) {
        List<Integer> daysOfWeekList = splitDate();
        // The Integer unboxes before the compare, so this is true only for a piece exactly equal
        // to 1; with "1;0;1;1;1;1;1", idx 1 gives false.
        return (daysOfWeekList.get(idx) == 1);
    }

    public TargetModel() {
        // Sets every default a new goal needs, so splitDate, equals and the date-time getters find
        // non-null strings in the fields they read.
        super();
        this.targetId = UUID.randomUUID().toString();
        this.state = STATE_UNFINISH;
        this.dateList = "1;1;1;1;1;1;1";
        this.curCycle = 1;
        this.startTime = "08:00";
        this.curContinue = 0;
        this.endTime = "21:00";
        Calendar now = Calendar.getInstance();
        int curYear = now.get(Calendar.YEAR);
        int curMonth = now.get(Calendar.MONTH) + 1;
        int curDay = now.get(Calendar.DAY_OF_MONTH);
        this.iconPath = "";
        // Calendar.MONTH counts from zero, hence the +1; %02d pads, so month 3 and day 5 come out
        // as "-03-05".
        this.startDate = String.format("%d-%02d-%02d", curYear, curMonth, curDay);
        // Parsing the formatted day back gives midnight of today, so the end date counts from the
        // start of the day rather than from the current moment.
        Date startDateD = DateUtil.str2Date(this.startDate, "yyyy-MM-dd");
        //默认设定
        long aYear = 365 * 24 * 60 * 60 * 1000l;
        Date oneYearFromNow = new Date();
        oneYearFromNow.setTime(startDateD.getTime() + aYear);
        this.lastFinishDate = "";
        this.endDate = DateUtil.date2Str(oneYearFromNow, "yyyy-MM-dd");
        this.colorIndex = 0;
        this.repeatType = REPEAET_TYPE_DAY;
        this.maxTime = 1;
        this.isPopup = 1;
    }

    // 克隆
    public TargetModel(TargetModel op) {
        // Copies the scheduling and display fields, name, userId and the reminder settings. The
        // no-arg constructor does not run here, so targetId, id, state, describe, sort_index, the
        // progress counters and the diary fields keep Java defaults (null or 0). The copied
        // strings are shared references, which is harmless because String is immutable.
        super();
        this.dateList = op.dateList;
        this.startTime = op.startTime;
        this.endTime = op.endTime;
        this.startDate = op.startDate;
        this.endDate = op.endDate;
        this.colorIndex = op.colorIndex;
        this.iconPath = op.iconPath;
        this.iconIndex = op.iconIndex;
        this.repeatType = op.repeatType;
        this.maxTime = op.maxTime;
        this.isPopup = op.isPopup;
        this.name = op.name;
        this.userId = op.userId;
        this.isRemind = op.isRemind;
        this.mCalUri = op.mCalUri;
        this.remindUri = op.remindUri;
    }

    /**
     * Takes a TargetModel parameter, so it overloads rather than overrides Object.equals, and
     * collections that call equals(Object) or hashCode do not use it. It checks the copy
     * constructor's fields except userId, mCalUri and remindUri. It calls equals on this object's
     * strings, so a null among them, or a null op, throws NullPointerException; a null string only
     * in op gives false.
     */
    public boolean equals(TargetModel op) {
        if (! this.dateList.equals(op.dateList)) return false;
        if (! this.startTime.equals(op.startTime)) return false;
        if (! this.endTime.equals(op.endTime)) return false;
        if (! this.startDate.equals(op.startDate)) return false;
        if (! this.endDate.equals(op.endDate)) return false;
        if (this.colorIndex != op.colorIndex) return false;
        if (! this.iconPath.equals(op.iconPath)) return false;
        if (this.iconIndex != op.iconIndex) return false;
        if (this.repeatType != op.repeatType) return false;
        if (this.maxTime != op.maxTime) return false;
        if (this.isPopup != op.isPopup) return false;
        if (! this.name.equals(op.name)) return false;
        if (this.isRemind != op.isRemind) return false;
        return true;
    }

    /**
     * Assigns every field straight from its argument and applies none of the no-arg defaults, so
     * nulls pass through. splitDate and the date-time getters then depend on the caller supplying
     * dateList, startDate, startTime, endDate and endTime.
     */
    public TargetModel(Long id, String name, int maxTime, int curTime, int state,
                       String userId, String targetId, String describe, int colorIndex,
                       String startTime, String endTime, String startDate, String endDate,
                       int isPopup, int repeatType, String dateList, int iconIndex,
                       String iconPath, int totalCycle, int curCycle, int maxContinue,
                       int curContinue, int totalDays, int curDays, String lastClickTime,
                       String lastFinishDate, int sort_index, String mCalUri,
                       String remindUri, int isRemind, String defaultId, int syncState,
                       String content, String title, String date, int mood, int weather,int template) {
        this.id = id;
        this.name = name;
        this.maxTime = maxTime;
        this.curTime = curTime;
        this.state = state;
        this.userId = userId;
        this.targetId = targetId;
        this.describe = describe;
        this.colorIndex = colorIndex;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isPopup = isPopup;
        this.repeatType = repeatType;
        this.dateList = dateList;
        this.iconIndex = iconIndex;
        this.iconPath = iconPath;
        this.totalCycle = totalCycle;
        this.curCycle = curCycle;
        this.maxContinue = maxContinue;
        this.curContinue = curContinue;
        this.totalDays = totalDays;
        this.curDays = curDays;
        this.lastClickTime = lastClickTime;
        this.lastFinishDate = lastFinishDate;
        this.sort_index = sort_index;
        this.mCalUri = mCalUri;
        this.remindUri = remindUri;
        this.isRemind = isRemind;
        this.defaultId = defaultId;
        this.syncState = syncState;
        this.content = content;
        this.title =title;
        this.date = date;
        this.mood = mood;
        this.weather = weather;

        this.template = template;
    }

    public String genDateList(List<Integer> daysOfWeekList) {
        // Builds the string one element at a time. Any value other than 1 becomes "0", so [1, 0,
        // 2] gives "1;0;0", and an empty list gives "". A null element throws NullPointerException
        // when it unboxes for the compare.
        String output = "";
        for (int i = 0; i < daysOfWeekList.size(); i++) {
            if (daysOfWeekList.get(i) == 1)
                output += "1";
            else
                output += "0";
            // A separator follows every element but the last, so the output has no trailing ";".
            if (i != daysOfWeekList.size()- 1)
                output += ";";
        }
        return output;
    }

    public String getDefaultId() {
        return defaultId;
    }

    public void setDefaultId(String defaultId) {
        this.defaultId = defaultId;
    }

    public List<Integer> splitDate() {
        // Returns a new mutable list on each call, so changing it does not alter dateList until a
        // genDateList result is assigned back, as setDateEnable does.
        List<Integer> result= new ArrayList<Integer>();
        // String.split drops trailing empty pieces, so "1;0;" parses as [1, 0]. An empty dateList
        // yields one empty piece, and Integer.valueOf rejects that with NumberFormatException; a
        // null dateList throws NullPointerException.
        String[] temp = this.dateList.split(";");
        for(int i=0; i < temp.length; i++) {
            result.add(Integer.valueOf(temp[i]));
        }
        return result;
    }

    public Date getStartDateTime() {
        // The pattern needs startDate as yyyy-MM-dd and startTime as HH:mm joined by one space,
        // for example "-03-05" plus "08:00" as "...-03-05 08:00". A null field is concatenated as
        // the text "null".
        String dateStr = this.startDate + " " + this.startTime ;
        return DateUtil.str2Date(dateStr, "yyyy-MM-dd HH:mm");
    }

    public String getStartDateTimeStr() {
        // Same joined text as getStartDateTime, returned without parsing.
        String dateStr = this.startDate + " " + this.startTime ;
        return dateStr;
    }

    public Date getEndDateTime() {
        // Mirrors getStartDateTime for the end of the goal's life, using endDate and endTime.
        String dateStr = this.endDate + " " + this.endTime ;
        return DateUtil.str2Date(dateStr, "yyyy-MM-dd HH:mm");
    }

    public String getEndDateTimeStr() {
        String dateStr = this.endDate + " " + this.endTime ;
        return dateStr;
    }

    @Override
    public String toString() {
        // Leaves out content, title, date, mood, weather and template, so those six fields never
        // appear in this text.
        return "TargetModel{" +
                "name='" + name + '\'' +
                ", maxTime=" + maxTime +
                ", curTime=" + curTime +
                ", sort_index=" + sort_index +
                ", state=" + state +
                ", userId='" + userId + '\'' +
                ", targetId='" + targetId + '\'' +
                ", id=" + id +
                ", describe='" + describe + '\'' +
                ", colorIndex=" + colorIndex +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", isPopup=" + isPopup +
                ", repeatType=" + repeatType +
                ", dateList='" + dateList + '\'' +
                ", iconIndex=" + iconIndex +
                ", iconPath='" + iconPath + '\'' +
                ", totalCycle=" + totalCycle +
                ", curCycle=" + curCycle +
                ", maxContinue=" + maxContinue +
                ", curContinue=" + curContinue +
                ", totalDays=" + totalDays +
                ", curDays=" + curDays +
                ", lastClickTime='" + lastClickTime + '\'' +
                ", lastFinishDate='" + lastFinishDate + '\'' +
                ", mCalUri='" + mCalUri + '\'' +
                ", remindUri='" + remindUri + '\'' +
                ", isRemind=" + isRemind +
                ", defaultId='" + defaultId + '\'' +
                ", syncState=" + syncState +
                '}';
    }

    /**
     * Second accessor pair for the same mCalUri field that getmCalUri and setmCalUri use, so a
     * write through either pair shows through both.
     */
    public String getMCalUri() {
        return mCalUri;
    }

    public void setMCalUri(String mCalUri) {
        this.mCalUri = mCalUri;
    }
}
