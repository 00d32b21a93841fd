/*
 * Adds a completion call, done, to the story question message callback.
 */
package listener;

import app.message.StoryQuestionMessage;

/**
 * Told when the answer to a story question has been stored (or storing it failed).
 */
public interface AnswerCallback extends StoryQuestionMessage.Callback {
    void done();
}
