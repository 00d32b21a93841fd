package activitypage;

/**
 * Callbacks that JsBridge triggers from JavaScript interface calls.
 */
public interface ActivityPageListener
{
    // 关闭页面
    void onClosePager();

    // 跳转线上用户
    void onJumpOnlineUser();

    // 事件记录完成
    void onEventLogged();

    // 加载错误
    void onLoadError();

    // 跳转消息页
    void onJumpMessage(String uiName);

    // 活动详情的跳转
    void onEnterEventDetails(String url);

    // 主页
    void onJumpMain();

    // 进行对应ID的详情页
    void onJumpPersonDetail(String userId);
}
