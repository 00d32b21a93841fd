/*
 * Keeps the platform AudioManager, the known and selected audio devices and a proximity listener
 * for a call. Selecting a device only toggles the speaker phone and records the choice. The
 * speakerMode string and the device set are kept for callers and are not read here.
 */
package com.lanreto.apprtc;

import android.content.Context;
import android.media.AudioManager;

import java.util.HashSet;

/**
 * Routes call audio to the speaker phone, a headset or the earpiece. The proximity listener is
 * kept so that automatic mode can switch devices on the thread that built it.
 */
public final class AppRTCAudioManager {
  public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }

  /**
   * Receivers of audio routing events.
   */
  public interface AudioManagerEvents {
  }

  public final AudioManager audioManager;
  /**
   * "auto" lets the proximity handling pick the device; any other value keeps the chosen one.
   */
  public String speakerMode = "auto";
  public final HashSet<AudioDevice> audioDevices = new HashSet<>();
  /**
   * Starts as NONE until selectAudioDevice is called.
   */
  public AudioDevice selectedAudioDevice = AudioDevice.NONE;
  public final ProximitySensorListener proximitySensor;

  public AppRTCAudioManager(Context context, Runnable onProximityChange) {
    this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    this.proximitySensor = new ProximitySensorListener(context, onProximityChange);
  }

  /**
   * The speaker phone is switched on only for SPEAKER_PHONE; every other device turns it off.
   */
  public void selectAudioDevice(AudioDevice device) {
    // Any value but SPEAKER_PHONE, NONE included, turns the speaker off before the choice is
    // recorded.
    audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
    selectedAudioDevice = device;
  }
}
