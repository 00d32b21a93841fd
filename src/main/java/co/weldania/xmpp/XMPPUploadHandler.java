/*
 * Uploads files through the server's HTTP upload service and turns the returned URL into the chat
 * layer's results. The static upload does the work on an io thread once the connection is
 * authenticated, and it looks for the upload service on first use. uploadFile writes raw bytes to
 * a temp file, uploads that file and deletes it afterwards. uploadFile2 and uploadFile wrap the
 * URL in a MessageDraft instead.
 */
package co.weldania.xmpp;

import app.model2.MessageDraft;
import app.model4.ChatUploadBase;

import auth.AuthManager;

import co.weldania.core.dao.User;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smackx.httpfileupload.HttpFileUploadManager;

import upload.UploadResult;
import uploadapi.ProgressListener;

/**
 * Uploads files with the server's HTTP upload service (XEP-0363); the file's URL is the result.
 */
public class XMPPUploadHandler extends ChatUploadBase {

    /** Uploads the file and gives its download URL. */
    public static Observable<String> upload(final File file, final ProgressListener progress) {
        // fromCallable puts off the connection check until subscription, so nothing is checked or
        // uploaded until someone subscribes. A missing or unauthenticated connection ends the
        // stream with an IllegalStateException.
        return Observable.fromCallable(() -> {
            AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
            if (connection == null || !connection.isAuthenticated()) {
                throw new IllegalStateException("Not connected: the file was not uploaded");
            }
            HttpFileUploadManager manager = HttpFileUploadManager.getInstanceFor(connection);
            // Discovery is a round trip to the server, so checking first means only the first
            // upload on a connection pays for it.
            if (!manager.isUploadServiceDiscovered()) {
                manager.discoverUploadService();
            }
            // The listener may be null (uploadFile passes null), in which case progress callbacks
            // are dropped instead of forwarded.
            URL url = manager.uploadFile(file, (uploaded, total) -> {
                if (progress != null) {
                    progress.onUploadProgress(uploaded, total);
                }
            });
            return url.toString();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<UploadResult> uploadFile(final byte[] data, final String fileName, final String mimeType) {
        return Observable.fromCallable(() -> {
            File dir = new File(System.getProperty("java.io.tmpdir"));
            // The random UUID prefix keeps two uploads with the same fileName from writing the
            // same temp file.
            File file = new File(dir, getUUID() + "-" + fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            return file;
        }).flatMap(file -> upload(file, null).map(url -> {
            // This runs only after a successful upload, and the same URL is passed twice to
            // UploadResult.
            file.delete();
            return new UploadResult(fileName, mimeType, url, url);
        })).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<MessageDraft> uploadFile2(File file, ProgressListener progress, String thumbnailPath) {
        return upload(file, progress).map(url -> {
            User me = AuthManager.currentUser();
            // The draft's sender is the current user's entity ID, or null when no one is signed
            // in, and its text is the file's URL.
            MessageDraft draft = new MessageDraft(me == null ? null : me.getEntityID(), url);
            draft.text = url;
            return draft;
        });
    }

    @Override
    public Observable<MessageDraft> uploadFile(File file, ProgressListener progress) {
        return uploadFile2(file, progress, null);
    }
}
