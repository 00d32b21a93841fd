/*
 * Scroller whose scrolls always run for a fixed duration chosen at construction, no matter what
 * duration the caller passes.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.widget.Scroller;

public final class DurationScroller extends Scroller
{
  /**
   * This field is public and mutable, and a new value applies from the next startScroll call.
   */
  public int scrollDuration = 400;

  public DurationScroller(Context context, int scrollDuration)
  {
    super(context);
    this.scrollDuration = scrollDuration;
  }

  // The requested duration is ignored in favour of the fixed scroll duration
  @Override
  public final void startScroll(int startX, int startY, int dx, int dy, int duration)
  {
    super.startScroll(startX, startY, dx, dy, this.scrollDuration);
  }

  /**
   * The default-duration overload also uses scrollDuration, so both startScroll forms take the
   * same time.
   */
  @Override
  public final void startScroll(int startX, int startY, int dx, int dy)
  {
    super.startScroll(startX, startY, dx, dy, this.scrollDuration);
  }
}
