/*
 * Reports recorder news as a type code (StateChange, StateError, SoundSize or RecordResult) plus
 * its data; each constructor fills type and one subset of state, volume and resultFile, leaving
 * the rest at null or 0.
 */
package com.garvoza.classroom.entity.event;

import java.io.File;

public class RecordAudioEvent {

    public static final int IDLE = 20;//空
    public static final int RECORDING = 21;    //录制中
    public static final int PAUSE = 22; //暂停中
    public static final int STOP = 23;    //停止
    public static final int FINISH = 24;  //完结

    public static final int StateChange = 40;
    public static final int StateError = 41;
    public static final int SoundSize = 42;
    public static final int RecordResult = 43;
    public int volume;  //声量
    public File resultFile;
    /**
     * No constructor or setter sets error, so it is only filled by a direct write to the public
     * field.
     */
    public String error;
    /**
     * Holds IDLE through FINISH (20 to 24), apart from the type codes 40 to 43; a type-only event
     * leaves it at 0, which is neither.
     */
    public int state;
    public int type;

    public RecordAudioEvent(int type) {
        this.type = type;
    }

    public RecordAudioEvent(int type, int state) {
        this.state = state;
        this.type = type;
    }

    public RecordAudioEvent(int type, int state, int volume) {
        this.type = type;
        this.state = state;
        this.volume = volume;
    }

    public RecordAudioEvent(int type, File resultFile) {
        this.type = type;
        this.resultFile = resultFile;
    }


    public String getError() {
        return error;
    }

    public File getResultFile() {
        return resultFile;
    }


    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public int getVolume() {
        return volume;
    }

}
