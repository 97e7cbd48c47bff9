/*
 * Carries one level id string, fixed at construction since there is no setter.
 */
package com.garvoza.classroom.entity.event;

public class NoticeCatalogEvent {

    public String levelId;

    public NoticeCatalogEvent(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelId() {
        return levelId;
    }
}
