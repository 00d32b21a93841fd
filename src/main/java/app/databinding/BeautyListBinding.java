package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.livechat.ui.widgets.BeautyView;

import app.live.util.CallState;

/**
 * Base for the beauty settings list; vm holds call state for subclasses to bind.
 */
public abstract class BeautyListBinding extends ViewDataBinding {

    /**
     * vm is not final and starts null; it is never set here.
     */
    public CallState vm;
    public final TextView btnReset;
    public final ImageView ivBack;
    public final RecyclerView recyclerView;
    public final BeautyView seekBar;
    public final TextView tvTitle;

    /**
     * Argument order matches the field order below and must be kept by subclasses.
     */
    public BeautyListBinding(Object jump, View view, TextView btnReset, ImageView ivBack, RecyclerView recyclerView,
            BeautyView seekBar, TextView tvTitle) {
        super(jump, view, 0);
        this.btnReset = btnReset;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.tvTitle = tvTitle;
    }
}
