/*
 * Plain record of a recommended questionnaire holding an id, type, creation time, recommend and
 * status codes, title, age range and sex, each with a getter and setter. The fields are
 * package-private, so code outside com.syvavel.phone.model reaches them only through the
 * accessors.
 */
package com.syvavel.phone.model;

/**@ClassName:Questionnaire
 **@Description:推荐问题
 */
public class Questionnaire {

    String questionnaire_id;
    int questionnaire_type; //哪一种类型
    /**
     * Kept as a String and never parsed here.
     */
    String create_time;
    int recommend; //是否推荐
    int status; //状态
    String title;
    /**
     * Both age bounds start at 0, and the setters impose no order between start_age and end_age.
     */
    int start_age;
    int end_age;
    /**
     * Null until setSex is called.
     */
    String sex; //性别

    public String getQuestionnaire_id() {
        return questionnaire_id;
    }

    public void setQuestionnaire_id(String questionnaire_id) {
        this.questionnaire_id = questionnaire_id;
    }

    public int getQuestionnaire_type() {
        return questionnaire_type;
    }

    public void setQuestionnaire_type(int questionnaire_type) {
        this.questionnaire_type = questionnaire_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStart_age() {
        return start_age;
    }

    public void setStart_age(int start_age) {
        this.start_age = start_age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getEnd_age() {
        return end_age;
    }

    public void setEnd_age(int end_age) {
        this.end_age = end_age;
    }
}
