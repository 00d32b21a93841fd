/*
 * Turns a message event into a call action on the main thread. It reads the step and identify name
 * from the event's message only when that message converts to a BlankMessage with local id 1 whose
 * date is a CallContent. It then opens the live call screen, or, if a call was already active when
 * the consumer was built, records the call through CallRecordManager with video type 6.
 */
package com.lanreto.livechat.module.home;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.live.MiLiveActivity;

import story.CallContent;
import app.chat.message.MessageConverter;
import events.ConnectionStateEvent;
import io.reactivex.functions.Consumer;
import app.message.BlankMessage;
import api.request.ChatItem;
import date.DateValue;

public final class CallOpenConsumer implements Consumer<String> {

    public final ConnectionStateEvent brodcast;
    /**
     * Captured once in CallRecordManager.accept before parsing starts, so a call that begins or
     * ends in the meantime does not change the branch taken.
     */
    public final boolean isCallActive;

    public CallOpenConsumer(ConnectionStateEvent mb, boolean isCallActive) {
        this.brodcast = mb;
        this.isCallActive = isCallActive;
    }

    @Override
    public void accept(String jid) {
        // These defaults are used unchanged when the message does not match, so a non-call message
        // still opens the screen or records a call, with step -1 and "UnKnown Id".
        int step = -1;
        String identifyName = "UnKnown Id";
        try {
            ChatItem viewModel = MessageConverter.toViewModel(brodcast.message);
            if (viewModel instanceof BlankMessage && viewModel.localId == 1) {
                DateValue dateValue = viewModel.date;
                if (dateValue instanceof CallContent) {
                    step = ((CallContent) dateValue).step;
                    identifyName = ((CallContent) dateValue).identifyName;
                }
            }
        } catch (Exception e) {
            // A conversion failure is swallowed, and the same branch runs with whatever values
            // were set before the exception.
            if (!isCallActive) {
                MiLiveActivity.startStoryCall(MiApp.instance, jid, identifyName, step);
            } else {
                CallRecordManager.loadAndRecordCall(6, step, jid, identifyName);
            }
            return;
        }
        if (!isCallActive) {
            MiLiveActivity.startStoryCall(MiApp.instance, jid, identifyName, step);
        } else {
            CallRecordManager.loadAndRecordCall(6, step, jid, identifyName);
        }

    }
}
