package com.garvoza.classroom.entity.request;

import java.io.Serializable;

/**
 * 审核登录
 */
public class LoginTestParamBean implements Serializable {
}
