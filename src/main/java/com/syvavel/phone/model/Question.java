/*
 * Public fields of one question; all its choices sit together in the single options string.
 */
package com.syvavel.phone.model;

/**
 * One question of a questionnaire: question_type 2 is answered by typing, the others by picking one of the ";"-separated options.
 */
public class Question {
    public String question_id;
    public String questionnaire_id;
    public String title;
    public int question_type;
    public String options;
}
