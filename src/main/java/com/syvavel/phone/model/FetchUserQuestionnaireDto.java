/*
 * Carries the user, questionnaire and type for the questionnaire requests, through getters and
 * setters.
 */
package com.syvavel.phone.model;

/**
 * Asks for the user's questionnaires (type 0 recommended, 1 limited-time; unset for all), or
 * whether the user may fill one (questionnaire_id).
 */
public class FetchUserQuestionnaireDto {
    private String user_id;
    private String questionnaire_id;
    /**
     * Boxed so it can stay null for all questionnaires, which is kept apart from 0, the
     * recommended ones.
     */
    private Integer type;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getQuestionnaire_id() {
        return questionnaire_id;
    }

    public void setQuestionnaire_id(String questionnaire_id) {
        this.questionnaire_id = questionnaire_id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
