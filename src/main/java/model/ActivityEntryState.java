/*
 * Query interface for an activity's primary entry: whether it exists, and its data.
 */
package model;

import entry.PrimaryEntryInfo;

/**
 * The primary (main) entry of an activity: whether the response holds one, and its info.
 */
public interface ActivityEntryState {
    boolean hasPrimaryEntry();

    PrimaryEntryInfo getPrimaryInfo();
}
