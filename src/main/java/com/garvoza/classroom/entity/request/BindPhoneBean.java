package com.garvoza.classroom.entity.request;

import java.io.Serializable;

/**
 * 换绑手机
 */
public class BindPhoneBean implements Serializable {
}
