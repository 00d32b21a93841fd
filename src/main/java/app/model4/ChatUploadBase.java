package app.model4;

import android.graphics.Bitmap;

import app.chat.api.FileUploadService;
import app.model2.MessageDraft;

import bj.c_2;

import co.weldania.core.dao.DaoCore;

import app.network.p_2;

public abstract class ChatUploadBase implements FileUploadService {

  /**
   * The compressing and uploading happen in ImageUploadSource.subscribe.
   */
  public p_2<MessageDraft> uploadImage(Bitmap image) {
    ImageUploadSource emitter = new ImageUploadSource(image);
    return new c_2<>(emitter);
  }

  public String getUUID() {
    return DaoCore.generateRandomName();
  }
}
