/*
 * Routes content an input method commits, such as images, to a ResultDispatcher first. The wrapped
 * connection sees the commit only when the dispatcher declines it. On N_MR1 and later, a non-null
 * platform content info is wrapped in the compat holder before it is handed over.
 */
package app.callbacks;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener callback;

    public ContentCommitConnection(InputConnection connection, ResultDispatcher listener) {
        // Passing false makes the wrapper immutable, so setTarget cannot replace the wrapped
        // connection later.
        super(connection, false);
        this.callback = listener;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentInfoCompat holder;
        // The compat holder is built only where the platform content type exists and a value was
        // given; otherwise the dispatcher receives null.
        if (inputContentInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            holder = null;
        } else {
            holder = InputContentInfoCompat.wrap(inputContentInfo);
        }
        // The field is typed OnCommitContentListener, but this cast requires it to be a ResultDispatcher;
        // any other implementation throws ClassCastException here.
        if (((ResultDispatcher) this.callback).onCommitContent(holder, flags, opts)) {
            return true;
        }
        // Reached only when the dispatcher reports the content as not handled, so the wrapped
        // connection gets the original arguments unchanged.
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
