package com.garvoza.classroom.entity;

import java.io.Serializable;

/**
 * 打卡分享信息
 */
public class ClockInfo implements Serializable {
}
