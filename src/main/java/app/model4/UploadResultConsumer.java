package app.model4;

import app.model2.MessageDraft;

import app.network.q_2;

import si.f_2;

/**
 * Ignores the upload result and always emits a draft whose two fields are null.
 */
public final class UploadResultConsumer implements f_2 {
  public final q_2 emitter;

  public UploadResultConsumer(bj.c_2.a_2 fileEmitter) {
    emitter = fileEmitter;
  }

  @Override
  public void accept(Object result) throws Exception {
    MessageDraft draft = new MessageDraft(null, null);
    ((bj.c_2.a_2) emitter).d(draft);
  }
}
