package com.lanreto.livechat.utility;

/**
 * Marks a class whose members are read by name (JSON fields, JavaScript bridges), so that
 * shrinking keeps them.
 */
public interface EscapeProguard {
}
