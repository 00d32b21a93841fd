package com.lanreto.livechat.utility;

/**
 * Marks a class whose names must stay as written (it is read by reflection or from JSON).
 */
public interface EscapeProguard {
}
