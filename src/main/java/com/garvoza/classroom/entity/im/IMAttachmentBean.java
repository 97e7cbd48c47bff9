/*
 * Holds the file attachment's name as its only field.
 */
package com.garvoza.classroom.entity.im;

import java.io.Serializable;

/**
 * 文件消息附件
 */
public class IMAttachmentBean implements Serializable {

    public String name;

    public String getName() {
        return name;
    }
}
