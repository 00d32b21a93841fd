/*
 * Handles taps on the first-show floating button that EntryLoadCallback inflates. Either tap
 * removes that button from the floating container and has the controller show the regular entry
 * icon instead. A tap on the main button also logs the click and reveals the entry card.
 */
package app.entry;

import android.view.View;
import android.view.ViewGroup;

import com.lanreto.live.chat.R;

import analytics.EventLogger;
import ui.callback.DismissListener;
import app.databinding.ButtonItemBinding;
import entries.MainEntryData;

public final class EntryClickListener implements View.OnClickListener {

    public final EntryLoadCallback owner;

    /** 浮标容器 */
    public final ViewGroup container;

    /** 按钮 */
    public final ButtonItemBinding binding;

    /** 入口容器 */
    public final ViewGroup parent;

    /**
     回调
     */
    public final DismissListener entry;

    public EntryClickListener(EntryLoadCallback owner, ViewGroup container, ButtonItemBinding binding, ViewGroup parent, DismissListener entry) {
        this.owner = owner;
        this.container = container;
        this.binding = binding;
        this.parent = parent;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        MainEntryController controller = owner.controller;
        switch (view.getId()) {
            case R.id.main_entry:
                EventLogger.logActivityEntranceClick("ingress");
                try {
                    // Errors from the removal are swallowed so that the switch to the regular
                    // entry still happens.
                    container.removeView(binding.getRoot());
                } catch (Exception unused) {
                }
                // The containers swap roles here: the entry container goes in as showEntry's card
                // container, and the floating container is the view the icon is added to.
                controller.showEntry(parent, container, entry);
                // config was a MainEntryData when attachEntry built this listener's owner, and the
                // cast relies on that.
                MainEntryData remoteEntryInfo = (MainEntryData) controller.config;
                String targetUrl2 = remoteEntryInfo.getData().iconUrl;
                String targetUrl3 = remoteEntryInfo.getData().targetUrl;
                controller.firstShowCard.reveal(targetUrl2, parent, targetUrl3, entry);
                return;
            case R.id.close:
                try {
                    container.removeView(binding.getRoot());
                } catch (Exception unused2) {
                }
                // Close does the same swap as the main button but skips the log and the card
                // reveal.
                controller.showEntry(parent, container, entry);
                return;
            default:
                return;
        }
    }
}
