/*
 * One homework question: id, an int type, title, annexType with annexUrl, the user's myAnswer next
 * to answer, and analysis. The class defines no meaning for the int codes type and annexType, and
 * unset they read 0.
 */
package com.garvoza.classroom.entity.homework.anwser;

import java.io.Serializable;

/**
 * 作业题目
 */
public class CourseQuestionListBean implements Serializable {

    public String id;
    public int type;
    public String title;
    public int annexType;
    public String annexUrl;
    /**
     * myAnswer and answer are separate strings; nothing here compares them.
     */
    public String myAnswer;
    public String answer;
    public String analysis;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getAnnexType() {
        return annexType;
    }

    public String getAnnexUrl() {
        return annexUrl;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnalysis() {
        return analysis;
    }
}
