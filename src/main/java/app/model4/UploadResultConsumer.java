package app.model4;

import app.model2.MessageDraft;

import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableCreate;

/**
 * Ignores the upload result and always emits a draft whose two fields are null.
 */
public final class UploadResultConsumer implements Consumer {
  public final ObservableEmitter emitter;

  public UploadResultConsumer(ObservableEmitter fileEmitter) {
    emitter = fileEmitter;
  }

  @Override
  public void accept(Object result) throws Exception {
    MessageDraft draft = new MessageDraft(null, null);
    emitter.onNext(draft);
  }
}
