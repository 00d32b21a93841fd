package buffer;

/**
 * A text's bytes as the app.text sequences export them (TextSequence.asBytes, TextView2.toBytes).
 */
public interface ByteView {
}
