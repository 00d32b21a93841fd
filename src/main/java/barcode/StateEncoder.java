/*
 * Contract each mode encoder meets: encode reads and advances the shared EncodeState.
 */
package barcode;

/**
 * One Data Matrix encodation mode: consumes characters of the state's message and writes
 * codewords, or signals a switch to another mode through newEncoding.
 */
public interface StateEncoder {
    void encode(EncodeState encodeState);
}
