/*
 * Holds one questionnaire's data as twelve plain fields with getters and setters, and is
 * Serializable so instances can be passed through Java serialization. No field is transient, so
 * all twelve are serialized. The setters store values exactly as given, and no relation between
 * fields, such as start_age against end_age, is checked here.
 */
package com.syvavel.phone.model;

import java.io.Serializable;

public class UserQuestionnaire implements Serializable {

    /**
     * Fields are package-private, so code in the same package can read or write them directly and
     * bypass the setters.
     */
    int questionnaire_type;
    String questionnaire_id;
    String create_time;
    int remain;
    int limited;
    int filled;
    int recommend;
    /**
     * sex is kept as a String here, while User stores sex as an int, so values must be converted
     * when moving between the two.
     */
    String sex;
    int gold;
    int start_age;
    int end_age;
    String title;

    public String getQuestionnaire_id(){
        return questionnaire_id;
    }
    public void setQuestionnaire_id(String questionnaire_id){
        this.questionnaire_id = questionnaire_id;
    }
    public int getQuestionnaire_type(){
        return questionnaire_type;
    }
    /**
     * The parameter is named type but is written to questionnaire_type.
     */
    public void setQuestionnaire_type(int type){
        this.questionnaire_type = type;
    }
    public String getCreate_time(){
        return create_time;
    }
    public void setCreate_time(String create_time){
        this.create_time = create_time;
    }
    public int getRemain(){
        return remain;
    }
    public void setRemain(int remain){
        this.remain = remain;
    }
    public int getLimited(){
        return limited;
    }
    public void setLimited(int limited){
        this.limited = limited;
    }

    public int getFilled() {
        return filled;
    }

    public void setFilled(int filled) {
        this.filled = filled;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getStart_age() {
        return start_age;
    }

    public void setStart_age(int start_age) {
        this.start_age = start_age;
    }

    public int getEnd_age() {
        return end_age;
    }

    public void setEnd_age(int end_age) {
        this.end_age = end_age;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
