/*
 * Holds one city node of a nested region tree as Gson maps it from JSON: the "label" value lands
 * in city, "id" in id, and the "children" array becomes the area list.
 */
package com.garvoza.classroom.entity.citydata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CityDTO implements Serializable {

    @SerializedName("label")
    public String city;
    @SerializedName("id")
    public String id;
    @SerializedName("children")
    public List<AreaDTO> AreaList;

    public List<AreaDTO> getAreaList() {
        return AreaList;
    }

    public String getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public void setAreaList(List<AreaDTO> areaList) {
        AreaList = areaList;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(String id) {
        this.id = id;
    }
}
