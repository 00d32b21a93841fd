/*
 * Adds four text slots to ChatItem; equality still ignores them.
 */
package api.request;

//文本对象
public class ChatTextItem extends ChatItem
{
    public String firstText = null;
    public String secondText = null;
    public String thirdText = null;
    public String fourthText = null;
}
