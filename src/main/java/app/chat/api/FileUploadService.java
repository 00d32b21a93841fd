/*
 * Declares uploads as Observables: raw bytes with a name and MIME type yield UploadResult, while
 * File uploads report through a ProgressListener and yield MessageDraft, with uploadFile2 also
 * taking a thumbnail path.
 */
package app.chat.api;

import java.io.File;

import uploadapi.ProgressListener;
import app.model2.MessageDraft;
import io.reactivex.Observable;
import upload.UploadResult;


public interface FileUploadService {

    Observable<UploadResult> uploadFile(byte[] video, String fileName, String mimeType);

    Observable<MessageDraft> uploadFile2(File file, ProgressListener uploadProgress, String thumbnailPath);

    Observable<MessageDraft> uploadFile(File file, ProgressListener uploadProgress);
}
