/*
 * Supplies the audio-record error callbacks that WebRtcManager passes to the JavaAudioDeviceModule
 * builder; each of the three callbacks returns without using its message or error code.
 */
package com.lanreto.apprtc;

import org.webrtc.audio.JavaAudioDeviceModule;

public final class AudioRecordErrorListener implements JavaAudioDeviceModule.AudioRecordErrorCallback {

  @Override
  public final void onWebRtcAudioRecordError(String s) {}

  @Override
  public final void onWebRtcAudioRecordInitError(String s) {}

  @Override
  public final void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode audioRecordStartErrorCode, String s) {}

}
