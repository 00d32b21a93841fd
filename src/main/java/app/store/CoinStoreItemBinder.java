/*
 * Binds a regular coin store SKU row with a discount label, coin count, optional reward count and
 * price. formatDiscount turns the SKU's discount value into the label text, and an empty label
 * hides the view. Row taps go through DialogClickListener kind 0 to this binder's listener.
 */
package app.store;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.StringHelpers;

import app.databinding.FourTextBinding3;
import app.entry.ActionClickListener;

import adapter.BaseAdapter;
import adapter.ViewHolder;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import java.util.Locale;

public final class CoinStoreItemBinder extends BaseAdapter<SkuItem, FourTextBinding3> {
   public final OnItemClickListener<SkuItem> listener;

   public CoinStoreItemBinder(OnItemClickListener<SkuItem> listener) {
      this.listener = listener;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.coin_store_item_layout;
   }

   @Override
   public final int getVariableId() {
      return 0;
   }

   @Override
   public final void bind(ViewHolder<FourTextBinding3> holder, SkuItem item) {
      super.bind(holder, item);
      FourTextBinding3 binding = holder.binding;
      Resources resources = binding.getRoot().getResources();
      // formatDiscount is evaluated once to decide visibility and again for the text; both calls
      // return the same string for the same discount.
      if (TextUtils.isEmpty(this.formatDiscount(item.getDiscount(), resources))) {
         binding.labelText.setVisibility(View.GONE);
      } else {
         binding.labelText.setVisibility(View.VISIBLE);
         binding.labelText.setText(this.formatDiscount(item.getDiscount(), resources));
      }

      binding.typeText.setText(String.valueOf(item.getCounts()));
      if (item.getRewardCounts() > 0) {
         binding.timeText.setVisibility(View.VISIBLE);
         binding.timeText.setText(String.valueOf(item.getRewardCounts()));
      } else {
         binding.timeText.setVisibility(View.GONE);
      }

      binding.titleText.setText(item.getPrice());
      binding.titleText.setOnClickListener(new ActionClickListener(2, this, item));
      binding.getRoot().setOnClickListener(new DialogClickListener(0, this, item));
   }

   /**
    * Values 0, -1 and -2 are exact sentinels for no label, the best_off text and the basic text.
    * Any other value is read as a fraction and truncated to a whole percent, so 0.25 gives rate 25
    * and 0.159 gives 15. That percent is then joined by a space to the coin_off text.
    */
   public final String formatDiscount(float discount, Resources resources) {
      String text;
      if((double)discount == 0.0D) {
         text = "";
      } else if((double)discount == -1.0D) {
         text = resources.getString(R.string.best_off);
      } else if((double)discount == -2.0D) {
         text = resources.getString(R.string.basic);
      } else {
         int rate = (int)(discount * 100.0F);
         text = String.format(Locale.US, "%s %s", StringHelpers.appendAndBuild(new StringBuilder(), rate, "%"), resources.getString(R.string.coin_off));
      }

      return text;
   }
}
