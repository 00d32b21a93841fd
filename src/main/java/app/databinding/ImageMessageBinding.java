/*
 * Binds a chat image message to a string and a message model. setText and setVariable each record
 * their value, set their own dirty bit and request a rebind; executeBindings later reloads only
 * the images whose inputs changed. Bit 0x1 tracks the text, 0x2 the model and 0x4 a full
 * invalidation, which the constructor triggers so the first pass loads both images. All flag
 * access is under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.adapter.SendStateView;
import com.lanreto.livechat.ui.widgets.MultiLayerImageView;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import api.request.ChatTextItem;
import app.message.IndexedMessage;
import images.AvatarLoader;
import binding.BindingTags;

public final class ImageMessageBinding extends MessageImageBinding {
  /**
   * Only slots 3 to 5 come from ids; slots 1 and 2 have no entry and are the image views whose
   * tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.send_state, 3);
    sViewsWithIds.put(R.id.pic_frame, 4);
    sViewsWithIds.put(R.id.iv_play, 5);
  }

  public long mDirtyFlags = -1L;

  public ImageMessageBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ImageMessageBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (SendStateView) bindings[3], (MultiLayerImageView) bindings[1], (RoundedImageView) bindings[2]);
    // casts only check the view types
    ImageView playIcon = (ImageView) bindings[5];
    FrameLayout picFrame = (FrameLayout) bindings[4];
    ((FrameLayout) bindings[0]).setTag(null);
    this.imageView.setTag(null);
    this.avatarImage.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit and appears in both masks of executeBindings, so both
        // images reload.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 19 is the text id and 34 the model id; the model cast fails if the object is not an
    // IndexedMessage.
    if (19 == variableId) {
      setText((String) variable);
    }
    else if (34 == variableId) {
      this.model = (IndexedMessage) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(34);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setText(@Nullable String Text) {
    this.text = Text;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Copies and zeroes the flags in one locked step, so a setter that runs during the image loads
    // sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = this.text;
    ChatTextItem model = this.model;
    String modelFirstText = null;

    // Mask 0x6 matches a model change or a full invalidation; with a null model, modelFirstText
    // stays null and is still passed to the loader. For example, after only setText the flags are
    // 0x1, 0x1 & 0x6 is 0, and the image is not reloaded.
    if ((dirtyFlags & 0x6L) != 0 && model != null) {
        modelFirstText = model.firstText;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        AvatarLoader.loadImage(this.imageView, modelFirstText);
    }
    // Mask 0x5 covers text changes and full invalidation, so setVariable(34, ...) on its own
    // (flags 0x2) leaves the avatar untouched.
    if ((dirtyFlags & 0x5L) != 0) {
        AvatarLoader.loadAvatar(this.avatarImage, text);
    }
  }
}
