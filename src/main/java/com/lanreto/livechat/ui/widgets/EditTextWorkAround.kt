/*
 * Wraps AppCompatEditText so that any Exception from the base setSingleLine call, and a
 * null-pointer exception from either long-click call, is caught instead of reaching the caller.
 */
package com.lanreto.livechat.ui.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class EditTextWorkAround : AppCompatEditText {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    /**
     * An Exception from the base call is dropped, and the field keeps whatever state the framework
     * left it in.
     */
    override fun setSingleLine(singleLine: Boolean) {
        try {
            super.setSingleLine(singleLine)
        } catch (e: Exception) {
        } finally {
        }
    }

    /**
     * A null-pointer failure is reported as true, so the long click counts as handled.
     */
    override fun performLongClick(): Boolean {
        return try {
            super.performLongClick()
        } catch (e: NullPointerException) {
            true
        }
    }

    override fun performLongClick(x: Float, y: Float): Boolean {
        return try {
            super.performLongClick(x, y)
        } catch (e: NullPointerException) {
            true
        }
    }
}
