/*
 * Draws the tilted corner flag on a SKU row from the item's discount: hidden for 0, a best-offer
 * badge for -1, a "basic" label for -2, and otherwise a percentage. The flag is rotated 20 degrees
 * one way or the other depending on layout direction.
 */
package com.lanreto.livechat.module.billing.ui.coinstore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.utility.DimensionUtils;

import app.databinding.TextLinearBinding;

public class SkuItemFlagView extends FrameLayout {

  private TextLinearBinding mFlagViewBinding;

  public SkuItemFlagView(Context context) {
    this(context, null);
  }

  public SkuItemFlagView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // The frame itself draws nothing; only the inflated children draw.
    this.setWillNotDraw(true);
    // The flag layout is inflated and attached as this frame's child.
    this.mFlagViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.skuitem_flag_view, this, true);
  }

  public void setSkuItem(SkuItem skuItem) {
    float discount = skuItem.getDiscount();
    // Exact float comparison: only a discount of exactly zero hides the flag.
    if (discount == 0.0f) {
      this.setVisibility(GONE);
      return;
    }
    this.setVisibility(View.VISIBLE);
    // -1 marks the best offer, -2 the basic package; other values are a discount ratio.
    if (discount == -1.0f) {
      this.mFlagViewBinding.priceText.setVisibility(View.GONE);
      this.mFlagViewBinding.subtitleText.setVisibility(View.GONE);
      this.mFlagViewBinding.titleText.setVisibility(View.VISIBLE);
      this.mFlagViewBinding.container.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
    } else if (discount == -2.0f) {
      this.mFlagViewBinding.container.setBackgroundResource(R.drawable.get_coins_save_sgin);
      this.mFlagViewBinding.priceText.setVisibility(View.GONE);
      this.mFlagViewBinding.subtitleText.setVisibility(View.VISIBLE);
      this.mFlagViewBinding.titleText.setVisibility(View.GONE);
      this.mFlagViewBinding.subtitleText.setText(R.string.basic);
    } else {
      this.mFlagViewBinding.container.setBackgroundResource(R.drawable.get_coins_save_sgin);
      this.mFlagViewBinding.priceText.setVisibility(View.VISIBLE);
      this.mFlagViewBinding.subtitleText.setVisibility(View.VISIBLE);
      this.mFlagViewBinding.titleText.setVisibility(View.GONE);
      // Example: a discount of 0.35 gives 35 and the text "35%". The int cast truncates, so 0.355
      // also gives "35%".
      this.mFlagViewBinding.subtitleText.setText(((int) (discount * 100.0f)) + "%");
    }
    // Rotation is set each time the flag is shown, so it follows the current layout direction:
    // positive for right-to-left, negative otherwise.
    if (DimensionUtils.isRtl()) {
      this.setRotation(20.0f);
    } else {
      this.setRotation(-20.0f);
    }
  }
}
