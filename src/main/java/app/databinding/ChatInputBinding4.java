/*
 * Abstract data binding for a layout with a list, an empty-state container, a title, an icon, a
 * text input and a bottom container; the constructor stores each view and tracks no observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatInputBinding4 extends ViewDataBinding {
  public final LinearLayout bottomContainer;
  
  public final ImageView iconView;
  
  public final EditText inputView;
  
  public final LinearLayout emptyView;
  
  public final RecyclerView recyclerView;
  
  public final TextView titleView;
  
  /**
   * The two LinearLayouts are told apart only by position: the first is emptyView and the last is
   * bottomContainer.
   */
  public ChatInputBinding4(Object paramObject, View paramView, LinearLayout paramLinearLayout1, RecyclerView paramRecyclerView, TextView paramTextView, ImageView paramImageView, EditText paramEditText, LinearLayout paramLinearLayout2) {
    super(paramObject, paramView, 0);
    this.emptyView = paramLinearLayout1;
    this.recyclerView = paramRecyclerView;
    this.titleView = paramTextView;
    this.iconView = paramImageView;
    // The constructor's parameter order differs from the field declaration order, so callers must
    // follow the parameter list.
    this.inputView = paramEditText;
    this.bottomContainer = paramLinearLayout2;
  }
}
