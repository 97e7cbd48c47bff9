package com.garvoza.classroom.entity;

import java.io.Serializable;

/**
 * 学习报告弹窗
 */
public class PopBoxBean implements Serializable {
}
