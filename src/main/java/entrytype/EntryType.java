package entrytype;

/**
 * Where an activity entry is shown: the home screen's floating entry, or the one in chat.
 */
public enum EntryType {
    ENTRY_TYPE_MAIN,
    ENTRY_TYPE_CHAT
}
