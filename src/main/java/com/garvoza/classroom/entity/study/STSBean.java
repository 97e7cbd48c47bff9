package com.garvoza.classroom.entity.study;

import java.io.Serializable;

/**
 * 上传凭证
 */
public class STSBean implements Serializable {
}
