/*
 * Carries two ints, type and fragmentType, both changeable after construction through setters,
 * with no named values or range checks for either.
 */
package com.garvoza.classroom.entity.event;

public class SwitchRankingFragmentEvent {

    public int type;

    public int fragmentType;

    public SwitchRankingFragmentEvent(int type, int fragmentType) {
        this.type = type;
        this.fragmentType = fragmentType;
    }

    public int getFragmentType() {
        return fragmentType;
    }

    public int getType() {
        return type;
    }

    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
