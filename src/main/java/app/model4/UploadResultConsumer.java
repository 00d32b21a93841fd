/*
 * Adapts an upload's results to a draft stream: every result, whatever its value, makes the
 * emitter emit one new draft built from two null arguments.
 */
package app.model4;

import app.model2.MessageDraft;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class UploadResultConsumer implements Consumer<Object> {
  public final ObservableEmitter<MessageDraft> emitter;

  public UploadResultConsumer(ObservableEmitter<MessageDraft> fileEmitter) {
    emitter = fileEmitter;
  }

  @Override
  public void accept(Object result) throws Exception {
    MessageDraft draft = new MessageDraft(null, null);
    emitter.onNext(draft);
  }
}
