/*
 * Base binding for a support screen. It keeps the title, subtitle and footer texts, an avatar
 * image, a support view and an item list handed in by a subclass. It has no variables or setters,
 * so the views are reached through its public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.livechat.module.billing.ui.support.ShowSupportView;

public abstract class SupportViewBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView avatarView;

  public final ShowSupportView supportView;

  public final TextView subtitleText;

  public final TextView footerText;

  public final RecyclerView itemList;

  public SupportViewBinding(Object _bindingComponent, View _root,
      TextView titleText, ImageView avatarView, ShowSupportView supportView,
      TextView subtitleText, TextView footerText, RecyclerView itemList) {
    // No observable local fields are registered.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.avatarView = avatarView;
    this.supportView = supportView;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.itemList = itemList;
  }
}
