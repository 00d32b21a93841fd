/*
 * Callback receiving the footer's current mode, one of VideoChatFooter's constants.
 */
package com.lanreto.livechat.module.live.view

interface OnShowListener {
    fun updatePanelOffset(type: Int)
}
