/*
 * List item binder for a placeholder message row. It fills the subtitle from a string resource and
 * a number taken from the session's main info. It wires the button to log an event and open a
 * CoinStoreFragment dialog for this room.
 */
package chat.freemessage;

import account.SessionManager;

import adapter.BaseAdapter;
import adapter.ViewHolder;

import analytics.EventLogger;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.databinding.DialogActionBinding2;
import app.message.PlaceholderMessage;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreFragment;

public final class FreeMessageRemainItem extends BaseAdapter<PlaceholderMessage, DialogActionBinding2> {
    /**
     * Passed to the coin store together with the source label chatroom.
     */
    public final String roomId;

    public FreeMessageRemainItem(String str) {
        this.roomId = str;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.consume_free_message_remain_item;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final void bind(final ViewHolder<DialogActionBinding2> viewHolder, PlaceholderMessage placeholderMessage) {
        super.bind(viewHolder, placeholderMessage);
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        // Uses pollInterval from main info, or 10 when getMainInfo returns null.
        viewHolder.binding.subtitleText.setText(MiApp.instance.getString(R.string.consume_free_message_remain_message, new Object[]{mainInfo != null ? mainInfo.pollInterval : 10}));
        viewHolder.binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.logEvent("event_chatroom_free_message_dialog_click");
                // The item's context must be an AppCompatActivity, otherwise this cast throws
                // ClassCastException on click.
                FragmentActivity activity = (AppCompatActivity) viewHolder.itemView.getContext();
                CoinStoreFragment.newInstance("chatroom", FreeMessageRemainItem.this.roomId).show(activity.getSupportFragmentManager(), "CoinStoreFragment");
            }
        });
    }
}
