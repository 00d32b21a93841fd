/*
 * Holds a case number and two objects for two callback interfaces that never read kind. The sheet
 * callback builds the delete option for a counted message in a fragment, and the consumer reloads
 * friend recommendations. Each method casts b and c to its own types, so the constructor arguments
 * must match the method that will be called.
 */
package com.google.firebase.messaging;

import android.util.Pair;

import app.dispatch2.CallEndCallback;
import app.message.CountedMessage;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreClickListener;
import com.lanreto.livechat.module.chat.content.MessageOptionListener;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;
import com.lanreto.livechat.module.home.ObraDexController;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;

/**
 * The app's callbacks, one case per caller: a counted message's option sheet (3) and the
 * refreshed friend recommendations (5, io.reactivex Consumer).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class OptionSheetCallbacks implements BottomSheetOptionsDialog.OnSheetCreatedListener, io.reactivex.functions.Consumer {
    public final int kind;
    public final Object b;
    public final Object c;

    public OptionSheetCallbacks(int kind, Object first, Object second) {
        this.kind = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void onSheetCreated(BottomSheetOptionsDialog dialog) {
        // Case 3: the message can be deleted.
        MiAbsMessageFragment fragment = (MiAbsMessageFragment) b;
        CountedMessage message = (CountedMessage) c;
        // Same layout as the translated-message sheet: delete, spacer, cancel, with the delete
        // listener on case 1.
        dialog.addAccentButton(R.drawable.dialog_bg_corner_16dp, new MessageOptionListener(1, fragment, message), fragment.getString(R.string.delete));
        dialog.addSpacer();
        dialog.addCancelButton(fragment.getString(R.string.cancel), new CoinStoreClickListener(dialog, 3));
    }

    // Pairing with 0 gives CallEndCallback case 14 the same Pair shape for every reply. A new
    // callback is built per reply, and any exception it throws passes up to the stream.
    @Override
    public final void accept(Object response) throws Exception {
        // Case 5: the reloaded recommendations go the way of the first load (paired as the zip
        // pairs them).
        new CallEndCallback((ObraDexController) b, 14).accept(new Pair(response, 0));
    }
}
