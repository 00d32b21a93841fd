/*
 * Serves two roles, picked by constructor arguments. onSheetCreated casts target to the fragment
 * and data to a String to build the gender buttons. subscribe casts target to a ResponseCache and
 * data to bytes, writes them to a file and completes. Using the wrong role for the arguments given
 * fails with a ClassCastException.
 */
package profile;

import com.google.android.material.textfield.ClickCommands;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.intent.BillingClickListener;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;
import com.lanreto.livechat.utility.ResponseCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Used in two ways: with a fragment and two labels it fills the gender sheet,
 * with a response cache, a key and bytes it writes the bytes into the cache.
 */
public final class FileSaveAction implements BottomSheetOptionsDialog.OnSheetCreatedListener, CompletableOnSubscribe {
    /**
     * The fragment in the sheet role, or the ResponseCache in the write role.
     */
    public final Object target;
    /**
     * The first button's label, or the cache key in the write role.
     */
    public final String text;
    /**
     * The second button's label, or the bytes to write.
     */
    public final Serializable data;

    public FileSaveAction(Object obj, String str, Serializable serializable) {
        this.target = obj;
        this.text = str;
        this.data = serializable;
    }

    @Override
    public final void onSheetCreated(BottomSheetOptionsDialog bottomSheetOptionsDialog) {
        EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
        String str = (String) this.data;
        // Each button's click handler is built with the fragment and a code, 11 for the first
        // button and 13 for the second. The sheet ends with a spacer and a cancel button that has
        // no handler.
        bottomSheetOptionsDialog.addColoredButton(this.text, new ClickCommands(editProfileFragment, 11), R.color.selector_accent_tint, R.drawable.dialog_bg_corner_16dp_top);
        bottomSheetOptionsDialog.addDivider();
        bottomSheetOptionsDialog.addColoredButton(str, new BillingClickListener(editProfileFragment, 13), R.color.selector_accent_tint, R.drawable.dialog_bg_corner_16dp_bottom);
        bottomSheetOptionsDialog.addSpacer();
        bottomSheetOptionsDialog.addCancelButton(editProfileFragment.getString(R.string.cancel), null);
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        ResponseCache responseCache = (ResponseCache) this.target;
        byte[] bArr = (byte[]) this.data;
        // The file is named by the hash of the key and placed in the cache's directory.
        // FileOutputStream overwrites any file that already has that name.
        String hashKey = ResponseCache.hashKey(this.text);
        File file = new File(responseCache.directory, hashKey);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bArr);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            ResponseCache.closeQuietly(fileOutputStream);
        }
        // The write completes even when it failed, since both exceptions are only printed.
        emitter.onComplete();
    }
}
