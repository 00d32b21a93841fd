/*
 * Shows a horizontal list of gifts, each with an icon and a count, built from received or sent
 * gift arrays. setGifts hides the view and returns false for a null or empty array. Otherwise it
 * turns each gift into a LabelInfo and passes the list through attachPropInfo, which fills icon
 * URLs from the session's prop catalogue. It then replaces the adapter's items on the main thread.
 * The stream is composed with the hosting activity's bindUntilDestroy, so the context must be a
 * MiVideoChatActivity.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$ReceivedGift;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$SentGift;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.ui.widgets.onerecycler.DelegateAdapter;
import com.lanreto.livechat.ui.widgets.onerecycler.ItemDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account.SessionManager;
import app.databinding.RecyclerBinding2;
import io.reactivex.functions.Consumer;
import gift.GiftUtils;
import functions.RxConsumers;
import mainthread.MainThreadScheduler;
import app.model3.LabelInfo;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.ObservableSource;
import schedulers.Schedulers;

public class DetailGiftsView extends FrameLayout {
    private RecyclerBinding2 mBinding;
    private DelegateAdapter adapter;

    public DetailGiftsView(Context context) {
        this(context, null);
    }


    public DetailGiftsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailGiftsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_received_gifts, this, true);
        ArrayList<ItemDelegate> delegates = new ArrayList<>();
        // A single delegate that matches every item, so all rows use GiftViewHolder.
        delegates.add(new GiftAdapterFactory());
        // Items start null; handleObservable sets them once the converted list arrives.
        adapter = new DelegateAdapter(null, delegates);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * Both convert overloads build one LabelInfo per gift from its count and giftId, keeping the
     * array order.
     */
    private List<LabelInfo> convert(VCProto$ReceivedGift[] gifts) {
        List<LabelInfo> labelInfos = new ArrayList<>();
        for (int i = 0; i < gifts.length; i++) {
            VCProto$ReceivedGift gift = gifts[i];
            labelInfos.add(new LabelInfo(gift.count, gift.giftId));
        }
        return labelInfos;
    }

    public List<LabelInfo> convert(VCProto$SentGift[] gifts) {
        List<LabelInfo> labelInfos = new ArrayList<>();
        for (int i = 0; i < gifts.length; i++) {
            VCProto$SentGift gift = gifts[i];
            labelInfos.add(new LabelInfo(gift.count, gift.giftId));
        }
        return labelInfos;
    }

    private void handleObservable(Observable<List<LabelInfo>> observable) {
        // Attach prop icons in the background, then show the list on the main thread
        new ObservableMap<>(observable, list -> attachPropInfo(list))
                .subscribeOn(Schedulers.trampoline)
                .observeOn(MainThreadScheduler.get())
                .compose(((MiVideoChatActivity) getContext()).bindUntilDestroy())
                .subscribe(new Consumer<List<LabelInfo>>() {
                    @Override
                    public void accept(List<LabelInfo> labelInfos) throws Exception {
                        // The whole list is replaced and redrawn. Errors from the chain go to the
                        // empty error consumer, so a failure leaves the previous items on screen.
                        adapter.items = labelInfos;
                        adapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                }, RxConsumers.EMPTY_ACTION);
    }

    /**
     * Builds a map from prop name to prop across all categories of the cached main info. It then
     * sets each item's text to the icon URL of the prop whose name equals the item's label. The
     * map is filled only when main info exists and its statusCode is 1; otherwise every item is
     * returned unchanged.
     */
    public static List<LabelInfo> attachPropInfo(List<LabelInfo> in) throws Exception {
        Map<String, VCProto$VPBProp> propMap = new HashMap<>();
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        if (mainInfo != null && mainInfo.statusCode == 1) {
            VCProto$PropCategory[] categories = mainInfo.propCategories;
            if (categories != null) {
                for (VCProto$PropCategory category : categories) {
                    VCProto$VPBProp[] props = category.props;
                    if (props != null) {
                        for (VCProto$VPBProp prop : props) {
                            if (prop != null) {
                                // A name repeated in a later category replaces the earlier prop.
                                propMap.put(prop.name, prop);
                            }
                        }
                    }
                }
            }
        }
        // The input list is changed in place and returned; items with no matching prop keep their
        // previous text.
        for (LabelInfo labelInfo : in) {
            VCProto$VPBProp prop = propMap.get(labelInfo.label);
            if (prop != null) {
                labelInfo.text = GiftUtils.getPropIconUrl(prop);
            }
        }

        return in;
    }


    public boolean setGifts(VCProto$ReceivedGift[] gifts) {
        // The return value tells the caller whether anything is shown. An empty array hides the
        // view and returns false without touching the adapter, so any old items stay in it.
        if (gifts != null && gifts.length != 0) {
            setVisibility(VISIBLE);
            ObservableSource<VCProto$ReceivedGift[]> source = Observable.just(gifts);
            handleObservable(new ObservableMap<>(source, receivedGifts -> convert(receivedGifts)));
            return true;
        } else {
            setVisibility(GONE);
            return false;
        }
    }

    public boolean setGifts(VCProto$SentGift[] gifts) {
        if (gifts != null && gifts.length != 0) {
            setVisibility(VISIBLE);
            ObservableSource<VCProto$SentGift[]> source = Observable.just(gifts);
            // Same flow as the received-gift overload, using the public convert for sent gifts.
            handleObservable(new ObservableMap<>(source, sentGifts -> convert(sentGifts)));
            return true;
        } else {
            setVisibility(GONE);
            return false;
        }
    }

    public void setTitleRes(int res) {
        mBinding.emptyText.setText(res);
    }

    /** The labels of the received gifts, as setGifts shows them. */
    public static List<LabelInfo> convertReceived(DetailGiftsView view, VCProto$ReceivedGift[] gifts) {
        // Runs the private received-gift convert on the given view, with no prop lookup and no
        // change to the display.
        return view.convert(gifts);
    }
}
