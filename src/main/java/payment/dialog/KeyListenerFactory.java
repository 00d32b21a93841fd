/*
 * Key listener for dialogs, with the branch picked by the kind given at construction. In each
 * branch a back press returns true, so the dialog consumes the key and stays open. Any other key
 * returns false.
 */
package payment.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.maintenance.MaintenanceDialog;
import app.permission.PermissionRequestDialog;
import violation.ViolationUserDialog;

public final class KeyListenerFactory implements DialogInterface.OnKeyListener {
   /**
    * Picks the switch branch in onKey; OrderFailedDialog passes 0.
    */
   public final int kind;

   /**
    * @param kind 用于区分不同的实现
    */
   public KeyListenerFactory(int kind) {
      this.kind = kind;
   }

   // every variant swallows the back key
   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      // Any kind other than 0, 1 or 2 takes the default branch, so an unexpected value still
      // blocks back.
      switch (this.kind) {
         case 0:
            int failedStyle = OrderFailedDialog.DEFAULT_STYLE;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
               return true;
            }
            break;
         case 1:
            int maintenanceFlag = MaintenanceDialog.defaultFlag;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
               return true;
            }
            break;
         case 2:
            int permissionState = PermissionRequestDialog.initialState;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
               return true;
            }
            break;
         default:
            int violationValue = ViolationUserDialog.DEFAULT_VALUE;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
               return true;
            }
            break;
      }
      // Reached only for keys other than back; false leaves the event to the dialog's normal
      // handling.
      return false;
   }
}
