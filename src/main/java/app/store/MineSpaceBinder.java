/*
 * Binds a blank spacer row in the SKU list.
 */
package app.store;

import app.databinding.EmptyBinding;

import adapter.BaseAdapter;
import adapter.ViewHolder;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.utility.DimensionUtils;

public final class MineSpaceBinder extends BaseAdapter<SkuItem, app.databinding.EmptyBinding> {
   @Override
   public final int getLayoutId() {
      return R.layout.mine_space_layout;
   }

   @Override
   public final int getVariableId() {
      return 0;
   }

   @Override
   public final void bind(ViewHolder<app.databinding.EmptyBinding> holder, SkuItem item) {
      super.bind(holder, item);
      EmptyBinding binding = holder.binding;
      android.view.ViewGroup.LayoutParams param = binding.getRoot().getLayoutParams();
      // The item is ignored, and the root is forced to 20 dp high on every bind; setLayoutParams
      // makes the new height take effect. The root must already have layout params.
      param.height = DimensionUtils.dpToPx(20);
      binding.getRoot().setLayoutParams(param);
   }
}
