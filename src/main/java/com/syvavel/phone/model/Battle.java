/*
 * Mutable record of one two-player battle: the two user ids, the current question, each user's
 * answers, points and right counts, remaining times and the winner. Each new instance gets fresh
 * random battle_id and token values in its constructor. Every field is public, so callers can use
 * the fields directly or go through the getters and setters, which cover only some of the fields.
 */
package com.syvavel.phone.model;

import java.util.UUID;

/**@ClassName:Battle
 **@Description:对战各字段
 **/
public class Battle {

    /**
     * Numeric id, separate from the string battle_id; it stays 0 until setId is called.
     */
    public int id;
    public String battle_id;
    /**
     * Drawn by its own UUID call, independent of battle_id.
     */
    public String token;
    public String create_time;
    public String user_id1;
    public String user_id2;
    public int status; //匹配用户状态
    public int gen_remain_time;//剩余题目生成时间
    public String cur_question_id;//当前问题id
    public int user1_answer;//当前回答答案
    public int user1_right_total;//当前回答对的题目数
    public int user2_right_total;//当前回答对的题目数
    public String winner; //胜者
    public int answer_remain_time; //回答剩余时间
    public int rest_remain_time;
    public int cur_question_num; //当前题目数量
    public int battle_type; //对战类型

    /**
     * Per-round fields start at 0 points and -1 answer time rather than the int default 0 for
     * both.
     */
    public int user1_answer_point = 0; //当前得分
    public int user1_answer_time=-1; //当前答题时间
    public int user1_cur_point=0; //累计得分
    public int user2_cur_point=0;
    /**
     * Starts at -1 from this initializer; the constructor assigns -1 again.
     */
    public int user2_answer = -1; //当前回答答案
    public int user2_answer_time =-1;
    public int user2_answer_point = 0;
    /**
     * Names and head images have no accessors and are reached only through the public fields.
     */
    public String user1_name;
    public String user1_head_img;
    public String user2_name;
    public String user2_head_img;

    /**
     * Sets both current answers to -1 and draws two random UUIDs, so each new Battle gets its own
     * battle_id and token until a setter replaces them.
     */
    public Battle(){
        user1_answer=-1;
        user2_answer =-1;
        token=UUID.randomUUID().toString();
        battle_id=UUID.randomUUID().toString();
    }

    public int getId(){
        return id;
    }

    public void setId(int id){
        this.id=id;
    }

    public String getBattle_id() {
        return battle_id;
    }

    /**
     * Replaces the UUID drawn in the constructor.
     */
    public void setBattle_id(String battle_id) {
        this.battle_id = battle_id;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replaces the UUID drawn in the constructor.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUser_id1() {
        return user_id1;
    }

    public void setUser_id1(String user_id1) {
        this.user_id1 = user_id1;
    }

    public String getUser_id2() {
        return user_id2;
    }

    public void setUser_id2(String user_id2) {
        this.user_id2 = user_id2;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGen_remain_time() {
        return gen_remain_time;
    }

    public void setGen_remain_time(int gen_remain_time) {
        this.gen_remain_time = gen_remain_time;
    }

    public String getCur_question_id() {
        return cur_question_id;
    }

    public void setCur_question_id(String cur_question_id) {
        this.cur_question_id = cur_question_id;
    }

    /**
     * Returns -1 until an answer is set, because the constructor starts it there.
     */
    public int getUser1_answer() {
        return user1_answer;
    }

    public void setUser1_answer(int user1_answer) {
        this.user1_answer = user1_answer;
    }

    /**
     * Returns -1 until set, from both the field initializer and the constructor.
     */
    public int getUser2_answer() {
        return user2_answer;
    }

    public void setUser2_answer(int user2_answer) {
        this.user2_answer = user2_answer;
    }

    public int getUser1_right_total() {
        return user1_right_total;
    }

    public void setUser1_right_total(int user1_right_total) {
        this.user1_right_total = user1_right_total;
    }

    public int getUser2_right_total() {
        return user2_right_total;
    }

    public void setUser2_right_total(int user2_right_total) {
        this.user2_right_total = user2_right_total;
    }

    /**
     * Null until set, because the field has no initializer.
     */
    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public int getAnswer_remain_time() {
        return answer_remain_time;
    }

    public void setAnswer_remain_time(int answer_remain_time) {
        this.answer_remain_time = answer_remain_time;
    }

    public int getCur_question_num() {
        return cur_question_num;
    }

    public void setCur_question_num(int cur_question_num) {
        this.cur_question_num = cur_question_num;
    }

    public int getBattle_type() {
        return battle_type;
    }

    public void setBattle_type(int battle_type) {
        this.battle_type = battle_type;
    }
}
