/*
 * Supplies the playback-side audio track error callbacks registered in WebRtcManager.initialize;
 * every callback returns without acting on its message or start error code.
 */
package com.lanreto.apprtc;

import org.webrtc.audio.JavaAudioDeviceModule;

public final class AudioTrackErrorListener implements JavaAudioDeviceModule.AudioTrackErrorCallback {

  @Override
  public final void onWebRtcAudioTrackError(String s) {}

  @Override
  public final void onWebRtcAudioTrackInitError(String s) {}

  @Override
  public final void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode audioTrackStartErrorCode, String s) {}

}
