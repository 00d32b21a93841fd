/*
 * Observer for the answer-saving Completable that StoryQuestionMessage.submitAnswer starts. On
 * completion or on error it first signals the caller's callback and then sends the answer to the
 * server. A local failure therefore does not stop the upload.
 */
package app.message;

import listener.AnswerCallback;

import io.reactivex.CompletableObserver;

import story.CallContent;
import io.reactivex.disposables.Disposable;

public final class CompletionSubscriber implements CompletableObserver {
    public final StoryQuestionMessage story;
    public final StoryQuestionMessage.Callback callback;
    public final String jid;
    public final String answer;

    public CompletionSubscriber(StoryQuestionMessage story, AnswerCallback callback, String jid, String answer) {
        this.story = story;
        this.callback = callback;
        this.jid = jid;
        this.answer = answer;
    }

    /**
     * The error itself is discarded, so this path behaves exactly like onComplete.
     */
    @Override
    public void onError(Throwable ignored) {
        ((AnswerCallback) this.callback).done();
        // The cast relies on submitAnswer having subscribed only after checking that date is a
        // CallContent.
        StoryQuestionMessage.submitStoryAnswer(this.story, jid, answer, (CallContent) this.story.date);
    }

    @Override
    public void onComplete() {
        ((AnswerCallback) this.callback).done();
        StoryQuestionMessage.submitStoryAnswer(this.story, jid, answer, (CallContent) this.story.date);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
