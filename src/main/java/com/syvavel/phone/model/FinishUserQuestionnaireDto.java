/*
 * Holds the public user and questionnaire ids that form the request body.
 */
package com.syvavel.phone.model;

/**
 * Starts or finishes a questionnaire for a user.
 */
public class FinishUserQuestionnaireDto {
    public String user_id;
    public String questionnaire_id;
}
