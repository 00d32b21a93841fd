package media.audio;

// sink of audio recorder and decoder
public interface SampleSink {

	/**
		When a stream ends, the last sample is empty and carries the end-of-stream flag.
	*/
	void onSample(EncodedBuffer buf);
}
