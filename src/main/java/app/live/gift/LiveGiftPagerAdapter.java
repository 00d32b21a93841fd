/*
 * Holds the grid column count, divider spacing and item click listener that
 * GiftPagerAdapter.instantiateItem reads when it builds each page: spacing goes to the
 * GridDividerDecoration, and listener and columns go to each PropItemBinder.
 */
package app.live.gift;

import androidx.fragment.app.FragmentActivity;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

public final class LiveGiftPagerAdapter extends GiftPagerAdapter<VCProto$VPBProp> {
    public final int columns;
    public final int spacing;
    public final OnItemClickListener<VCProto$VPBProp> listener;

    public LiveGiftPagerAdapter(FragmentActivity fragmentActivity,
                                OnItemClickListener onItemClickListener, int columns, int spacing) {
        super(fragmentActivity);
        this.columns = columns;
        this.spacing = spacing;
        this.listener = onItemClickListener;
    }
}
