/*
 * Runs once per subscriber. It JPEG-compresses the bitmap at quality 50 in memory, hands the bytes
 * to the session's upload service as "image.jpg", and relays that upload's outcome to the
 * subscriber: each result becomes a draft through UploadResultConsumer, while errors and
 * completion pass straight through.
 */
package app.model4;

import auth.AuthManager;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import app.chat.api.FileUploadService;
import app.model2.MessageDraft;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class ImageUploadSource implements ObservableOnSubscribe<MessageDraft> {

  public final Bitmap image;

  public ImageUploadSource(final Bitmap image) {
    this.image = image;
  }

  @Override
  public void subscribe(final ObservableEmitter<MessageDraft> emitter) throws Exception {
    // A null bitmap ends the stream with an error before the upload service is reached, so no
    // upload starts.
    if (image == null) {
      emitter.onError(new Throwable("The image and thumbnail can't be null"));
      return;
    }

    FileUploadService fileUploadService = AuthManager.uploadService();
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    image.compress(Bitmap.CompressFormat.JPEG, 50, stream);
    byte[] bytes = stream.toByteArray();
    fileUploadService.uploadFile(bytes, "image.jpg", "image/jpeg")
        .subscribe(new UploadResultConsumer(emitter), new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            emitter.onError(throwable);
          }
        }, new Action() {
          @Override
          public void run() {
            emitter.onComplete();
          }
        });
  }
}
