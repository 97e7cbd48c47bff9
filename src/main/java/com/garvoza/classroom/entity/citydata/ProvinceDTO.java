/*
 * Top level of the label/id/children JSON tree: Gson fills province from "label" and cityList from
 * "children", each child a CityDTO whose own children hold areas, so one parse builds all three
 * levels.
 */
package com.garvoza.classroom.entity.citydata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProvinceDTO implements Serializable {

    @SerializedName("label")
    public String province;
    @SerializedName("id")
    public String id;
    @SerializedName("children")
    public List<CityDTO> cityList;

    public List<CityDTO> getCityList() {
        return cityList;
    }

    public String getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public void setCityList(List<CityDTO> cityList) {
        this.cityList = cityList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

}
