package app.chat.api;

import java.io.File;

import upload.UploadProgressListener;
import app.model2.MessageDraft;
import model.UploadResult;
import app.network.MessageService;

/**
 * Raw-bytes upload yields an UploadResult; file uploads yield a MessageDraft instead.
 */
public interface FileUploadService {

    MessageService<UploadResult> uploadFile(byte[] video, String fileName, String mimeType);

    /**
     * Like uploadFile, but also takes a thumbnail path to send with the file.
     */
    MessageService<MessageDraft> uploadFile2(File file, UploadProgressListener uploadProgress, String thumbnailPath);

    MessageService<MessageDraft> uploadFile(File file, UploadProgressListener uploadProgress);
}
