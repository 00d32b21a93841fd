/*
 * Binds a TimestampedMessage presenter into a voice-message row. The message's seen flag decides
 * whether the divider view is shown, and its timestamp is formatted by
 * ChatTimeFormatter.formatElapsed into durationText. setVariable stores the presenter with a dirty
 * bit and requests a rebind. executeBindings snapshots and clears the bits under the lock, derives
 * both values and applies them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.message.TimestampedMessage;
import binding.BindingTags;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.recorder.ProgressLinearLayout;
import com.lanreto.livechat.ui.widgets.recorder.VoiceLineReplayView;
import com.lanreto.livechat.utility.ChatTimeFormatter;

public final class VoiceMessageBinding2 extends VoiceRecordBinding2
  {
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new android.util.SparseIntArray();
      // Ids fill slots 3 and 4; slots 0 to 2 are the root and the two tagged views.
      sViewsWithIds.put(R.id.messageContent, 3);
      sViewsWithIds.put(R.id.player, 4);
  }


  public VoiceMessageBinding2(View root, DataBindingComponent bindingComponent)
    {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private VoiceMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
    // Arguments follow superclass order: the root frame, slot 3, slot 4, then the divider at slot
    // 2 and the text at slot 1.
    super(bindingComponent, root,
        (android.widget.FrameLayout) bindings[0]
        , (ProgressLinearLayout) bindings[3]
        , (VoiceLineReplayView) bindings[4]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.frame.setTag(null);
    this.divider.setTag(null);
    this.durationText.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll()
    {
    synchronized(this)
      {
        // Full-rebind bit, so the first pass applies visibility and text even with no presenter.
        mDirtyFlags = 0x2L;
      }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings()
    {
    synchronized(this)
      {
      if (mDirtyFlags != 0)
        {
        return true;
      }
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)
    {
    boolean variableSet = true;
    // Only id 35 is handled; a value that is not a TimestampedMessage throws ClassCastException.
    if (35 == variableId)
      {
      this.presenter = (TimestampedMessage) variable;
      synchronized(this)
        {
          mDirtyFlags |= 0x1L;
        }
      notifyPropertyChanged(35);
      requestRebind();
    }
    else
      {
      variableSet = false;
    }
    return variableSet;
    }

  @Override
  public final void executeBindings()
    {
    long dirtyFlags = 0;
    synchronized(this)
      {
      dirtyFlags = mDirtyFlags;
      // Resetting under the same lock as the read means a presenter set during this pass sets 0x1
      // again and schedules another pass.
      mDirtyFlags = 0;
    }
    app.message.TimestampedMessage value = this.presenter;
    // These defaults feed the derivation when the presenter is null.
    int valuePresenterDividerVisibility = 0;
    java.lang.String valueFormatElapsedPresenterTimestampLong = null;
    long valuePresenterTimestamp = 0;
    boolean valuePresenterDividerHidden = false;

    if ((dirtyFlags & 0x3L) != 0)
      {

        // A null presenter leaves seen false and timestamp 0, so the divider is shown and
        // formatElapsed is still called with 0.
        if (value != null)
          {
          // read presenter.dividerHidden
          valuePresenterDividerHidden = value.seen;
          // read presenter.timestamp
          valuePresenterTimestamp = value.timestamp;
        }
      if ((dirtyFlags & 0x3L) != 0)
        {
        if(valuePresenterDividerHidden)
          {
            dirtyFlags |= 0x8L;
        }
        else
          {
            dirtyFlags |= 0x4L;
        }
      }


        // presenter.dividerHidden ? View.GONE : View.VISIBLE
        valuePresenterDividerVisibility = ((valuePresenterDividerHidden) ? (View.GONE) : ((View.VISIBLE)));
        // read ChatTimeFormatter.formatElapsed(presenter.timestamp)
        valueFormatElapsedPresenterTimestampLong = ChatTimeFormatter.formatElapsed(valuePresenterTimestamp);
    }
    if ((dirtyFlags & 0x3L) != 0)
      {
      // Example: seen true gives View.GONE and the divider disappears from layout; seen false
      // gives View.VISIBLE.
      this.divider.setVisibility(valuePresenterDividerVisibility);
      // The elapsed text is recomputed from the timestamp on every pass that reaches here, so a
      // pass redraws it.
      BindingAdapters.setText(this.durationText, valueFormatElapsedPresenterTimestampLong);
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
    return false;
  }
  // dirty flags: 0x1 presenter changed, 0x2 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
