/*
 * Binds a bottom bar whose LinearLayout root holds a label, a content LinearLayout, a chat button
 * and a TranslationStateView. Variable 35 takes a TranslationMessage, and executeBindings passes
 * its originalText for the label to BindingAdapters.setText, or null when no message is set. Dirty
 * bit 0 marks a new message and bit 1 a full rebind, and either one triggers the text update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lanreto.livechat.module.chat.content.adapter.TranslationStateView;

import net.garrimex.R;

import adapters.BindingAdapters;
import app.message.TranslationMessage;
import binding.BindingTags;

public final class TranslateStatusBinding extends BottomBarBinding {

  /**
   * Maps the content, chat button and translation state ids to slots 2, 3 and 4 of five; slots 0
   * and 1, the root and the label, are not in this table. The content id comes from the imported
   * R, the other two from the fully qualified one.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.content, 2);
    viewIds.put(com.lanreto.live.chat.R.id.btn_chat, 3);
    viewIds.put(com.lanreto.live.chat.R.id.translate_status, 4);
  }

  // bit 0: variable 35 changed, bit 1: full rebind pending
  public long dirtyFlags = -1L;

  public TranslateStatusBinding(View view, DataBindingComponent component) {
    this(view, component, mapBindings(component, view, 5, null, viewIds));
  }

  private TranslateStatusBinding(View view, DataBindingComponent component, Object[] bindings) {
    // The base class receives the button, the content layout, the root layout and the label, in
    // that order.
    super(component, view, (Button) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[0],
        (TextView) bindings[1]);
    TranslationStateView translateStatus = (TranslationStateView) bindings[4];
    this.secondLayout.setTag(null);
    this.label.setTag(null);
    view.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Ids other than 35 return false and change nothing.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (35 == variableId) {
      this.viewModel = (TranslationMessage) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(35);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Example: setting a message whose originalText is "Hi" leaves the flags at 0x1, which passes
   * the 0x3 mask, so "Hi" is handed to BindingAdapters.setText for the label.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TranslationMessage ViewModel = this.viewModel;
    String viewModelOriginalText = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (ViewModel != null) {
          viewModelOriginalText = ViewModel.originalText;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setText(this.label, viewModelOriginalText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Writes 2 (bit 1), so the next pass reapplies the label text from whichever message is current.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }
}
