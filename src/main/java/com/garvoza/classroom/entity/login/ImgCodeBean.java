package com.garvoza.classroom.entity.login;

import java.io.Serializable;

/**
 * 图形验证码
 */
public class ImgCodeBean implements Serializable {
}
