package api.request;

/**
 * Delivery state of a message. Nil is ChatItem's default before any send or receive.
 */
public enum MessageStatus
{
    /**
     * 未设置
     */
    Nil,
    /**
     * 发送中
     */
    Sending,
    /**
     * 发送失败
     */
    SendFailed,
    /**
     * 发送成功
     */
    SendSuccess,
    /**
     * 发送成功并且用户已经阅读
     */
    SendUserRead,
    /**
     * 接收成功
     */
    ReceiveSuccess
}
