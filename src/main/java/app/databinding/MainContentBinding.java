package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Declares the view holder for a larger screen section: three ConstraintLayouts, a LinearLayout
 * row, four ImageViews, seven TextViews and a divider View, each assigned once in the constructor.
 * It declares no variables and no binding logic, which is left to subclasses.
 */
public abstract class MainContentBinding extends ViewDataBinding {

  public final ConstraintLayout constraintBottom;

  public final ConstraintLayout constraintMiddle;

  public final ConstraintLayout constraintTop;

  public final ImageView imageBadge;

  public final ImageView imageClose;

  public final ImageView imageHeader;

  public final LinearLayout linearRow;

  public final ImageView imageIcon;

  public final TextView actionView;

  public final TextView countView;

  public final TextView detailView;

  public final TextView statusView;

  public final TextView subtitleView;

  public final TextView timeView;

  public final TextView titleView;

  public final View divider;

  /**
   * Sixteen views must arrive in exactly this order; same-typed arguments such as the seven
   * TextViews would be swapped without any error by a misordered call.
   */
  public MainContentBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintBottom, ConstraintLayout constraintMiddle,
      ConstraintLayout constraintTop, ImageView imageBadge, ImageView imageClose,
      ImageView imageHeader, LinearLayout linearRow, ImageView imageIcon,
      TextView actionView, TextView countView, TextView detailView, TextView statusView,
      TextView subtitleView, TextView timeView, TextView titleView, View divider) {
    // Zero local field slots, so the base class tracks no observed objects for this layout.
    super(_bindingComponent, _root, 0);
    this.constraintBottom = constraintBottom;
    this.constraintMiddle = constraintMiddle;
    this.constraintTop = constraintTop;
    this.imageBadge = imageBadge;
    this.imageClose = imageClose;
    this.imageHeader = imageHeader;
    this.linearRow = linearRow;
    this.imageIcon = imageIcon;
    this.actionView = actionView;
    this.countView = countView;
    this.detailView = detailView;
    this.statusView = statusView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.divider = divider;
  }
}
