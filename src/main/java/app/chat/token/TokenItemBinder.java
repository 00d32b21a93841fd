/*
 * Binds a TokenMessage to the item_message_divice layout. Only the layout and the variable id are
 * overridden; BaseAdapter's own bind does the rest.
 */
package app.chat.token;

import com.lanreto.live.chat.R;

import adapter.BaseAdapter;
import app.databinding.ContainerBinding;
import app.message.TokenMessage;

/**
 * The time divider between messages; the binding shows the token's time text.
 */
public final class TokenItemBinder extends BaseAdapter<TokenMessage, ContainerBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.item_message_divice;
    }

    @Override
    public final int getVariableId() {
        return 34;
    }
}
