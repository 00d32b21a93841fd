/*
 * The base bind is empty, so for messages of other categories reading the extras does nothing.
 * Subclasses override bind to parse their own data.
 */
package date;

import co.weldania.core.dao.Message;

/**
 * Extra data that a chat item reads from its message, chosen by the message's category
 * (MessageConverter): a story question (CallContent) for category 1, this plain base otherwise.
 */
public class DateValue {
    public void bind(Message message) {
    }
}
