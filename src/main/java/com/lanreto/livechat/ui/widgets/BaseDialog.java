/*
 * Wraps an AlertDialog around a shared frame whose inner content comes from the subclass through
 * createContentView, called once from the constructor. Tapping the divider dismisses the dialog,
 * except for a FreeEvaluateDialog. That type also ignores back press and outside taps and loses
 * the frame background. showDialog shows the window and then stretches it to fill the screen.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;

import app.databinding.FrameViewBinding;
import app.live.util.FreeEvaluateDialog;

public abstract class BaseDialog {
    public final AlertDialog dialog;
    public final Context context;
    public final FrameViewBinding binding;

    /**
     * Returns false only for FreeEvaluateDialog instances. It is read in the constructor for the
     * window setting and again on every divider tap.
     */
    public boolean shouldCancelOnTouchOutside() {
        return !(this instanceof FreeEvaluateDialog);
    }

    /**
     * An IllegalStateException or IllegalArgumentException thrown by dismiss is dropped, so
     * callers never see it.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalStateException | IllegalArgumentException ignore) {
            }
        }
    }

    public boolean isCancelable() {
        return !(this instanceof FreeEvaluateDialog);
    }

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        if (dialog.getWindow() != null) {
            // requestFeature must come before the view is set on the dialog, which happens at the
            // end of this constructor.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(shouldCancelOnTouchOutside());
        dialog.setCancelable(isCancelable());
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_base, null, false);
        binding.divider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shouldCancelOnTouchOutside()) {
                    dismissDialog();
                }
            }
        });
        // A do-nothing listener makes the frame itself consume taps that land on it.
        View.OnClickListener clickListener = new EmptyClickListener();
        FrameLayout frameLayout = binding.frame;
        frameLayout.setOnClickListener(clickListener);
        View contentView = createContentView(frameLayout);
        frameLayout.addView(contentView);
        if (this instanceof FreeEvaluateDialog) {
            frameLayout.setBackground(null);
        }
        dialog.setView(binding.getRoot());
    }

    public void showDialog() {
        if (this.dialog != null && !this.dialog.isShowing()) {
            this.dialog.show();

            final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(this.dialog.getWindow().getAttributes());
            // Attributes are copied from the live window after show, so only width and height
            // change. Zero decor padding lets the root reach the screen edges.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            this.dialog.getWindow().setAttributes(params);
            this.dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Builds the view placed in the frame. It is called from the BaseDialog constructor, before
     * the subclass's own field initializers and constructor body have run.
     */
    public abstract View createContentView(FrameLayout frame);
}
