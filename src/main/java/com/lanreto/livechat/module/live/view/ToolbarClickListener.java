/*
 * Click listener whose behaviour is set by an action code: 0 hands the view to
 * GiftsView.ignoreClick, and any other value starts MessageVideoHistoryActivity from the clicked
 * view's context.
 */
package com.lanreto.livechat.module.live.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanreto.livechat.module.messages.MessageVideoHistoryActivity;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int action;

    public ToolbarClickListener(int action) {
        this.action = action;
    }

    public final void onClick(View view) {
        switch(this.action){
            case 0:{
                GiftsView.ignoreClick(view);
                return;
            }
            default:{
                // The activity is started from whatever context the clicked view holds.
                Context context = view.getContext();
                context.startActivity(new Intent(context, MessageVideoHistoryActivity.class));
            }
        }
    }
}
