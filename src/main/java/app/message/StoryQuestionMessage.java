/*
 * Chat item carrying a story question the user can answer. submitAnswer acts only when localId is
 * 1 and date holds a CallContent. It logs the reply, stores the answer on that CallContent and
 * runs a background Completable, whose CompletionSubscriber then calls submitStoryAnswer to post
 * it. canSubmit reports whether such an answer is stored.
 */
package app.message;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import analytics.EventLogger;

import api.request.ChatItem;

import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.remote.StoryQuestionMapper;

import date.DateValue;

import listener.AnswerCallback;

import story.AnswerHandler;
import story.CallContent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;

public final class StoryQuestionMessage extends ChatItem implements AnswerHandler {
    public String questionId;

    public StoryQuestionMessage() {
        this.questionId = null;
    }

    /**
     * Sends jid, answer and the CallContent's msgId and step to the story_question_text request on
     * the IO scheduler, with results delivered on the main thread; callContent must not be null
     * because its fields are read directly.
     */
    public static void submitStoryAnswer(StoryQuestionMessage message, String jid, String answer, CallContent callContent) {

        String msgId = callContent.msgId;
        int step = callContent.step;

        int requestId = RequestFactory.DEFAULT_TYPE;

        RequestParams params = new RequestParams();
        params.putValue(jid, "targetJid");
        params.putValue(answer, "answer");
        params.putValue(msgId, "msg_id");
        params.putValue(step, "step");

        RemoteRequests.fetchWith("story_question_text", new StoryQuestionMapper(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.facebook.StreamSteps(12), new com.facebook.StreamFilters(12), Functions.EMPTY_ACTION
                );

    }

    @SuppressLint("CheckResult")
    @Override
    public void submitAnswer(String answer, String jid, AnswerCallback callback) {

        // Any other localId, such as 0 or 2, makes this a no-op, and the callback is never called.
        if (this.localId != 1L) {
            return;
        }
        DateValue date = this.date;
        if (date instanceof CallContent) {
            String questionText = ((CallContent) date).questionText;
            int step = ((CallContent) date).step;
            EventLogger.logFalseStoryReply(step, jid, questionText, "question");
            ((CallContent) this.date).answer = answer;

            Completable.create(new com.facebook.login.MessageCallbacks(4, this, answer))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletionSubscriber(this, callback, jid, answer));
        }
    }

    @Override
    public boolean canSubmit() {
        // Items outside the checked case can always submit; with localId 1 and a CallContent date,
        // an answer of "" gives false and "ok" gives true.
        if (this.localId != 1L) {
            return true;
        }
        DateValue date = this.date;
        if (!(date instanceof CallContent)) {
            return true;
        }
        String answer = ((CallContent) date).answer;
        return !TextUtils.isEmpty(answer);
    }

    public interface Callback {
    }
}
