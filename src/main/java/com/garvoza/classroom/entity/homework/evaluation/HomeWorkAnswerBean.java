/*
 * Ties one answer string to both its syllabusId and questionId. All three are set together in the
 * constructor and afterwards are only read through getters.
 */
package com.garvoza.classroom.entity.homework.evaluation;

import java.io.Serializable;

/**
 * 提交一道作业题的答案
 */
public class HomeWorkAnswerBean implements Serializable {

    public String syllabusId;
    public String questionId;
    public String answer;

    /**
     * The values are stored as given, with no checks.
     */
    public HomeWorkAnswerBean(String syllabusId, String questionId, String answer) {
        this.syllabusId = syllabusId;
        this.questionId = questionId;
        this.answer = answer;
    }

    public String getSyllabusId() {
        return syllabusId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getAnswer() {
        return answer;
    }
}
