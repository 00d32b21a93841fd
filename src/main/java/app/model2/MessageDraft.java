/*
 * Holds a message being composed: fixed sender and recipient, mutable text and an attached
 * Message; text starts null in both constructors.
 */
package app.model2;

import co.weldania.core.dao.Message;

public final class MessageDraft {

    public final String sender;
    public final String recipient;

    public String text; // content

    public Message message;

    /**
     * True only when sender and recipient are both non-null and non-empty; text is not checked, so
     * a draft with null text still counts as complete.
     */
    public boolean isComplete() {
        return (sender != null) && !sender.isEmpty() && (recipient != null) && !recipient.isEmpty();
    }

    public MessageDraft(String sender, String recipient) {
        this.sender = sender;
        this.recipient = recipient;

        this.text = null;
    }

    // the int argument is not used
    public MessageDraft(String sender, String recipient, int type) {
        this.sender = sender;
        this.recipient = recipient;

        this.text = null;
    }

}
