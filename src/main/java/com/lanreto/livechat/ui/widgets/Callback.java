/*
 * Declares a single completion hook, onComplete, for callers to implement.
 */
package com.lanreto.livechat.ui.widgets;

public abstract interface Callback
{
  public abstract void onComplete();
}
