/*
 * Wraps an MP4 muxer shared by several encoders. It starts the muxer only once every registered
 * encoder has added its track, and drops samples written before the start or after the stop. Every
 * method locks the wrapper, which is also the monitor that encoders and the recorder wait on;
 * starting and stopping call notifyAll to wake them. Sample times written to the video track are
 * copied into the listener, cast to the camera activity, as the recording length.
 */
package media.audio;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.lanreto.livechat.module.camera.MiCameraActivity;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashSet;

import app.io.Logger2;

public final class MuxerWrapper {

	public static interface RecordingListener {
	}

	public final Logger2 log = new Logger2(MuxerWrapper.class.getSimpleName());

	public final RecordingListener listener;
	public final String path;
	public MediaMuxer muxer;
	public final HashSet<BaseEncoder> encoders = new HashSet<>();
	public boolean started = false;
	public boolean stopped = false;
	public int videoTrack = -1;

	public MuxerWrapper(String path, RecordingListener listener) {
		super();
		this.path = path;
		this.listener = listener;

		// An existing output file is deleted first. If the parent path is a plain file it is
		// deleted; otherwise missing directories are created. On an I/O error muxer stays null,
		// and startIfReady later refuses to start.
		try {
			File f = new File(path);
			if(f.exists()) {
				f.delete();
			}

			// create dir if not exist
			File dir = f.getParentFile();
			if(dir.isFile()) {
				dir.delete();
			}
			else if(!dir.exists()) {
				dir.mkdirs();
			}

			this.muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final synchronized int addTrack(MediaFormat format) {
		if(this.started)
			throw new IllegalStateException("muxer already started");
		int track = 0;
		try {
			track = this.muxer.addTrack(format);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		if(format.getString(MediaFormat.KEY_MIME).startsWith("video/"))
			this.videoTrack = track;
		return track;
	}

	public synchronized final boolean hasPendingWork() {
		return false;
	}

	public synchronized final boolean isStarted() {
		return this.started;
	}

	public synchronized final boolean isStopped() {
		return this.stopped;
	}

	public synchronized final void startIfReady(BaseEncoder enc) {
		if(this.started) {
			this.log.error("muxer already started");
			return;
		}
		if(this.muxer == null) {
			this.log.error("muxer not created");
			return;
		}
		// Marks the caller as having its track. The start goes ahead only when every registered
		// encoder is at state 1.
		enc.state = 1;
		for(BaseEncoder e : this.encoders) {
			if(e.state != 1)
				return;
		}

		// now all added
		for(BaseEncoder e : this.encoders) {
			e.state = 2;
		}
		this.muxer.start();
		this.started = true;
		this.notifyAll();
		if(this.listener != null)
			((MiCameraActivity)this.listener).videoLength = 0;
	}

	public synchronized final void stop() {
		this.stopped = true;
		for(BaseEncoder enc : this.encoders) {
			enc.onStop();
		}
		this.notifyAll();
	}

	public synchronized final void writeSample(int track, ByteBuffer buf, MediaCodec.BufferInfo info) {
		if(!this.started) {
			return;
		}
		if(this.stopped) {
			return;
		}
		this.muxer.writeSampleData(track, buf, info);
		if(track == this.videoTrack && this.listener != null)
			((MiCameraActivity)this.listener).videoLength = info.presentationTimeUs;
	}

}
