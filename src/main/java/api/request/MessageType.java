/*
 * Tags each chat message kind with an int index and a send, receive or none direction; the public
 * int constants repeat most indices as compile-time values. Paired kinds mostly use a received
 * index ending in 1 and a sent index one higher, but nothing in code links a constant to its enum,
 * so both must be edited together. Every index in the list is distinct, and the enum offers no
 * lookup from an int back to a constant.
 */
package api.request;

// 消息类型
// 样式类型、方向类型
// 将枚举值转成 int 类型（MessageType.ReceivedText.getIndex()）(name())
public enum MessageType
{
    // 空枚举
    Nil(0, MessageDirection.DirectionNone),
    // 文本枚举
    ReceivedText(11, MessageDirection.DirectionReceive),
    SentText(12, MessageDirection.DirectionSend),
    // 语音枚举
    ReceivedVoice(21, MessageDirection.DirectionReceive),
    SentVoice(22, MessageDirection.DirectionSend),
    // 视频通话枚举
    ReceivedVideoCall(31, MessageDirection.DirectionReceive),
    SentVideoCall(32, MessageDirection.DirectionSend),
    // 图片枚举
    ReceivedPicture(41, MessageDirection.DirectionReceive),
    SentPicture(42, MessageDirection.DirectionSend),
    // 短视频枚举
    ReceivedShortVideo(51, MessageDirection.DirectionReceive),
    SentShortVideo(52, MessageDirection.DirectionSend),
    // 贴图枚举
    ReceivedSticker(61, MessageDirection.DirectionReceive),
    SentSticker(62, MessageDirection.DirectionSend),
    // 礼物枚举
    ReceivedGift(71, MessageDirection.DirectionReceive),
    SentGift(72, MessageDirection.DirectionSend),
    // 成为好友
    ReceivedFriendShip(101, MessageDirection.DirectionReceive),
    SentFriendShip(102, MessageDirection.DirectionSend),
    // 邀请视频
    ReceivedInviteVideoChat(110, MessageDirection.DirectionReceive),
    /**
     * This pair breaks the usual pattern: received is 110 and sent is 111.
     */
    SentInviteVideoChat(111, MessageDirection.DirectionSend),
    // 索要礼物
    ReceivedDemandGift(501, MessageDirection.DirectionReceive),
    SendDemandGift(502, MessageDirection.DirectionSend),
    // 消息类型枚举
    SystemInfo(103, MessageDirection.DirectionNone),
    Divider(201, MessageDirection.DirectionNone),
    Load(301, MessageDirection.DirectionNone),
    ManagerMsg(401, MessageDirection.DirectionNone),
    FriendsAction(402, MessageDirection.DirectionNone),
    // 要图片消息
    ReceivedPicAskforGift(601, MessageDirection.DirectionReceive),
    // 故事消息
    StoryQuestion(701, MessageDirection.DirectionReceive),
    StoryCall(702, MessageDirection.DirectionReceive),
    // 跳转
    WebJumpMsg(801, MessageDirection.DirectionReceive);

    // 标识值成员变量
    private int index;
    // 方向枚举成员变量
    private MessageDirection messageDirection;

    // 类型值常量
    public static final int FRIENDS_ACTION = 402;

    /**
     * Plain int copies are usable where Java demands constant expressions, such as switch case
     * labels, which getIndex cannot provide.
     */
    public static final int MESSAGE_DIVIDE = 201;

    public static final int MESSAGE_LOAD = 301;
    public static final int MESSAGE_MANAGE = 401;

    // 接收
    public static final int RECEIVER_DEMAND_GIFT = 501;
    public static final int RECEIVER_GIFT = 71;
    public static final int RECEIVER_INVITE_VIDEO_CHAT = 110;

    public static final int RECEIVER_PICASKFOR_GIFT = 601;
    public static final int RECEIVER_PICTURE = 41;
    public static final int RECEIVER_STICKER = 61;
    public static final int RECEIVER_TEXT = 11;
    /**
     * 51 is ReceivedShortVideo; the video-call index is RECEIVER_VIDEO_CALL, 31.
     */
    public static final int RECEIVER_VIDEO = 51;
    public static final int RECEIVER_VIDEO_CALL = 31;
    public static final int RECEIVER_VOICE = 21;
    public static final int RECEIVER_WEB_JUMP_MESSAGE = 801;

    // 发送
    public static final int SEND_DEMAND_GIFT = 502;
    public static final int SEND_GIFT = 72;
    public static final int SEND_INVITE_VIDEO_CHAT = 111;

    public static final int SEND_PICTURE = 42;
    public static final int SEND_STICKER = 62;
    public static final int SEND_TEXT = 12;
    public static final int SEND_VIDEO = 52;
    public static final int SEND_VIDEO_CALL = 32;
    public static final int SEND_VOICE = 22;

    public static final int STORY_CALL = 702;
    public static final int STORY_QUESTION = 701;

    //构造函数
    MessageType(int index, MessageDirection messageDirection)
    {
        // Direction is fixed per constant and is not derived from the index.
        this.index = index;
        this.messageDirection = messageDirection;
    }

    //返回标识值
    public final int getIndex()
    {
        // Returns the stored code, e.g. SentGift.getIndex() is 72 and Nil.getIndex() is 0.
        return this.index;
    }
}
