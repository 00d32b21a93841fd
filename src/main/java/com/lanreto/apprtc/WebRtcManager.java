/*
 * Process-wide holder, reached through the static instance, of the WebRTC factory and the local
 * camera and microphone tracks. initialize must run before the create methods, since they call
 * factory; InitFactoryRunnable copies that same factory into each PeerConnectionClient.
 * createLocalVideoTrack swaps capturers and builds the video source and track under lock, then
 * calls createLocalAudioTrack, which takes lock again for the audio source and track.
 */
package com.lanreto.apprtc;

import android.os.Build;


import com.lanreto.livechat.MiApp;

import java.util.ArrayList;
import java.util.Random;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.Loggable;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;
import org.webrtc.voiceengine.WebRtcAudioManager;
import org.webrtc.voiceengine.WebRtcAudioUtils;

public final class WebRtcManager {
  public static final WebRtcManager instance = new WebRtcManager();

  public final ArrayList items = new ArrayList<>();
  public AudioTrack localAudioTrack;
  public boolean initialized = false;
  public PeerConnectionFactory factory;
  public MediaStream localStream;
  public VideoSource videoSource;
  public VideoTrack localVideoTrack;
  public AudioSource audioSource;
  public VideoCapturer videoCapturer;
  private SurfaceTextureHelper captureHelper;
  /**
   * Guards capture teardown and source and track creation; the videoCapturer field itself is
   * reassigned before this lock is taken.
   */
  public final Object lock = new Object();

  public final void initialize(MiApp app, EglBase.Context context, Loggable logForwarder) {
    // Global PeerConnectionFactory setup runs once per process, but the device module and factory
    // below are rebuilt and replace factory on every call.
    if (!initialized) {
      WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
      WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
      WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true);
      WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);

      PeerConnectionFactory.InitializationOptions options = PeerConnectionFactory
          .InitializationOptions
          .builder(app.getApplicationContext())
          .setFieldTrials("WebRTC-IntelVP8/Enabled/WebRTC-MediaTekH264/Enabled/")
          .setEnableInternalTracer(true)
          .setInjectableLogger(logForwarder, Logging.Severity.LS_INFO)
          .createInitializationOptions();

      PeerConnectionFactory.initialize(options);

      initialized = true;
    }

    AudioDeviceModule audioModule = JavaAudioDeviceModule
        .builder(app)
        .setUseHardwareAcousticEchoCanceler(true)
        .setUseHardwareNoiseSuppressor(true)
        .setAudioRecordErrorCallback(new AudioRecordErrorListener())
        .setAudioTrackErrorCallback(new AudioTrackErrorListener())
        .createAudioDeviceModule();

    // The two true flags enable the Intel VP8 encoder and H.264 High Profile; the EGL context is
    // shared with the hardware codecs.
    DefaultVideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(context, true, true);
    DefaultVideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(context);
    PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
    // A zero mask ignores no network adapter types; encryption and the network monitor stay
    // enabled.
    options.networkIgnoreMask = 0;
    options.disableEncryption = false;
    options.disableNetworkMonitor = false;

    this.factory = PeerConnectionFactory
        .builder()
        .setOptions(options)
        .setAudioDeviceModule(audioModule)
        .setVideoEncoderFactory(encoderFactory)
        .setVideoDecoderFactory(decoderFactory)
        .createPeerConnectionFactory();
  }

  public final void createLocalVideoTrack(VideoCapturer capturer, MiApp app, EglBase eglbase) {
    VideoCapturer newCapturer = capturer;
    if (newCapturer == null) {
      newCapturer = CameraCapturerFactory.createFrontCameraCapturer();
    }
    VideoCapturer oldCapturer = videoCapturer;
    videoCapturer = newCapturer;

    // Both track ids share this random prefix: e.g. nextInt returning 42 gives Local42v0 and
    // Local42a0, and a draw of -7 gives Local-7v0.
    String Id = "Local" + (new Random()).nextInt();
    SurfaceTextureHelper helper;

    synchronized (lock) {
      // Stops the previous capture and disposes its texture helper before the new source and
      // helper are made.
      releaseCapture(oldCapturer, newCapturer);
      videoSource = factory.createVideoSource(false);
      helper = SurfaceTextureHelper.create("CaptureThread", eglbase.getEglBaseContext());
      captureHelper = helper;
      newCapturer.initialize(helper, app.getApplicationContext(), videoSource.getCapturerObserver());
      // Boards reporting m3note capture at 1920x1080; every other board gets 640x480, both at 20
      // frames per second.
      if (Build.BOARD.equals("m3note")) {
        newCapturer.startCapture(1920, 1080, 20);
      } else {
        newCapturer.startCapture(640, 480, 20);
      }

      localVideoTrack = factory.createVideoTrack(Id + "v0", videoSource);
      localVideoTrack.setEnabled(true);
    }

    createLocalAudioTrack(Id);
  }

  /**
   * Called with lock held; the old capturer is disposed only when it differs from the new one, so
   * passing the current capturer again stops it but keeps it for reuse.
   */
  private void releaseCapture(VideoCapturer oldCapturer, VideoCapturer newCapturer) {
    if (oldCapturer != null) {
      try {
        oldCapturer.stopCapture();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      if (oldCapturer != newCapturer) {
        oldCapturer.dispose();
      }
    }
    if (captureHelper != null) {
      captureHelper.dispose();
      captureHelper = null;
    }
  }

  public final void createLocalAudioTrack(String id) {
    synchronized (lock) {
      // Each constraint is mandatory and set to false, switching off those processing options for
      // this source, while initialize separately asks the device module for hardware echo
      // cancelling and noise suppression.
      MediaConstraints audioConstraints = new MediaConstraints();
      audioConstraints.mandatory.add(
          new MediaConstraints.KeyValuePair("googEchoCancellation", "false"));
      audioConstraints.mandatory.add(
          new MediaConstraints.KeyValuePair("googAutoGainControl", "false"));
      audioConstraints.mandatory.add(
          new MediaConstraints.KeyValuePair("googHighpassFilter", "false"));
      audioConstraints.mandatory.add(
          new MediaConstraints.KeyValuePair("googNoiseSuppression", "false"));
      audioConstraints.mandatory.add(
          new MediaConstraints.KeyValuePair("echoCancellation", "false"));
      audioSource = factory.createAudioSource(audioConstraints);
      localAudioTrack = factory.createAudioTrack(id + "a0", audioSource);
      localAudioTrack.setEnabled(true);
    }
  }
}
