package com.garvoza.classroom.entity.citydata;

import java.io.Serializable;

/**
 * 区县
 */
public class AreaDTO implements Serializable {
}
