/*
 * Carries one audio player state code; the constructor and setter accept any int without checking
 * it against the constants below.
 */
package com.garvoza.classroom.entity.event;

public class AudioStateEvent {

    public static final int PREPARE = 2001;
    public static final int PREPAREFINISH = 3001;
    public static final int PLAYSTART = 4001;
    public static final int PLAYPAUSE = 5001;
    public static final int PLAYSTOP = 6001;
    public static final int PLAYFINISH = 7001;
    public static final int PLAYERROR = 8001;
    public static final int ONPAUSE = 9001;

    /**
     * Compare against the constants by value; none of them is zero, so an unset 0 matches no
     * state.
     */
    public int currentState;

    public AudioStateEvent(int currentState) {
        this.currentState = currentState;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }
}
