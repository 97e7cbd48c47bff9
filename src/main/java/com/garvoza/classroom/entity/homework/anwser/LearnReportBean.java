package com.garvoza.classroom.entity.homework.anwser;

import java.io.Serializable;

/**
 * 学习上报
 */
public class LearnReportBean implements Serializable {
}
