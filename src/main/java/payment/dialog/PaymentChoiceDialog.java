/*
 * Builds an AlertDialog whose view is the choose-payment-result layout. The title and body texts
 * each get a click listener made from this wrapper and the caller's callbacks. Touches outside do
 * not close it. The constructor only builds the dialog; showing it is left to whoever holds the
 * dialog field.
 */
package payment.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.material.textfield.ClickCallbacks;
import com.lanreto.live.chat.R;

import app.databinding.ThreeTextBinding6;
import app.store.ActionClickListener;
import app.store.ViewClickListener;
import androidx.appcompat.app.AlertDialog;

public final class PaymentChoiceDialog {
   public final AlertDialog dialog;

   public PaymentChoiceDialog(Context context, ClickCallbacks listener) {
      // The dialog is created before the view exists, so the listeners below can be built with
      // this wrapper and its final dialog field.
      this.dialog = (new AlertDialog.Builder(context)).create();
      ThreeTextBinding6 binding = (ThreeTextBinding6) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_choose_payment_result, null, false);
      binding.titleText.setOnClickListener(new ViewClickListener(1, this, listener));
      ActionClickListener rx = new ActionClickListener(1, this, listener);
      binding.bodyText.setOnClickListener(rx);
      // Only outside touches are blocked here; back can still cancel this AlertDialog.
      this.dialog.setCanceledOnTouchOutside(false);
      this.dialog.setView(binding.getRoot());
   }
}
