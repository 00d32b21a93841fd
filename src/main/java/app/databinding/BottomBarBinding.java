/*
 * Abstract binding base exposing a button, two linear layouts and a label, plus a
 * TranslationMessage view model slot that a subclass or caller fills in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.message.TranslationMessage;

public abstract class BottomBarBinding extends ViewDataBinding {

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public TranslationMessage viewModel;
    public final Button button;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final TextView label;

    public BottomBarBinding(Object o, View view, Button button, LinearLayout firstLayout, LinearLayout secondLayout, TextView label) {
        super(o, view, 0);
        this.button = button;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.label = label;
    }
}
