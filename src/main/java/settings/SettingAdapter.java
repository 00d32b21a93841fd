/*
 * List adapter for the settings screen. Each row shows a label from the item list and passes
 * clicks, with the row's position, to the click listener, which acts on the host screen.
 */
package settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;

import app.databinding.ToggleBinding2;
import app.ui.list.BaseListAdapter;

public final class SettingAdapter extends BaseListAdapter {

    public SettingListener listener;

    /**
     * Keeps the row binding so that binding calls skip view lookups.
     */
    public static final class SettingViewHolder extends RecyclerView.ViewHolder {

        public final ToggleBinding2 binding;

        public SettingViewHolder(ToggleBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final SettingViewHolder settingViewHolder = (SettingViewHolder) holder;
        settingViewHolder.binding.label.setText((CharSequence) this.items.get(i));
        // Only row 0 shows as checked; every other row is unchecked.
        settingViewHolder.binding.setChecked(i == 0);
        // A new listener on each bind captures the current position, so a recycled row acts for
        // its new item.
        settingViewHolder.binding.getRoot().setOnClickListener(new SettingItemClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the application context and attachToParent set to false, because the
        // RecyclerView adds the row itself.
        return new SettingViewHolder((ToggleBinding2) DataBindingUtil.inflate(LayoutInflater.from(MiApp.instance), R.layout.item_setting_view, viewGroup, false));
    }
}
