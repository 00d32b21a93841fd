/*
 * Adds one method that shows or hides a clear icon at the end of the field; input handling stays
 * with the superclass.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field that the user can clear.
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the clear mark at the end only while there is text (the search fields call it on each change). */
    public void setDrawable() {
        // The icon goes at the relative end, so it sits on the left in right-to-left layouts, and
        // a 0 id removes it. Null and empty text both count as empty.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, TextUtils.isEmpty(getText()) ? 0 : android.R.drawable.ic_menu_close_clear_cancel, 0);
    }
}
