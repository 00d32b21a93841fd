/*
 * Click handler for one chat message whose action is chosen by the type code. Code 0 saves an
 * image message into the contact manager's thumbnail directory, and any other code deletes the
 * message through AuthManager with a DeleteMessageObserver. For saving, a sent picture is copied
 * directly, while any other image is first downloaded, and both paths report to a SaveImageTask.
 */
package com.lanreto.livechat.module.chat.content;

import android.view.View;

import com.lanreto.live.chat.R;

import java.io.File;

import api.request.ChatItem;
import api.request.MessageType;
import app.chat.message.TranslateSessionHolder;
import app.contact.ChatContact;
import app.download.DownloadFunction;
import app.download.FileDownloader;
import app.message.CountedMessage;

import auth.AuthManager;

import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;

import file.util.FileDeleter;

import messageactions.DeleteMessageObserver;
import messageactions.SaveErrorCallback;
import messageactions.SaveImageTask;
import messageactions.SaveProgressCallback;
import messageactions.SaveSuccessCallback;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.remote.RequestHelper;

public final class MessageClickListener implements View.OnClickListener {
    public final int type;
    public final MiAbsMessageFragment fragment;
    public final ChatItem message;

    public MessageClickListener(MiAbsMessageFragment fragment, ChatItem message, int type) {
        this.type = type;
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        final ChatItem chatItem = this.message;
        final MiAbsMessageFragment miAbsMessageFragment = this.fragment;
        switch (i) {
            case 0:
                int unsetForSave = MiAbsMessageFragment.UNSET_VALUE;
                final SaveImageTask saveTask = new SaveImageTask(miAbsMessageFragment.getString(R.string.save));
                // Only CountedMessage items can be saved; for any other item the click does
                // nothing.
                if (chatItem instanceof CountedMessage) {
                    CountedMessage imageMessage = (CountedMessage) chatItem;
                    String thumbnailDir = TranslateSessionHolder.getInstance().getContactManager().thumbnailUrl;
                    String separator = File.separator;
                    // The file name is the hash of the entity id. For example, an id hashing to
                    // 12345 saves as thumbnailDir/12345.jpg, so saving the same message twice
                    // targets the same path.
                    final String savePath = thumbnailDir + separator + imageMessage.entityId.hashCode() + ".jpg";
                    if (imageMessage.type == MessageType.SentPicture) {
                        // A sent picture is already local, so it is copied instead of downloaded
                        SaveImageTask.start(FileDeleter.copyFile(imageMessage.firstText, savePath, new SaveProgressCallback()));
                        return;
                    } else {
                        FileDownloader downloader = TranslateSessionHolder.getInstance().getContactManager();
                        String url = imageMessage.secondText;
                        // The download lands in the downloader's own directory under the file name
                        // taken from the URL. The save target remains savePath, which is handed to
                        // the success callback.
                        String downloadPath = downloader.downloadDir + separator + FileDeleter.getFileName(url);
                        Observable urlSource = Observable.just(url);
                        DownloadFunction downloadFunction = new DownloadFunction(downloader, downloadPath, url);
                        // The URL is wrapped in Observable.just and mapped through
                        // DownloadFunction, so the download runs only when RequestHelper
                        // subscribes. Errors go to SaveErrorCallback with the same task.
                        RequestHelper.subscribe(new ObservableMap<>(urlSource, downloadFunction), new SaveSuccessCallback(saveTask, savePath), new SaveErrorCallback(saveTask));
                        return;
                    }
                }
                return;
            default:
                int unsetForDelete = MiAbsMessageFragment.UNSET_VALUE;
                miAbsMessageFragment.getString(R.string.delete);
                ChatContact chatContact = miAbsMessageFragment.chatSession;
                // Without a chat session or a message there is nothing to delete, so the click is
                // ignored.
                if (chatContact != null && chatItem != null) {
                    // The delete runs on the Schedulers.io() scheduler and its result is observed on the
                    // AndroidSchedulers.mainThread() scheduler.
                    AuthManager.getInstance().deleteMessage(chatContact.getThread(), chatItem.getMessage()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteMessageObserver(chatItem));
                    return;
                }
                return;
        }
    }
}
