/*
 * Abstract holder for a send-state view and an avatar image. It also has a nullable MediaMessage
 * model field that nothing here assigns, so it starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.chat.content.adapter.SendStateView;

import app.message.MediaMessage;

public abstract class SendStatusBinding extends ViewDataBinding {

    @NonNull
    public final SendStateView sendState;

    @NonNull
    public final ImageView avatar;

    @Nullable
    public MediaMessage sendViewModel;

    public SendStatusBinding(
        final Object _bindingComponent,
        @NonNull final View _root,
        @NonNull final SendStateView sendState,
        @NonNull final ImageView avatar
    ) {
        // 0 observed fields, so changing sendViewModel triggers no onFieldChange.
        super(_bindingComponent, _root, 0);

        this.sendState = sendState;
        this.avatar = avatar;
    }
}
