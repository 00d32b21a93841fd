package facecheck;

/**
 * Told whether a photo about to be uploaded shows a face (PhotoUploader's check).
 */
public interface FaceCheckListener {
    void onFacePassed();

    void onFaceRejected();
}
