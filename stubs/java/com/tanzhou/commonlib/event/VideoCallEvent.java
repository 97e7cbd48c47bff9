// Stand-in for the maker's common library (com.tanzhou.commonlib, served by no registry): a video call state change.
package com.tanzhou.commonlib.event;

public class VideoCallEvent {
    public int action;

    public VideoCallEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
