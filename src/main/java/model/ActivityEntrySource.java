/*
 * Query interface for an activity's secondary entry: whether it exists, and its data.
 */
package model;

import app.model2.PathData;

/**
 * The secondary (chat) entry of an activity: whether the response holds one, and its info.
 */
public interface ActivityEntrySource {
    boolean hasSecondaryEntry();

    PathData getSecondaryInfo();
}
