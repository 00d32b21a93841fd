/*
 * Runs after a block request. On success it shows a short toast built from the block_success
 * string with the stored user name as its one format argument. It uses the application instance as
 * the toast context, and errors are ignored.
 */
package com.lanreto.livechat.module.mine;

import android.widget.Toast;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;

import app.remote.ResultCallback;

public final class BlockUserCallback implements ResultCallback {
    public final DetailFragment fragment;
    public final String userName;

    public BlockUserCallback(DetailFragment fragment, String userName) {
        this.fragment = fragment;
        this.userName = userName;
    }

    @Override public final void onSuccess(Object o) {
        // The success value carries no data and is cast to Void only to match the callback type.
        Void result = (Void) o;
        MiApp miApp = MiApp.instance;
        Object[] args = new Object[1];
        args[0] = userName;
        Toast.makeText(miApp, fragment.getString(R.string.block_success, args), Toast.LENGTH_SHORT).show();
    }

    @Override public final void onError(String message) {
    }
}
