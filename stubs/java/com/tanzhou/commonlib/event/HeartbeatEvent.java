// Stand-in for the maker's common library (com.tanzhou.commonlib, served by no registry): starts (report) or stops the call heartbeat.
package com.tanzhou.commonlib.event;

public class HeartbeatEvent {
    public boolean report;

    public HeartbeatEvent(boolean report, boolean hangUp) {
        this.report = report;
    }

    public boolean isReport() {
        return report;
    }
}
