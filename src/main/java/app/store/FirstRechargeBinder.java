/*
 * Binds the first-recharge coin SKU row and keeps its footer updated with a live countdown from
 * the shared RewardCountDownManager. Each bound holder stores its CountDownListener in the item
 * view tag. bind removes the previous listener before registering a new one, and onViewRecycled
 * removes it as well, so a reused view stops getting ticks for an earlier item. Price taps reach
 * this binder's listener through ActionClickListener kind 0, and the discount label follows the
 * same rules as the coin store row.
 */
package app.store;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.appcompat.widget.StringHelpers;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.ConfigurationStore;
import app.databinding.ProfileFooterBinding;
import app.entry.ItemClickListener;

import account.SessionManager;

import adapter.BaseAdapter;
import adapter.ViewHolder;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.util.RewardCountDownManager;
import com.lanreto.livechat.support.mvvm.utility.TextHelper;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import java.util.Locale;

public final class FirstRechargeBinder extends BaseAdapter<SkuItem, ProfileFooterBinding> {
   public final OnItemClickListener<SkuItem> listener;

   public FirstRechargeBinder(OnItemClickListener<SkuItem> listener) {
      this.listener = listener;
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder holder) {
      // Only a CountDownListener tag is acted on; any other tag is left alone. The tag is not
      // cleared here, so the next bind finds it and removes it again.
      Object tag = ((ViewHolder)holder).itemView.getTag();
      if (tag instanceof RewardCountDownManager.CountDownListener) {
         RewardCountDownManager.getInstance().removeListener((RewardCountDownManager.CountDownListener)tag);
      }

   }

   @Override
   public final int getLayoutId() {
      return R.layout.coin_store_first_recharge_layout;
   }

   @Override
   public final int getVariableId() {
      return 0;
   }

   public final void bind(final ViewHolder<ProfileFooterBinding> holder1, final SkuItem data) {
      super.bind(holder1, data);
      // A holder rebound without recycling still carries the listener from its last item, which
      // must be unregistered before the new one is added.
      Object previousTag = holder1.itemView.getTag();
      if(previousTag instanceof RewardCountDownManager.CountDownListener) {
         RewardCountDownManager.getInstance().removeListener((RewardCountDownManager.CountDownListener)previousTag);
      }

      ProfileFooterBinding binding = holder1.binding;
      final Resources resources = binding.getRoot().getResources();
      binding.contentText.setText(String.valueOf(data.getCounts()));
      if(data.getRewardCounts() > 0) {
         binding.subtitleText.setVisibility(View.VISIBLE);
         binding.subtitleText.setText(String.valueOf(data.getRewardCounts()));
      } else {
         binding.subtitleText.setVisibility(View.GONE);
      }

      binding.titleText.setText(data.getPrice());
      binding.titleText.setOnClickListener(new ActionClickListener(0, this, data));
      binding.getRoot().setOnClickListener(new ItemClickListener(1, this, data));
      // This background is set before the countdown starts writing text into the same footer view.
      if(ConfigurationStore.getInstance().readBoolean("is_show_vip") && !SessionManager.isVipUser()) {
         binding.footerText.setBackgroundResource(R.drawable.bg_best_offer);
      } else {
         binding.footerText.setBackgroundResource(R.drawable.best_offer_top);
      }

      // formatDiscount maps 0 to no label, -1 and -2 to fixed strings, and any other value to a
      // truncated percent, so 0.25 becomes 25.
      if(TextUtils.isEmpty(this.formatDiscount(data.getDiscount(), resources))) {
         binding.actionText.setVisibility(View.GONE);
      } else {
         binding.actionText.setVisibility(View.VISIBLE);
         binding.actionText.setText(this.formatDiscount(data.getDiscount(), resources));
      }

      // Shows the remaining offer time in the footer while the countdown runs
      RewardCountDownManager.CountDownListener countDownListener = new RewardCountDownManager.CountDownListener() {
         // Only onTime changes the view; the other callbacks are empty.
         public void onMove(int from, int to) {
         }

         public void onStartTime(int time) {
         }

         public void onStopTime(boolean stopped) {
         }

         // The ends_in prefix stays plain and the rest is bold. With a 7-character prefix, the
         // span covers index 7 to the end, which is the separating space and the formatted time.
         public void onTime(int time) {
            String text = resources.getString(R.string.ends_in) + " " + TextHelper.formatTime(time);
            int prefixLength = resources.getString(R.string.ends_in).length();
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), prefixLength, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder1.binding.footerText.setText(spannable);
         }

         public void updateDiscount(int discount) {
         }
      };
      // The tag is set before registration so that bind and onViewRecycled can find this listener
      // to remove it later.
      holder1.itemView.setTag(countDownListener);
      RewardCountDownManager.getInstance().addListener(countDownListener);
   }

   public final String formatDiscount(float discount, Resources resources) {
      String s;
      if((double)discount == 0.0D) {
         s = "";
      } else if((double)discount == -1.0D) {
         s = resources.getString(R.string.best_off);
      } else if((double)discount == -2.0D) {
         s = resources.getString(R.string.basic);
      } else {
         int rate = (int)(discount * 100.0F);
         s = String.format(Locale.US, "%s %s", StringHelpers.appendAndBuild(new StringBuilder(), rate, "%"), resources.getString(R.string.coin_off));
      }

      return s;
   }
}
