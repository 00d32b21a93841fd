package conversations;

public final class ChatManager {
    public static ChatManager instance;

    public ThreadEventSubscriber eventSubscriber;

    /**
     * Method to return instance of Chat Manager.
     *
     * @return Instance of Chat Manager
     */
    public synchronized static ChatManager getInstance() {
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager();
                }
            }
        }
        return instance;
    }
}
