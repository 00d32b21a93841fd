package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.livechat.module.billing.ui.support.ShowSupportView;

/**
 * Holds the support screen views; it declares no bound variables, so nothing here is re-bound
 * after construction.
 */
public abstract class SupportViewBinding extends ViewDataBinding {
  public final TextView balanceText;

  public final ImageView closeButton;

  public final ShowSupportView supportView;

  public final TextView subtitleText;

  public final TextView footerText;

  public final RecyclerView recyclerView;

  public SupportViewBinding(Object _bindingComponent, View _root,
      TextView balanceText, ImageView closeButton, ShowSupportView supportView,
      TextView subtitleText, TextView footerText, RecyclerView recyclerView) {
    // Zero observed fields, since the layout binds no variables.
    super(_bindingComponent, _root, 0);
    this.balanceText = balanceText;
    this.closeButton = closeButton;
    this.supportView = supportView;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.recyclerView = recyclerView;
  }
}
