/*
 * Holds one FAQ entry's title and text behind getters and setters; QAAdapter shows the two in a
 * row.
 */
package com.syvavel.phone.model;

/**
 * A question of the FAQ and its answer.
 */
public class QAModel {
    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
