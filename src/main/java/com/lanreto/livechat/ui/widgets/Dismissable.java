/*
 * Declares a single dismiss method for anything that can be closed.
 */
package com.lanreto.livechat.ui.widgets;

public abstract interface Dismissable
{
  public abstract void dismiss();
}
