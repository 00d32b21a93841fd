/*
 * Binds a TranslationMessage to a message row. The translated text goes into labelText, a progress
 * bar shows while the message is translating, and an overlay plus a FrameLayout appear only when
 * there is translated text. setVariable records a new message as dirty bit 1 and invalidateAll
 * uses bit 2. executeBindings reads and clears the bits under the lock and, if either is set,
 * derives every visibility from the message in one pass.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import app.message.TranslateState;
import app.message.TranslationMessage;
import adapters.BindingAdapters;
import binding.BindingTags;

public final class MessageItemBindingImpl extends LoadingBinding5 {

    public long mDirtyFlags = -1L;

    public final FrameLayout mcBinding0;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 come from this id table; slots 0 to 4 are views whose binding tags the
        // constructor clears.
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.cl_container, 6);
        sViewsWithIds.put(R.id.tv_msg, 7);
    }

    public MessageItemBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private MessageItemBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 becomes overlay, slot 4 progressBar and slot 3 labelText, while slots 5 and 7 are
        // the avatar and message text views.
        super(bindingComponent, view, (View) bindings[1], (RoundedImageView) bindings[5],
                (ProgressBar) bindings[4], (TextView) bindings[7], (TextView) bindings[3]);
        this.overlay.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        mcBinding0 = (FrameLayout) bindings[2];
        mcBinding0.setTag(null);
        this.progressBar.setTag(null);
        this.labelText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        boolean isHandled = true;
        // Id 53 is the only handled variable; any other id returns false.
        if (53 == variableId) {
            // The stored message is only read when binding. Later changes inside it do not trigger
            // a rebind, because onFieldChange returns false.
            listener = (TranslationMessage) variableValue;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else {
            isHandled = false;
        }
        return isHandled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        String listenerTranslatedText = null;
        int progressBarViewVISIBLEViewGONE = 0;
        Object listenerTranslateStateTransgetTranslating = null;
        int overlayViewVISIBLEViewGONE = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TranslationMessage listener = this.listener;

        // Mask 3 is non-zero for a new message (1) or a full invalidation (2).
        final long dirtyFlagsForListener = dirtyFlags & 3L;
        if (dirtyFlagsForListener != 0L) {
            // With a null message both values stay null. The state is then not Translating and
            // TextUtils.isEmpty(null) is true, so the spinner, overlay and frame are all GONE and
            // bindText receives null.
            if (listener != null) {
                listenerTranslatedText = listener.translatedText;
                listenerTranslateStateTransgetTranslating = listener.translateState;
            }

            // A reference comparison against the enum constant; any other state, including null,
            // counts as not translating.
            final boolean listenerTranslateStateTransgetTranslating1 = listenerTranslateStateTransgetTranslating == TranslateState.Translating;

            final boolean translatedText = TextUtils.isEmpty(listenerTranslatedText);
            if (dirtyFlagsForListener != 0L) {
                dirtyFlags |= listenerTranslateStateTransgetTranslating1 ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= translatedText ? 32L : 16L;
            }
            // The spinner shows only while translating; otherwise it is GONE.
            progressBarViewVISIBLEViewGONE = listenerTranslateStateTransgetTranslating1 ? View.VISIBLE : View.GONE;
            // Example: the text "Hola" with a state other than Translating gives overlay and frame
            // VISIBLE and the spinner GONE; an empty string with state Translating gives the
            // reverse.
            overlayViewVISIBLEViewGONE = translatedText ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 3L) != 0) {
            this.overlay.setVisibility(overlayViewVISIBLEViewGONE);
            // The frame mirrors the overlay's visibility exactly.
            this.mcBinding0.setVisibility(overlayViewVISIBLEViewGONE);
            this.progressBar.setVisibility(progressBarViewVISIBLEViewGONE);
            BindingAdapters.bindText(this.labelText, listenerTranslatedText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask 3 test, so the next pass rebinds from whatever message
            // is stored, even null.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int changedFieldBitPosition, Object changedSource, int fieldLocalId) {
        return false;
    }

}
