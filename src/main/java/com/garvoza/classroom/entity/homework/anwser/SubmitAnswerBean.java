package com.garvoza.classroom.entity.homework.anwser;

import java.io.Serializable;

/**
 * 关卡答题提交
 */
public class SubmitAnswerBean implements Serializable {
}
