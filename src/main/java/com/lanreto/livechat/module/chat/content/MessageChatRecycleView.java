/*
 * A RecyclerView that always uses a LinearLayoutManagerWrapper and can be told to swallow touches.
 * While the allow flag is false, events are reported as consumed without reaching RecyclerView's
 * handling, and a press calls the registered listener. The next up or cancel turns the flag back
 * on, so blocking lasts until the end of the current gesture, and that closing event already
 * reaches super.
 */
package com.lanreto.livechat.module.chat.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.livechat.module.chat.content.user.MiMessageUserFragment;
import com.lanreto.livechat.ui.widgets.LinearLayoutManagerWrapper;

import chat.scroll.FooterTouchListener;

public class MessageChatRecycleView extends RecyclerView {

    private boolean isAllowDispatcher = true;
    private LinearLayoutManager mLinearLayoutManager;
    private FooterTouchListener onFooterOutSideTouchListener;


    public MessageChatRecycleView(Context context) {
        super(context);
        init();
    }

    public MessageChatRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageChatRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor, so the layout manager is set however the view is created or
     * inflated.
     */
    private void init(){
        mLinearLayoutManager = new LinearLayoutManagerWrapper(getContext());
        setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While dispatching is blocked, a press notifies the listener and up/cancel re-enables dispatching
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(!isAllowDispatcher){
                    if(onFooterOutSideTouchListener != null){
                        // Only an InputController may be registered, because the listener is cast
                        // to it before onOutsideTouch is called.
                        MiMessageUserFragment.InputController inputController = (MiMessageUserFragment.InputController) onFooterOutSideTouchListener;
                        inputController.onOutsideTouch();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(!isAllowDispatcher){
                    isAllowDispatcher = true;
                }
                break;
        }

        // While blocked, this returns true without calling super and so consumes the event.
        // Otherwise RecyclerView handles the event as usual.
        return (!isAllowDispatcher || super.onTouchEvent(event));
    }

    public void setAllowDispatcher(boolean allowDispatcher) {
        isAllowDispatcher = allowDispatcher;
    }

    public void setTouchEventListener(FooterTouchListener listener){
        onFooterOutSideTouchListener = listener;
    }
}
