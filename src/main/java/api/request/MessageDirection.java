package api.request;

// 消息的方向
public enum MessageDirection
{
    // 发送
    DirectionSend,
    // 接收
    DirectionReceive,
    // 无
    DirectionNone
}
