/*
 * Receives audio focus changes and takes no action on any of them.
 */
package com.lanreto.apprtc;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

  @Override
  public final void onAudioFocusChange(int i) {

  }
}
