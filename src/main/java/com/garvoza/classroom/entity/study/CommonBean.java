package com.garvoza.classroom.entity.study;

import java.io.Serializable;

/**
 * 审核配置
 */
public class CommonBean implements Serializable {
}
