/*
 * A single boolean callback, onBackPressed, whose meaning implementers define.
 */
package com.lanreto.livechat.ui.widgets;

public interface BackPressHandler {
    boolean onBackPressed();
}
