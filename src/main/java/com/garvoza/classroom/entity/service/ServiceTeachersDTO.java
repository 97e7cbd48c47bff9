/*
 * A teacher offered for a service, with two separate identifiers (id and empId), showName,
 * headerIcon, initTutorsNum and subjects. The tags exist both as one string, tags, and as a list,
 * tagsList.
 */
package com.garvoza.classroom.entity.service;

import java.io.Serializable;
import java.util.List;

/**
 * 服务老师
 */
public class ServiceTeachersDTO implements Serializable {

    public String id;
    public String empId;
    public String showName;
    public String headerIcon;
    public int initTutorsNum;
    public List<String> subjects;
    /**
     * tags and tagsList are independent fields; nothing here derives one from the other, so they
     * can disagree.
     */
    public String tags;
    public List<String> tagsList;

    public String getId() {
        return id;
    }

    public String getEmpId() {
        return empId;
    }

    public String getShowName() {
        return showName;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public int getInitTutorsNum() {
        return initTutorsNum;
    }

    public List<String> getSubjects() {
        return subjects;
    }

    public String getTags() {
        return tags;
    }

    public List<String> getTagsList() {
        return tagsList;
    }
}
