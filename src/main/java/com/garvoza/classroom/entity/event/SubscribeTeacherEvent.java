/*
 * Empty marker type with no fields, so only its class carries meaning.
 */
package com.garvoza.classroom.entity.event;

public class SubscribeTeacherEvent {
}
