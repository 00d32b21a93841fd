package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.livechat.ui.widgets.BeautyView;

import app.live.util.CallState;

/**
 * Base for the beauty settings list; callState holds call state for subclasses to bind.
 */
public abstract class BeautyListBinding extends ViewDataBinding {

    /**
     * callState is not final and starts null; it is never set here.
     */
    public CallState callState;
    public final TextView tipText;
    public final ImageView closeButton;
    public final RecyclerView recyclerView;
    public final BeautyView beautyView;
    public final TextView hintView;

    /**
     * Argument order matches the field order below and must be kept by subclasses.
     */
    public BeautyListBinding(Object jump, View view, TextView tipText, ImageView closeButton, RecyclerView recyclerView,
            BeautyView beautyView, TextView hintView) {
        super(jump, view, 0);
        this.tipText = tipText;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.beautyView = beautyView;
        this.hintView = hintView;
    }
}
