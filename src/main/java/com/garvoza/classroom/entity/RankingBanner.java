package com.garvoza.classroom.entity;

import java.io.Serializable;

/**
 * 打卡排行头图
 */
public class RankingBanner implements Serializable {
}
