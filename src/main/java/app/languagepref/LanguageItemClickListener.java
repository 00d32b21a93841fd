/*
 * Handles a tap on one language row by changing the selected flags in the adapter's item list in
 * place. With a limit of one, it moves the selection from the dialog's last selected index to the
 * tapped entry. With a higher limit, it toggles the tapped entry, but it won't add a selection
 * once the selected count has reached the limit. It then redraws the list, records the tapped
 * position and enables the confirm button only while at least one entry is selected.
 */
package app.languagepref;

import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageInfo;

import java.util.List;

public final class LanguageItemClickListener implements View.OnClickListener {

    public final LanguageAdapterFactory.LanguageViewHolder holder;
    public final int position;
    public final VCProto$UserLanguageInfo info;

    public LanguageItemClickListener(LanguageAdapterFactory.LanguageViewHolder holder, int position, VCProto$UserLanguageInfo info) {
        this.holder = holder;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        int initFlag = LanguagePreferenceDialog.INIT_FLAG;

        // Clicks that arrive after the view is destroyed, or before the list has data, are
        // ignored.
        if (this.holder.outer.dialog.binding == null) {
            return;
        }

        if (this.holder.outer.dialog.binding.recyclerView.getAdapter() == null
                || this.holder.outer.dialog.binding.recyclerView.getAdapter().items == null) {
            return;
        }

        boolean singleSelection = this.holder.outer.dialog.maxSelection == 1;
        VCProto$UserLanguageInfo newData = this.info;
        int index = this.position;

        List mData = holder.outer.dialog.binding.recyclerView.getAdapter().items;
        if (singleSelection) {
            // In single mode, tapping the row that is already selected changes nothing, so a
            // single selection can't be cleared.
            if (holder.outer.dialog.lastSelectedIndex != index) {
                VCProto$UserLanguageInfo prevData = null;
                try {
                    // With lastSelectedIndex still -1, get throws and the catch swallows it, yet
                    // finally still marks the tapped entry selected.
                    Object item = mData.get(holder.outer.dialog.lastSelectedIndex);
                    if (item instanceof VCProto$UserLanguageInfo) {
                        prevData = (VCProto$UserLanguageInfo) item;
                        prevData.selected = false;
                    }
                } catch (Exception e) {
                    // no previous selection within the list
                } finally {
                    newData.selected = true;
                }
            }
        } else {
            VCProto$UserLanguageInfo clickedData = null;
            try {
                // Multi mode reads the entry back from the list by position instead of using the
                // captured info.
                Object item = mData.get(index);
                if (item instanceof VCProto$UserLanguageInfo) {
                    clickedData = (VCProto$UserLanguageInfo) item;
                }
            } catch (Exception e) {
                clickedData = null;
            }
            if (clickedData != null) {
                if (clickedData.selected) {
                    clickedData.selected = !clickedData.selected;
                } else {
                    boolean exceedLimit = false;
                    if ((this.holder.outer.dialog.binding != null)
                            && (this.holder.outer.dialog.binding.recyclerView.getAdapter() != null)
                            && this.holder.outer.dialog.binding.recyclerView.getAdapter().items != null) {
                        int count = 0;
                        for (Object object : this.holder.outer.dialog.binding.recyclerView.getAdapter().items) {
                            if (!(object instanceof VCProto$UserLanguageInfo)) {
                                continue;
                            }
                            if (((VCProto$UserLanguageInfo) object).selected) {
                                count++;
                            }
                        }
                        // Example: with a limit of 3 and three entries selected, count 3 >= 3, so
                        // a fourth tap is ignored; deselecting one first frees a slot.
                        if (count >= this.holder.outer.dialog.maxSelection) {
                            exceedLimit = true;
                        }
                    }
                    if (!exceedLimit) {
                        clickedData.selected = !clickedData.selected;
                    }
                }
            }
        }
        holder.outer.dialog.binding.recyclerView.getAdapter().notifyDataSetChanged();
        // Also set in multi mode; getSelectedLanguages below then overwrites it with the highest
        // selected position whenever any entry is selected.
        holder.outer.dialog.lastSelectedIndex = index;

        List<VCProto$UserLanguageInfo> lanList = this.holder.outer.dialog.getSelectedLanguages();
        if (lanList.size() > 0) {
            this.holder.outer.dialog.binding.secondaryButton.setBackgroundResource(R.drawable.btn_langeuage_request);
            this.holder.outer.dialog.binding.secondaryButton.setEnabled(true);
        } else {
            this.holder.outer.dialog.binding.secondaryButton.setBackgroundResource(R.drawable.btn_langeuage_preference_normal);
            this.holder.outer.dialog.binding.secondaryButton.setEnabled(false);
        }
    }
}
