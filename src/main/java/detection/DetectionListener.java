/*
 * Three outcome callbacks; the interface fixes no order or thread for them.
 */
package detection;

/**
 * Told the outcome of each frame the face detector has looked at.
 */
public interface DetectionListener {
    void onDetected();

    void onNothingDetected();

    void onError();
}
