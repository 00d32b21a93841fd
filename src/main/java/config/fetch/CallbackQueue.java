package config.fetch;

import source.ConfigSourceBase;

public final class CallbackQueue {
    /**
     * Config sources form a singly linked list through each node's next field; fetchers is null while
     * the list is empty.
     */
    public ConfigSourceBase fetchers = null;

    // Links the node to the end of the chain, or makes it the head
    public final void append(ConfigSourceBase nextNode) {
        ConfigSourceBase current = fetchers;
        if (current != null) {
            ConfigSourceBase probe = current;
            while (probe != null) {
                ConfigSourceBase next = probe.next;
                if (next == null) {
                    break;
                }
                probe = next;
            }
            if (probe != null) {
                // The loop always stops on a node with no next, so the new node is linked as the
                // last one.
                probe.next = nextNode;
                return;
            }
            return;
        }
        fetchers = nextNode;
    }
}
