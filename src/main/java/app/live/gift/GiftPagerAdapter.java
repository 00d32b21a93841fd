/*
 * Builds one page per entry of pages, each page a RecyclerView showing that entry's props in a
 * grid. instantiateItem inflates a recycler layout and gives it a 4-column GridLayoutManager and a
 * divider spaced by the subclass. It then sets a GiftListAdapter whose prop rows are bound by
 * PropItemBinder with the subclass's listener and column count. The page's root view is both added
 * to the container and returned as the page key, which isViewFromObject and destroyItem rely on.
 */
package app.live.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.live.view.PropItemBinder;
import com.lanreto.livechat.ui.widgets.GridDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import app.databinding.RecyclerBinding3;

public abstract class GiftPagerAdapter<D> extends PagerAdapter {
    /**
     * Each element is the List of items for one page, and getCount is the size of this list.
     */
    public final ArrayList pages = new ArrayList();
    public final Context context;

    public GiftPagerAdapter(FragmentActivity fragmentActivity) {
        this.context = fragmentActivity;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (obj instanceof View) {
            viewGroup.removeView((View) obj);
        }
    }

    @Override
    public final int getCount() {
        return this.pages.size();
    }

    // POSITION_NONE: pages are always rebuilt on data change
    @Override
    public final int getItemPosition(Object obj) {
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Context context = this.context;
        // Inflated with no parent and not attached, then added to the container once it is set up.
        RecyclerBinding3 recyclerBinding3 = (RecyclerBinding3) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_recycler, null, false);
        recyclerBinding3.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Because of this cast, instantiateItem works only for LiveGiftPagerAdapter, the source of
        // spacing, listener and columns.
        LiveGiftPagerAdapter liveGiftPagerAdapter = (LiveGiftPagerAdapter) this;
        GridDividerDecoration decoration = new GridDividerDecoration(liveGiftPagerAdapter.context, liveGiftPagerAdapter.spacing);
        RecyclerView recyclerView = recyclerBinding3.recyclerView;
        recyclerView.addItemDecoration(decoration);
        List list = (List) this.pages.get(i);
        GiftListAdapter giftListAdapter = new GiftListAdapter();
        giftListAdapter.register(VCProto$VPBProp.class, new PropItemBinder(liveGiftPagerAdapter.listener, giftListAdapter, liveGiftPagerAdapter.columns));
        // The adapter gets a copy, so later changes to the page list do not reach a page already
        // built.
        giftListAdapter.setItems(new ArrayList(list));
        recyclerView.setAdapter(giftListAdapter);
        View view = recyclerBinding3.getRoot();
        viewGroup.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
