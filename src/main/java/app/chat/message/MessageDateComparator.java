/*
 * Orders chat items by their message date, earliest first; only the sign of the millisecond
 * difference is kept, so equal dates compare as 0.
 */
package app.chat.message;

import api.request.ChatItem;

import java.util.Comparator;

public final class MessageDateComparator implements Comparator<ChatItem> {

    @Override
    public final int compare(ChatItem messageOne, ChatItem messageTwo) {
        long value = messageTwo.getMessage().getDate().getMillis() - messageOne.getMessage().getDate().getMillis();
        if(value > 0){
            return -1;
        } else if(value < 0) {
            return 1;
        } else {
            return 0;
        }
    }
}
