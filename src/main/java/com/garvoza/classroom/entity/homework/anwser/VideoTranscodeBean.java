package com.garvoza.classroom.entity.homework.anwser;

import java.io.Serializable;

/**
 * 视频转码
 */
public class VideoTranscodeBean implements Serializable {
}
