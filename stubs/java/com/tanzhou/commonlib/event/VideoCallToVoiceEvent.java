// Stand-in for the maker's common library (com.tanzhou.commonlib, served by no registry): the video call turns into a voice call.
package com.tanzhou.commonlib.event;

public class VideoCallToVoiceEvent {
}
