package com.garvoza.classroom.entity.citydata;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 区县
 */
public class AreaDTO implements Serializable {

    @SerializedName("label")
    public String area;
    public String id;

    public String getArea() {
        return area;
    }

    public String getId() {
        return id;
    }
}
