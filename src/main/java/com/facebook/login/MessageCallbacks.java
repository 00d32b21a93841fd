/*
 * Holds a case number and two objects and implements three callback interfaces, each of which
 * casts the two objects to what its own case needs; kind itself is never read. The sheet callback
 * reads a fragment and a translated message, the Completable source reads neither, and the
 * consumer reads a context and a string.
 */
package com.facebook.login;

import android.content.Context;

import app.message.TranslationMessage;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreClickListener;
import com.lanreto.livechat.module.chat.content.MessageOptionListener;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;
import com.lanreto.livechat.module.dialog.SharedAnchorHelper;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;

/**
 * The app's callbacks, one case per caller: a message's option sheet (3), the story answer task
 * (4, io.reactivex CompletableOnSubscribe) and the shared-anchor relation result (5, Consumer).
 */
@SuppressWarnings("rawtypes")
public final class MessageCallbacks implements BottomSheetOptionsDialog.OnSheetCreatedListener, io.reactivex.CompletableOnSubscribe, io.reactivex.functions.Consumer {
    public final int kind;
    public final Object b;
    public final Object c;

    public MessageCallbacks(int kind, Object first, Object second) {
        this.kind = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void onSheetCreated(BottomSheetOptionsDialog dialog) {
        // Case 3: a translated message can be deleted.
        MiAbsMessageFragment fragment = (MiAbsMessageFragment) b;
        TranslationMessage message = (TranslationMessage) c;
        // Buttons are added in the order delete, spacer, cancel; the delete listener is built with
        // case 1 and the same fragment and message.
        dialog.addAccentButton(R.drawable.dialog_bg_corner_16dp, new MessageOptionListener(1, fragment, message), fragment.getString(R.string.delete));
        dialog.addSpacer();
        dialog.addCancelButton(fragment.getString(R.string.cancel), new CoinStoreClickListener(dialog, 3));
    }

    /**
     * Completes at once, with no error path.
     */
    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        // Case 4: the answer is already on the message; the task only marks that step done.
        emitter.onComplete();
    }

    /**
     * The relation value itself is ignored; only b and c reach the helper.
     */
    @Override
    public final void accept(Object relation) {
        // Case 5: with the relation known, the shared anchor's dialog is shown.
        SharedAnchorHelper.showSharedAnchorDialog((Context) b, (String) c);
    }
}
