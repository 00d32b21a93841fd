/*
 * Pairs a submit method, which takes the answer, a JID and an AnswerCallback, with a canSubmit
 * check.
 */
package story;

import listener.AnswerCallback;

/**
 * A chat item that asks the user a story question and takes the answer.
 */
public interface AnswerHandler {
    void submitAnswer(String answer, String jid, AnswerCallback callback);

    boolean canSubmit();
}
