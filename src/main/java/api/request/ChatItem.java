/*
 * Chat list entry identified by entityId and type; the backing Message is fetched lazily from the
 * DAO by entityId and cached. Equality and hashing use only those two fields, so changes to
 * selection, status, sequence or date do not affect membership in hash-based collections.
 */
package api.request;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;
import date.DateValue;

// 聊天基本构造 item
public class ChatItem
{
    // 关连 id
    public String entityId = null;
    // 消息类型
    public MessageType type = MessageType.Nil;
    // 消息状态
    public MessageStatus status = MessageStatus.Nil;

    // 默认为 -1
    public long sequence = -1;
    public boolean selected = false;
    public DateValue date;
    public Message message = null;
    public long localId = 0;

    public final Message getMessage()
    {
        // The fetch happens only when nothing is cached and entityId is set; a null result is not
        // cached, so the next call queries again.
        if (message == null)
        {
            if (entityId != null)
                message = DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.EntityID, entityId);
        }
        return message;
    }

    public final void loadDate()
    {
        if (getMessage() == null)
            return;
        if (getMessage().getDate() == null)
            return;
        long val = getMessage().getDate().getMillis();
    }

    // 重写 equals：比较 entityId 和 type
    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ChatItem chatItem = (ChatItem) o;
        // 比较 entityId
        if (entityId != null ? !entityId.equals(chatItem.entityId) : chatItem.entityId != null)
            return false;
        return type == chatItem.type;
    }

    @Override
    public final int hashCode()
    {
        // 由 entityId 和 type 计算哈希值
        int hashCode = entityId != null ? entityId.hashCode() : 0;
        // Standard 31-multiplier combination; enum hashCode is identity-based, so the result
        // differs between processes and must not be persisted.
        hashCode = 31 * hashCode;
        MessageType messageType = type;
        return hashCode + (messageType != null ? messageType.hashCode() : 0);
    }
}
