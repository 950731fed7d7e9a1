/*
 * Holds one user's profile, social counts, level, sign-in, invite, quota and balance figures as
 * mutable fields. Most fields are public and can also be reached through getters and setters. An
 * instance is built either empty or through the all-values constructor. The level field drives the
 * derived views: getBigLevel and getSmallLevel split it into tens and units, levelToStr and
 * smallLevelStr turn those into a tier label with a star count, and dealRobotAI uses both the tens
 * digit and the raw level to fill answerTime and rightRate.
 */
package com.syvavel.phone.model;

import com.aleck.microtalk.utils.LogUtils;
import com.syvavel.phone.utils.MathUtils;

import java.util.Date;

public class User {

    /**
     * Because these fields are public, code elsewhere can write them directly without passing
     * through the setters, so a setter is not the only path that changes this object's state.
     */
    public long id;
    public String user_id;
    public String user_name;
    public String head_img;
    public String locale;
    public String create_time;
    public String last_login_time;
    /**
     * Read by getBigLevel, getSmallLevel and dealRobotAI; dealRobotAI indexes its weight table by
     * level / 10, so there level must lie between 0 and 59.
     */
    public int level;
    public int follow_total;
    public int be_follow_total;
    public int exp;
    public String back_wall;
    public int isFollowed;
    public int new_msg_num;
    public int sex;
    public int show_id;
    public String tips;
    public int energy;

    public int rank_exp;
    public int rank_gold;

    public int getRank_exp() {
        return rank_exp;
    }

    public void setRank_exp(int rank_exp) {
        this.rank_exp = rank_exp;
    }

    public int getRank_gold() {
        return rank_gold;
    }

    public void setRank_gold(int rank_gold) {
        this.rank_gold = rank_gold;
    }

    public String next_resume_time;
    public int battle_win_times;
    public int battle_lose_times;
    public String phone;
    public String reg_ip;
    public int loginType;
    public String birthday;
    public String inviteCode;
    public String beInviteCode;
    public int continue_sign;
    public int totalSign;
    public int inviteTotal;
    public int is_sign_in;
    public int isActive;

    public int total_amount;
    public int answer_total;

    public int getMax_energy() {
        return max_energy;
    }

    public void setMax_energy(int max_energy) {
        this.max_energy = max_energy;
    }

    public int max_energy;
    public int dts;

    public int getDts() {
        return dts;
    }

    public String getDev_token() {
        return dev_token;
    }

    public void setDev_token(String dev_token) {
        this.dev_token = dev_token;
    }

    public String dev_token;


    public void setDts(int dts) {
        this.dts = dts;
    }

    public int balance;
    public String last_reward;
    /**
     * Unlike their neighbours these two are private, so only their accessors and the full
     * constructor can set them; the constructor receives them as dailyQuota and limitedQuota.
     */
    private int dailer_quota;
    private int limited_quota;

    public String getLast_reward() {
        return last_reward;
    }

    public void setLast_reward(String last_reward) {
        this.last_reward = last_reward;
    }

    public int getDailer_quota() {
        return dailer_quota;
    }

    public void setDailer_quota(int dailer_quota) {
        this.dailer_quota = dailer_quota;
    }

    public int getLimited_quota() {
        return limited_quota;
    }

    public void setLimited_quota(int limited_quota) {
        this.limited_quota = limited_quota;
    }

    public User() {

    }

    /**
     * Copies each argument into the field of the same meaning, with dailyQuota and limitedQuota
     * going to dailer_quota and limited_quota. Fields with no matching parameter keep their Java
     * defaults: max_energy, dts, dev_token, last_reward, openId, code, the QQ fields,
     * next_gold_time, answerTime and rightRate.
     */
    public User(long id, String user_id, String user_name, String head_img, String locale, String create_time, String last_login_time, int level, int follow_total, int be_follow_total, int exp, String back_wall, int isFollowed, int new_msg_num, int sex, int show_id, String tips, int dailyQuota, int limitedQuota, int energy, String next_resume_time, int battle_win_times, int battle_lose_times, String phone, String reg_ip, int loginType, String birthday, String inviteCode, String beInviteCode, int continue_sign, int totalSign, int inviteTotal, int is_sign_in, int isActive, int total_amount, int balance, int rank_exp, int rank_gold, int continueAnswerTaskTimes,int isVip,int is_robot,int answer_total) {
        this.id = id;
        this.user_id = user_id;
        this.user_name = user_name;
        this.head_img = head_img;
        this.locale = locale;
        this.create_time = create_time;
        this.last_login_time = last_login_time;
        this.level = level;
        this.follow_total = follow_total;
        this.be_follow_total = be_follow_total;
        this.exp = exp;
        this.back_wall = back_wall;
        this.isFollowed = isFollowed;
        this.new_msg_num = new_msg_num;
        this.sex = sex;
        this.show_id = show_id;
        this.tips = tips;
        this.dailer_quota = dailyQuota;
        this.limited_quota = limitedQuota;
        this.energy = energy;
        this.next_resume_time = next_resume_time;
        this.battle_win_times = battle_win_times;
        this.battle_lose_times = battle_lose_times;
        this.phone = phone;
        this.reg_ip = reg_ip;
        this.loginType = loginType;
        this.birthday = birthday;
        this.inviteCode = inviteCode;
        this.beInviteCode = beInviteCode;
        this.continue_sign = continue_sign;
        this.totalSign = totalSign;
        this.inviteTotal = inviteTotal;
        this.is_sign_in = is_sign_in;
        this.isActive = isActive;
        this.total_amount = total_amount;
        this.balance = balance;
        this.rank_exp = rank_exp;
        this.rank_gold = rank_gold;
        // Overwrites the field's own = 0 initializer, which has already run by the time the
        // constructor body starts.
        this.continueAnswerTaskTimes= continueAnswerTaskTimes;
        this.isVip = isVip;
        this.is_robot = is_robot;
        this.answer_total = answer_total;
    }

    public int getContinueAnswerTaskTimes() {
        return continueAnswerTaskTimes;
    }

    public void setContinueAnswerTaskTimes(int continueAnswerTaskTimes) {
        this.continueAnswerTaskTimes = continueAnswerTaskTimes;
    }

    public int getIs_robot() {
        return is_robot;
    }

    public void setIs_robot(int is_robot) {
        this.is_robot = is_robot;
    }

    /**
     * The explicit 0 matches the int default; the no-argument constructor leaves it at 0, and the
     * full constructor replaces it afterwards.
     */
    public int continueAnswerTaskTimes = 0;
    public int isVip;
    public int is_robot;

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getInviteTotal() {
        return inviteTotal;
    }

    public void setInviteTotal(int inviteTotal) {
        this.inviteTotal = inviteTotal;
    }

    public int getIs_sign_in() {
        return is_sign_in;
    }

    public void setIs_sign_in(int is_sign_in) {
        this.is_sign_in = is_sign_in;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public String getNext_resume_time() {
        return next_resume_time;
    }

    public void setNext_resume_time(String next_resume_time) {
        this.next_resume_time = next_resume_time;
    }

    /** 回答时间 单位ms */
    public transient int answerTime;

    /**
     * Holds whatever dealRobotAI or setAnswerTime last stored, and is 0 before either runs.
     */
    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    /** 正确率(百分比, 最大95) */
    public transient int rightRate;

    /**
     * The 95 cap noted on the field is applied only inside dealRobotAI; setRightRate stores any
     * value unchanged.
     */
    public int getRightRate() {
        return rightRate;
    }

    public void setRightRate(int rightRate) {
        this.rightRate = rightRate;
    }

    /** 下一次领取小金币时间 */
    public Date next_gold_time;

    /**
     * Returns the stored Date reference itself, so a caller that mutates it changes this user's
     * value as well.
     */
    public Date getNext_gold_time() {
        return next_gold_time;
    }

    public void setNext_gold_time(Date next_gold_time) {
        this.next_gold_time = next_gold_time;
    }

    public int getBattle_win_times() {
        return battle_win_times;
    }

    public void setBattle_win_times(int battle_win_times) {
        this.battle_win_times = battle_win_times;
    }

    public int getBattle_lose_times() {
        return battle_lose_times;
    }

    public void setBattle_lose_times(int battle_lose_times) {
        this.battle_lose_times = battle_lose_times;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFollow_total() {
        return follow_total;
    }

    public void setFollow_total(int follow_total) {
        this.follow_total = follow_total;
    }

    public int getBe_follow_total() {
        return be_follow_total;
    }

    public void setBe_follow_total(int be_follow_total) {
        this.be_follow_total = be_follow_total;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public String getBack_wall() {
        return back_wall;
    }

    public void setBack_wall(String back_wall) {
        this.back_wall = back_wall;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getNew_msg_num() {
        return new_msg_num;
    }

    public void setNew_msg_num(int new_msg_num) {
        this.new_msg_num = new_msg_num;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getShow_id() {
        return show_id;
    }

    public void setShow_id(int show_id) {
        this.show_id = show_id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String openId;
    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQq_access_token() {
        return qq_access_token;
    }

    public void setQq_access_token(String qq_access_token) {
        this.qq_access_token = qq_access_token;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public String qq_access_token;
    public String qq_openid;

    public String getReg_ip() {
        return reg_ip;
    }

    public void setReg_ip(String reg_ip) {
        this.reg_ip = reg_ip;
    }

    public int getContinue_sign() {
        return continue_sign;
    }

    public void setContinue_sign(int continue_sign) {
        this.continue_sign = continue_sign;
    }

    public int getTotalSign() {
        return totalSign;
    }

    public void setTotalSign(int totalSign) {
        this.totalSign = totalSign;
    }


    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getBeInviteCode() {
        return beInviteCode;
    }

    public void setBeInviteCode(String beInviteCode) {
        this.beInviteCode = beInviteCode;
    }


    public int getAnswer_total() {
        return answer_total;
    }

    public void setAnswer_total(int answer_total) {
        this.answer_total = answer_total;
    }

    /**
     * Integer division drops the units digit: level 37 gives 3 and level 9 gives 0. Because Java
     * division rounds toward zero, levels -9 to -1 also give 0.
     */
    public int getBigLevel(){
        return level/10;
    }

    /**
     * Remainder of level by 10, so level 37 gives 7. For a negative level Java's remainder is
     * negative (-5 gives -5), and smallLevelStr maps that to an empty string.
     */
    public int getSmallLevel(){
        return level%10;
    }
    /**
     * Picks one of six tier labels from the tens digit and appends smallLevelStr; level 37 gives
     * the label at index 3 followed by "7星". A tens digit outside 0 to 5, as with level 60 or
     * above, falls through to the empty string with no star suffix at all.
     */
    public String levelToStr(){
        switch (getBigLevel()){
            case 0:
                return "青铜"+smallLevelStr();
            case 1:
                return "白银"+smallLevelStr();
            case 2:
                return "黄金"+smallLevelStr();
            case 3:
                return "铂金"+smallLevelStr();
            case 4:
                return "钻石"+smallLevelStr();
            case 5:
                return "王者"+smallLevelStr();
        }
        return "";

    }

    public String smallLevelStr(){

        // Each units digit from 0 to 9 has its own star text, so only a negative remainder reaches
        // the empty-string return below.
        switch (getSmallLevel()){
            case 0:
                return "0星";
            case 1:
                return "1星";
            case 2:
                return "2星";
            case 3:
                return "3星";
            case 4:
                return "4星";
            case 5:
                return "5星";
            case 6:
                return "6星";
            case 7:
                return "7星";
            case 8:
                return "8星";
            case 9:
                return "9星";
        }
        return "";

    }


    /**
     * 机器人AI触发
     *
     * 说明:
     *  机器人AI根据机器人等级和概率, 随机生成回答时间和正确率
     */
    public void dealRobotAI() {

        // Row index is level / 10 and each row's three entries are the percent chances of the
        // three answer-time bands in timeout. Every row sums to 100, so the selection loop below
        // always picks a band.
        int[][] prop = {// 概率(如80, 80%)
                {10, 10, 80, },
                {15, 15, 70, },
                {20, 25, 55, },
                {30, 30, 40, },
                {50, 30, 20, },
                {60, 30, 10, },
        };

        // Rows are indexed by the band picked from prop, not by level; each holds a base and a
        // span in ms.
        int[][] timeout = {// 回答时间 = 第一项 + 随机(0~第二项) ms
                {1000, 3000, },
                {3000, 4000, },
                {4000, 6000, },
        };

        // Throws ArrayIndexOutOfBoundsException when getBigLevel is outside 0 to 5, for example at
        // level 60 or above.
        int[] pp = prop[getBigLevel()];
        // One draw out of 100 picks the time band by the row's weights, which sum to 100: row 0
        // gives band 0 10%, band 1 10% and band 2 80%.
        int draw = (int) (Math.random() * 100);
        // Subtracts each weight in turn until the draw goes negative. For example, with row 0 and
        // a draw of 15: 15 - 10 = 5 stays in band 0's range, 5 - 10 = -5 goes negative, so band 1
        // is chosen. Since the draw is at most 99 and the weights total 100, the break is always
        // reached.
        for (int i = 0; i < 3; i++) {
            draw -= pp[i];
            if (draw < 0) {
                // Math.random() times the span plus the base gives a value from base up to just
                // under base + span, and the cast truncates. Band 0 therefore yields 1000 to 3999
                // ms, band 1 yields 3000 to 6999 ms, and band 2 yields 4000 to 9999 ms.
                answerTime = (int) (Math.random() * timeout[i][ 1] + timeout[i][0]);
                break;
            }
        }

        // Does not depend on the chosen band. level * 1.5f is float arithmetic, 20 is added,
        // Math.min caps the result at 95, and the int cast truncates. So level 25 gives 57 (from
        // 57.5), level 30 gives 65, and any level from 50 up gives 95.
        rightRate = (int) Math.min(95, level * 1.5f + 20);

        // Only answerTime is logged, through LogUtils' debug call; rightRate is not.
        LogUtils.INSTANCE.d("回答时间 => " + answerTime);

    }


    @Override
    public String toString() {
        // Concatenates most fields into one string. It leaves out dailer_quota, limited_quota,
        // max_energy, dts, dev_token, last_reward, rank_exp, rank_gold and answer_total, and it
        // uses camelCase labels for continue_sign and is_sign_in.
        return "User{" +
                "id=" + id +
                ", user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", head_img='" + head_img + '\'' +
                ", locale='" + locale + '\'' +
                ", create_time='" + create_time + '\'' +
                ", last_login_time='" + last_login_time + '\'' +
                ", level=" + level +
                ", follow_total=" + follow_total +
                ", be_follow_total=" + be_follow_total +
                ", exp=" + exp +
                ", back_wall='" + back_wall + '\'' +
                ", isFollowed=" + isFollowed +
                ", new_msg_num=" + new_msg_num +
                ", sex=" + sex +
                ", show_id=" + show_id +
                ", tips='" + tips + '\'' +
                ", energy=" + energy +
                ", next_resume_time='" + next_resume_time + '\'' +
                ", battle_win_times=" + battle_win_times +
                ", battle_lose_times=" + battle_lose_times +
                ", phone='" + phone + '\'' +
                ", reg_ip='" + reg_ip + '\'' +
                ", loginType=" + loginType +
                ", openId='" + openId + '\'' +
                ", code='" + code + '\'' +
                ", birthday='" + birthday + '\'' +
                ", qq_access_token='" + qq_access_token + '\'' +
                ", qq_openid='" + qq_openid + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", beInviteCode='" + beInviteCode + '\'' +
                ", continueSign=" + continue_sign +
                ", totalSign=" + totalSign +
                ", inviteTotal=" + inviteTotal +
                ", isSignIn=" + is_sign_in +
                ", isActive=" + isActive +
                ", total_amount=" + total_amount +
                ", balance=" + balance +
                ", continueAnswerTaskTimes=" + continueAnswerTaskTimes +
                ", isVip=" + isVip +
                ", is_robot=" + is_robot +
                ", answerTime=" + answerTime +
                ", rightRate=" + rightRate +
                ", next_gold_time=" + next_gold_time +
                '}';
    }
}
