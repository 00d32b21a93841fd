/*
 * Wraps an AlertDialog that shows the dialog_progress layout as a full-screen overlay with a
 * transparent background. The constructor builds the dialog and its content once. show displays it
 * with the requested cancelability and then stretches its window, and does nothing while the
 * dialog is already visible. dismiss closes it and hides the binding's text view.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;

import app.databinding.DividerBinding;

public final class ProgressDialogHelper
{
  public final Context context;
  public AlertDialog dialog;
  public final DividerBinding binding;

  public ProgressDialogHelper(Context context)
  {
    this.context = context;
    this.dialog = new AlertDialog.Builder(context).create();
    // The layout is inflated with no parent because setView makes the dialog its container.
    this.binding = ((DividerBinding)DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_progress, null, false));
    // Consumes clicks on the overlay
    this.binding.line.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
      }
    });
    this.dialog.setView(this.binding.getRoot());
  }

  public final void dismiss() {
    if ((this.dialog != null) && (this.dialog.isShowing())) {
      this.dialog.dismiss();
    }
    if (this.binding != null) {
      // The text view is hidden on every dismiss call, even when the dialog was not showing.
      if (this.binding.text != null)
        this.binding.text.setVisibility(View.GONE);
    }
  }

  public final void setFullScreen() {
    // Copying the current window attributes keeps other settings while width and height become
    // MATCH_PARENT.
    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    layoutParams.copyFrom(this.dialog.getWindow().getAttributes());
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    this.dialog.getWindow().setAttributes(layoutParams);
    // Zero decor padding plus a no-argument ColorDrawable, which is transparent, lets the content
    // reach the screen edges.
    this.dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
    this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
  }

  public final void show(boolean cancelable) {
    try {
      if ((this.dialog != null) && (!this.dialog.isShowing())) {
        this.dialog.setCancelable(cancelable);
        this.dialog.show();
        // Window attributes are applied after show, once the dialog window is set up. Exceptions
        // from either step are swallowed.
        setFullScreen();
      }
    }
    catch (Exception e)
    {
    }
  }
}
