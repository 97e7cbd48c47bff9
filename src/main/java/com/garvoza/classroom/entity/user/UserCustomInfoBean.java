/*
 * Holds a user's profile as parsed by Gson, with location stored both as names and as codes for
 * country, province and city. Some getters fill in missing values for display. An absent account
 * reads as a dash, and city, province and their codes read as an empty string. The remaining
 * getters return the stored field, which may be null. Setters store values as given, so the
 * fallbacks apply only on read.
 */
package com.garvoza.classroom.entity.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *  用户资料
 */
public class UserCustomInfoBean implements Serializable {

    @SerializedName("account")
    public String account;

    @SerializedName("birthDate")
    public String birthDate;

    @SerializedName("city")
    public String city;

    @SerializedName("cityCode")
    public String cityCode;

    @SerializedName("country")
    public String country;

    @SerializedName("countryCode")
    public String countryCode;

    @SerializedName("headimgurl")
    public String headimgurl;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("province")
    public String province;

    @SerializedName("provinceCode")
    public String provinceCode;

    @SerializedName("sex")
    public String sex;

    @SerializedName("uid")
    public String uid;


    /**
     * TextUtils.isEmpty is true for null and for zero length, so a missing or blank account reads
     * as "-" instead of null.
     */
    public String getAccount() {
        return TextUtils.isEmpty(account) ? "-" :account;
    }

    public String getBirthDate() {
        return birthDate;
    }

    /**
     * Returns an empty string rather than null, so callers can set or join the text without a null
     * check; cityCode, province and provinceCode follow the same rule.
     */
    public String getCity() {
        return TextUtils.isEmpty(city) ? "" :city;
    }

    public String getCityCode() {
        return TextUtils.isEmpty(cityCode) ? "" :cityCode;
    }

    /**
     * No fallback here: country and countryCode return null when their keys were absent, unlike
     * the province and city getters.
     */
    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProvince() {
        return TextUtils.isEmpty(province) ? "" :province;
    }

    public String getProvinceCode() {
        return TextUtils.isEmpty(provinceCode) ? "" :provinceCode;
    }

    public String getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
