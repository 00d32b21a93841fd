/*
 * Callback receiving the tapped view and the trimmed input text to send.
 */
package com.lanreto.livechat.module.live.view

import android.view.View

interface SendMessageListener {
    fun onSendMessage(view: View, message: String)
}
