/*
 * Tab label that switches to the default bold typeface when selected and back to the default
 * typeface when deselected.
 */
package com.lanreto.livechat.module.discovery;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TabTextView extends AppCompatTextView {

    private static final Typeface NORMAL_TYPE_FACE = Typeface.DEFAULT;
    private static final Typeface SELECTED_TYPE_FACE = Typeface.DEFAULT_BOLD;

    public TabTextView(Context context) {
        super(context);
    }

    /**
     * 设置选定和非选定状态下的字体
     *
     * @param selected A boolean value to set the selected state of the TabTextView (True = selected, False = non-selected).
     */

    @Override
    public void setSelected(boolean selected) {
        // The typeface changes only when the selection state actually flips, so repeated calls
        // with the same value leave it alone. A view that has never been selected keeps the
        // typeface it was created with until its first selection.
        boolean preSelected = isSelected();
        super.setSelected(selected);
        if(preSelected != selected) {
            setTypeface(selected ? SELECTED_TYPE_FACE : NORMAL_TYPE_FACE);
        }
    }

    public TabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
