/*
 * Groups a running battle's Battle record, current Question, both Users, timing counters, a Timer
 * and the two ready flags; timer and robotJoinTime are declared transient.
 */
package com.syvavel.phone.model;

import java.util.Timer;

public class BattleElement {

    public User startUser;
    public User receptUser;
    public Battle battle;
    public Question question;
    public long lastRecordTime; //上一次的毫秒
    public long passTime = 0;
    public int answerPassTime;
    public transient Timer timer;
    public transient long robotJoinTime; //接入机器人时间
    public boolean user1_ready;
    public boolean user2_ready;

}
