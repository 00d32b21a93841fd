/*
 * Shared base for encoders that write into one muxer. Each encoder registers itself on
 * construction, and its OutputDrainer loop pulls encoded buffers, adds the codec's track when the
 * output format appears, and writes samples once the muxer runs. The state field tracks progress:
 * 0 registered, 1 track added, 2 muxer started, 3 finished. When the last registered encoder
 * finishes, the drainer stops the muxer. It then deletes a recording shorter than one second, or
 * opens the preview screen for a longer one.
 */
package media.audio;

import android.content.Intent;
import android.media.MediaCodec;

import com.lanreto.livechat.module.camera.MiCameraActivity;
import com.lanreto.livechat.module.camera.MiCameraPreviewActivity;

import java.io.File;
import java.nio.ByteBuffer;

import app.io.Logger2;

public abstract class BaseEncoder {
	public final Logger2 log = new Logger2(this.getClass().getSimpleName());
	public final MuxerWrapper muxer;
	public int state = 0;
	public int trackIndex = -1;

	public MediaCodec codec = null;

	public BaseEncoder(MuxerWrapper muxer) {
		this.muxer = muxer;
		// Registering under the muxer lock keeps the set consistent with startIfReady. Every
		// encoder must exist before any track is added, since the muxer starts as soon as all
		// registered encoders have one.
		synchronized (muxer) {
			muxer.encoders.add(this);
		}
	}

	public abstract void prepare();

	public void onStop() {
	}

	public void onOutput(MediaCodec.BufferInfo info) {
	}

	public final class OutputDrainer implements Runnable {
		public ByteBuffer[] outputBuffers = null;
		public MediaCodec.BufferInfo bufferInfo = null;
		public boolean stopped = false;

		/**
		 * Called from run on end of stream. It sets stopped so the loop exits, then tears down the
		 * codec in three separate steps so a failure in one does not skip the rest.
		 */
		public final void finish() {
			stopped = true;
			try {
				codec.flush();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				codec.stop();
			} catch(Exception e) {
				e.printStackTrace();
			}
			try {
				codec.release();
			} catch(Exception e) {
				e.printStackTrace();
			}

			// stop muxer if this encoder is last
			synchronized(muxer) {
				state = 3;
				if (!muxer.isStarted()) {
					muxer.log.error("muxer is not start");
				}
				boolean lastEnc = true;
				// Any encoder still below state 3 means another drainer is still running and will
				// stop the muxer itself.
				for (BaseEncoder e : muxer.encoders) {
					if (e.state != 3) {
						lastEnc = false;
						break;
					}
				}
				if (lastEnc) {
					try {
						muxer.muxer.stop();
						muxer.muxer.release();
					} catch (Exception e) {
						e.printStackTrace();
					}
					muxer.started = false;
					if(muxer.listener != null) {
						String path = muxer.path;
						MiCameraActivity activity = (MiCameraActivity) muxer.listener;
						// recordings shorter than one second are discarded
						if (activity.videoLength < 1000000L) {
							new File(path).delete();
						} else {
							MiCameraActivity.recordedVideoPath = path;
							Intent intent = new Intent(activity, MiCameraPreviewActivity.class);
							intent.putExtra("preview_type", 2);
							if (path != null) {
								intent.putExtra("video_path", path);
							}
							activity.startActivityForResult(intent, 2);
						}
					}
				}
			}
		}

		@Override
		public final void run() {
			this.outputBuffers = codec.getOutputBuffers();
			this.bufferInfo = new MediaCodec.BufferInfo();

			while(!stopped) {
				int idx;
				try {
					// Waits up to 20 ms for output. An illegal-state error is treated like a
					// timeout, and the loop retries.
					idx = codec.dequeueOutputBuffer(this.bufferInfo, 20000);
				}
				catch(IllegalStateException e) {
					log.error("dequeue output buffer error:" + e.getMessage());
					idx = MediaCodec.INFO_TRY_AGAIN_LATER;
				}
				if(idx == MediaCodec.INFO_TRY_AGAIN_LATER) {
					// no output yet: wait on the muxer while it reports pending work
					synchronized (muxer) {
						if(muxer.hasPendingWork()) {
							try {
								muxer.wait();
							}
							catch(InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
				}
				else if(idx == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
					outputBuffers = codec.getOutputBuffers();
				}
				else if(idx == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
					// should happen before receiving buffers, and should only happen once
					if(muxer.isStarted()) {
						throw new RuntimeException("format changed twice");
					}

					// The track is added once. The drainer then blocks in 100 ms steps until every
					// encoder has added its track and the muxer starts, or until the muxer is
					// stopped.
					trackIndex = muxer.addTrack(codec.getOutputFormat());
					muxer.startIfReady(BaseEncoder.this);

					// wait for muxer started
					synchronized(muxer) {
						while(!muxer.isStarted()) {
							if(muxer.isStopped()) {
								break;
							}
							try {
								muxer.wait(100L);
							}
							catch(InterruptedException e) {
								break;
							}
						}
					}
					if(!muxer.isStarted()) {
						log.error("muxer is not start");
					}
				}
				else if(idx < 0) {
					log.error("unexpected status:" + idx);
				}
				else {
					ByteBuffer buf = this.outputBuffers[idx];

					if((this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
						// The codec config data was pulled out and fed to the muxer when we got
						// the INFO_OUTPUT_FORMAT_CHANGED status.  Ignore it.
						this.bufferInfo.size = 0;
					}
					if(this.bufferInfo.size != 0) {
						onOutput(this.bufferInfo);
						muxer.writeSample(trackIndex, buf, this.bufferInfo);
					}

					codec.releaseOutputBuffer(idx, false);

					// stop loop if this is EOS
					if((this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
						finish();
					}
				}
			}
		}
	}

}
