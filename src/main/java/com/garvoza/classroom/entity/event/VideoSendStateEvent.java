/*
 * Carries an id and an int videoState set at construction, plus a videoUrl that only setVideoUrl
 * or a direct field write fills; until then it is null.
 */
package com.garvoza.classroom.entity.event;

public class VideoSendStateEvent {

    public String id;
    public int videoState;
    public String videoUrl;

    public VideoSendStateEvent(String id, int videoState) {
        this.id = id;
        this.videoState = videoState;
    }

    public String getId() {
        return id;
    }

    public int getVideoState() {
        return videoState;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
