/*
 * Concrete binding for a chat screen layout. The public constructor walks the inflated view tree
 * once and collects slot 0 plus eighteen id-mapped views into an array. The private constructor
 * casts those views and hands them to the ChatFragmentBinding parent, then marks the binding dirty
 * and schedules a rebind. No variables are declared, so executeBindings never touches a view; the
 * dirty flag exists only so hasPendingBindings answers correctly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanreto.livechat.module.chat.content.MessageChatRecycleView;
import com.lanreto.livechat.module.chat.footer.MessageChatFooter;
import com.lanreto.livechat.module.chat.footer.gift.MessageGiftsView;
import com.lanreto.livechat.module.chat.footer.sticker.EmojisView;
import com.lanreto.livechat.module.chat.header.MessageChatHeader;
import com.lanreto.livechat.ui.widgets.recorder.RecorderView;

import binding.BindingTags;

public final class ChatFooterBinding extends ChatFragmentBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is not in this
   * map, so ids start at 1. The size passed below, 19, must stay one more than the highest slot,
   * 18, and adding a view needs both a new entry here and a larger size.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(net.garrimex.R.id.content, 1);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.recycle_view, 2);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.cl_recorder_tip, 3);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.tv_recorder_tip, 4);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.chat_footer, 5);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.gift_sticker_content, 6);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.chat_gift, 7);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.chat_sticker, 8);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.tip_container, 9);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.chat_header, 10);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.head_divider, 11);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.tips_container, 12);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.gift_animate, 13);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.record_view, 14);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.tv_voice_record_tip, 15);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.tv_translation_tip, 16);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.tv_call_tip, 17);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.webp_anim_view, 18);
  }

  /**
   * Starts at -1, which is nonzero, so hasPendingBindings reports pending work even before
   * invalidateAll runs. Only executeBindings sets it back to 0, and the methods below read and
   * write it under the instance lock.
   */
  public long dirtyFlags = -1;

  public ChatFooterBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, VIEW_IDS));
  }

  // Takes the looked-up views so they can be passed on to the super constructor
  private ChatFooterBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (MessageChatFooter) bindings[5], (MessageGiftsView) bindings[7],
        (MessageChatHeader) bindings[10], (EmojisView) bindings[8], (ConstraintLayout) bindings[3],
        (LottieAnimationView) bindings[13], (FrameLayout) bindings[6], (View) bindings[11],
        (RecorderView) bindings[14], (MessageChatRecycleView) bindings[2],
        (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[9], (TextView) bindings[17],
        (TextView) bindings[4], (TextView) bindings[16], (TextView) bindings[15],
        (ImageView) bindings[18]);
    this.bottomLayout.setTag(null);
    // Stores the binding on the root under the BindingTags.dataBinding key, so code that holds
    // only the view can get the binding back with getTag.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int localFieldId, Object variable) {
    // Every variable id is reported as accepted, although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
