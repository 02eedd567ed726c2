/*
 * Decodes one anti-bot question from JSON: its Id, the question text and the list of answer
 * strings, each returned unchanged by a getter.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * An anti-bot question shown at a table, with the answers to choose from.
 */
public class AntiBotQuestionData extends BaseObject implements Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Question")
    private String question;

    /**
     * Stays null when the JSON has no Answers, so callers must check for null before iterating.
     */
    @JsonProperty("Answers")
    private List<String> answers;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getAnswers() {
        return answers;
    }
}
