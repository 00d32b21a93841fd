/*
 * Draws its text itself, without calling the superclass onDraw: centred in the view, through a
 * two-colour horizontal linear gradient shader that spans the measured width.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView {
    private Rect mTextBound = new Rect();
    private LinearGradient mLinearGradient;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int measuredWidth = getMeasuredWidth();

        // The gradient is created on the first draw from the width measured at that moment, then
        // reused on every later draw.
        if (mLinearGradient == null) {
            mLinearGradient = new LinearGradient(
                    0,
                    0,
                    measuredWidth,
                    0,
                    new int[]{0xFFEE5EC7, 0xFFF8425C},
                    null,
                    Shader.TileMode.REPEAT);
        }

        final Paint paint = getPaint();
        final String text = getText().toString();
        paint.getTextBounds(text, 0, text.length(), mTextBound);
        paint.setShader(mLinearGradient);

        // Integer division centres the text. For a width of 200 and a text width of 61, x is 100 -
        // 30 = 70. The baseline sits at half the height plus half the text-bound height.
        float x = getMeasuredWidth() / 2 - mTextBound.width() / 2;
        int y = getMeasuredHeight() / 2;
        canvas.drawText(text, x, y + mTextBound.height() / 2, paint);
    }
}
