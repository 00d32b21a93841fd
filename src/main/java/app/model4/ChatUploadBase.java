/*
 * Base for upload services: uploadImage returns a cold stream that starts a fresh
 * ImageUploadSource run on each subscription, and getUUID delegates to the store's random name
 * generator.
 */
package app.model4;

import android.graphics.Bitmap;

import app.chat.api.FileUploadService;
import app.model2.MessageDraft;

import co.weldania.core.dao.DaoCore;

import io.reactivex.Observable;

public abstract class ChatUploadBase implements FileUploadService {

  public Observable<MessageDraft> uploadImage(Bitmap image) {
    ImageUploadSource emitter = new ImageUploadSource(image);
    return Observable.create(emitter);
  }

  public String getUUID() {
    return DaoCore.generateRandomName();
  }
}
