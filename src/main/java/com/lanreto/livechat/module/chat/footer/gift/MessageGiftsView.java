/*
 * Gift picker for chat that shows prop categories in tabbed pages, keeps the account's coin
 * balance on a badge, and routes each chosen prop either to the receiver set through
 * setICoinEnoughSendGiftListener or, when GiftPayChecker says it is not affordable, to a
 * CoinStoreFragment. setFragmentManager triggers reload with categories filtered from the
 * session's main info, so the pager has no content until the fragment manager is set. While
 * attached, the view listens for SessionManager account changes, and onChange pushes the new
 * balance through updateCoins with animation. step, storyId and targetJid are only stored here to
 * be passed as arguments when the coin store opens.
 */
package com.lanreto.livechat.module.chat.footer.gift;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreFragment;
import com.lanreto.livechat.module.billing.util.RechargeStatusNotifier;
import com.lanreto.livechat.module.live.view.AbsWidgetView;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.TextNumberUpdateListener;
import com.lanreto.livechat.utility.UIHelper;

import app.databinding.TabsPagerBinding;
import app.gift.GiftPagerAdapter;
import app.live.util.LiveUtils;
import app.shop.catalog.ClickableReceiver;
import app.shop.catalog.ItemReceiver;
import app.shop.catalog.PropItem;

import account.AccountInfoListener;
import account.SessionManager;
import analytics.EventLogger;

import helpers.GiftPayChecker;

import java.util.List;

public class MessageGiftsView extends AbsWidgetView<VCProto$VPBProp, TabsPagerBinding> implements OnItemClickListener<VCProto$VPBProp>, AccountInfoListener {
    private GiftPagerAdapter adapter;
    private ItemReceiver ISendMessage;
    /**
     * Holds the running balance animation so that a newer balance update or detaching from the
     * window can cancel it.
     */
    private Animator gemCountsAnimator;
    private String storyId;
    /**
     * -1 means no story step; toggleRechargeFragment switches the store source to "story" only
     * when this is not -1 and storyId is non-empty.
     */
    private int step = -1;
    private String targetJid;

    @Override
    public int getLayoutId() {
        return R.layout.layout_message_gift;
    }

    @Override
    public void initView() {
        this.binding.container.setVisibility(View.VISIBLE);
        this.binding.titleText.setOnClickListener(this);

        // The icon gets explicit 18dp bounds because setCompoundDrawables, unlike the
        // intrinsic-bounds variant, does not size the drawable itself.
        Drawable coinDrawable = MiApp.instance.getResources().getDrawable(R.drawable.coin_small);
        coinDrawable.setBounds(0, 0, DimensionUtils.dpToPx(18), DimensionUtils.dpToPx(18));
        this.binding.badgeText.setCompoundDrawables(coinDrawable, null, null, null);
        // Shows the current balance right away instead of waiting for the next account callback;
        // onChange ignores info without a user account.
        onChange(SessionManager.getInstance().getAccountInfo());
        // With show false this call opens nothing.
        toggleRechargeFragment(null, false, null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow so a detached view stops receiving
        // balance updates.
        SessionManager.getInstance().addAccountListener(this);
    }

    @Override
    public void onChange(VCProto$AccountInfo info) {
        if (info == null || info.userAccount == null) {
            return;
        }
        updateCoins(info.userAccount.balance, true);
        RechargeStatusNotifier.getInstance().setStatus(257);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close) {
            toggleRechargeFragment(null, false, null);
        } else if (id == R.id.btn_recharge) {
            EventLogger.logChatroomBillingDialogShow(null, "chatroom_recharge_button");
            toggleRechargeFragment(null, true, "chatroom_recharge");
        } else if (id == R.id.v_touch) {
            hideView();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SessionManager.getInstance().removeAccountListener(this);
        // Stops the count animation so it no longer writes into the badge after detach.
        if (this.gemCountsAnimator != null) {
            this.gemCountsAnimator.cancel();
            this.gemCountsAnimator = null;
        }
    }

    /**
     * Builds a fresh adapter on every call and wires tabs to the pager. A null list leaves the new
     * adapter's categories untouched. The tab strip is shown only when the adapter reports more
     * than one page, e.g. a single category hides it.
     */
    public void reload(List<VCProto$PropCategory> list) {
        this.adapter = new GiftPagerAdapter(this.fragmentManager);
        this.adapter.sourceFlag = isVideoView();
        this.adapter.propListView = this;
        // Tabs are linked before the adapter is set; TabLayout observes the pager and builds its
        // tabs once the adapter is attached.
        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
        this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab arg0) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MessageGiftsView.this.binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab arg0) {
            }
        });
        this.binding.viewPager.setAdapter(this.adapter);
        this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                MessageGiftsView.this.binding.viewPager.setCurrentItem(position);
            }
        });
        if (list != null) {
            // Categories are replaced rather than appended, and notifyDataSetChanged makes the
            // pager and tabs pick up the new list.
            this.adapter.categories.clear();
            this.adapter.categories.addAll(list);
            this.adapter.notifyDataSetChanged();
        }
        this.binding.tabLayout.setVisibility(this.adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true only when the prop was affordable and handed to the receiver; a null prop or a
     * recharge route returns false. A non-negative updateDate is copied onto the item and makes
     * the store source chatroom_unlock_image; a negative one, e.g. -1, leaves updatedAt unset and
     * uses chatroom_send_gift.
     */
    public boolean sendGiftByClickAskForAnchor(VCProto$VPBProp prop, long updateDate) {
        if (prop == null) {
            return false;
        }
        final PropItem item = new PropItem();
        item.prop = prop;
        item.position = prop.type;
        item.selected = true;
        if (updateDate >= 0) {
            item.updatedAt = updateDate;
        }
        if (GiftPayChecker.canAfford(item, getContext())) {
            callSendGift(item);
            return true;
        }
        ((ClickableReceiver) this.ISendMessage).onRechargeRequested();
        // The store is opened on a later main-thread pass, after onRechargeRequested has already
        // run.
        post(new Runnable() {
            @Override
            public void run() {
                EventLogger.logChatroomBillingDialogShow(prop.name, "star_ask_for_gifts");
                toggleRechargeFragment(item, true, updateDate >= 0 ? "chatroom_unlock_image" : "chatroom_send_gift");
            }
        });
        return false;
    }

    @Override
    public void setFragmentManager(FragmentManager fragManager) {
        super.setFragmentManager(fragManager);
        // Categories are loaded only once a fragment manager exists, since the new
        // GiftPagerAdapter is built with it.
        reload(LiveUtils.filterPropCategories(SessionManager.getInstance().getMainInfo()));
    }

    public void setICoinEnoughSendGiftListener(ItemReceiver ISendMessage) {
        this.ISendMessage = ISendMessage;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public void setTargetJid(String targetJid) {
        this.targetJid = targetJid;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            toggleRechargeFragment(null, false, null);
        }
    }

    // Only shows the coin store; a set story step replaces the given source with "story".
    public void toggleRechargeFragment(PropItem item, boolean show, String source) {
        if (this.fragmentManager != null && show && (getContext() instanceof FragmentActivity)) {
            // Example: step 2 with a non-empty storyId sends source "story" and step text "2";
            // with step -1 the caller's source is kept and step is sent as "-1". The store is
            // shown on the activity's support fragment manager; this.fragmentManager only has to
            // be non-null.
            CoinStoreFragment.newInstanceWithArgs(this.step != -1 && !TextUtils.isEmpty(this.storyId) ? "story" : source, this.storyId, String.valueOf(this.step), this.targetJid, null, null)
                    .show(((FragmentActivity) getContext()).getSupportFragmentManager(), "CoinStoreFragment");
        }
    }

    /**
     * Does nothing when the binding is null or the badge already shows coins. With animation, any
     * running animator is cancelled and a new 300 ms one counts from the badge's current number to
     * coins, e.g. 120 down to 80, with TextNumberUpdateListener writing each frame; otherwise the
     * text is set at once.
     */
    public void updateCoins(long coins, boolean useAnim) {
        if (this.binding != null && UIHelper.getTextNumber(this.binding.badgeText) != coins) {
            if (useAnim) {
                if (this.gemCountsAnimator != null) {
                    this.gemCountsAnimator.cancel();
                    this.gemCountsAnimator = null;
                }
                TextView coinText = this.binding.badgeText;
                AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
                float[] values = {UIHelper.getTextNumber(this.binding.badgeText), coins};
                ValueAnimator animator = ValueAnimator.ofFloat(values);
                animator.addUpdateListener(new TextNumberUpdateListener(coinText));
                animator.setInterpolator(interpolator);
                animator.setDuration(300);
                this.gemCountsAnimator = animator;
                animator.start();
                return;
            }
            updateCoins(String.valueOf(coins));
        }
    }

    @Override
    public void onItemClick(VCProto$VPBProp b) {
        PropItem propItem = new PropItem();
        propItem.prop = b;
        propItem.position = b.type;
        if (!(this.ISendMessage instanceof ClickableReceiver)) {
            return;
        }
        if (GiftPayChecker.canAfford(propItem, getContext())) {
            callSendGift(propItem);
            return;
        }
        EventLogger.logChatroomBillingDialogShow(b.name, "chatroom_recharge");
        if (LiveUtils.isPropSelected(b)) {
            ((ClickableReceiver) this.ISendMessage).onRechargeRequested();
            toggleRechargeFragmentDelay(propItem);
            return;
        }
        toggleRechargeFragment(propItem, true, "chatroom_send_gift");
    }

    /**
     * Same flow as onItemClick, but affordable props are sent with label activity_entrance instead
     * of gift_button.
     */
    public void onActivityGiftItemClick(VCProto$VPBProp b) {
        PropItem propItem = new PropItem();
        propItem.prop = b;
        propItem.position = b.type;

        if (!(this.ISendMessage instanceof ClickableReceiver)) {
            return;
        }
        if (GiftPayChecker.canAfford(propItem, getContext())) {
            callSendGift(propItem, "activity_entrance");
            return;
        }
        EventLogger.logChatroomBillingDialogShow(b.name, "chatroom_recharge");
        if (LiveUtils.isPropSelected(b)) {
            ((ClickableReceiver) this.ISendMessage).onRechargeRequested();
            toggleRechargeFragmentDelay(propItem);
            return;
        }
        toggleRechargeFragment(propItem, true, "chatroom_send_gift");
    }

    public MessageGiftsView(Context context) {
        super(context);
    }

    public MessageGiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageGiftsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateCoins(String countText) {
        this.binding.badgeText.setText(countText);
    }


    /**
     * The label is overwritten on every send, and with no receiver set the item is dropped.
     */
    private void callSendGift(PropItem item) {
        item.label = "gift_button";
        if (this.ISendMessage != null) {
            this.ISendMessage.onItem(item);
        }
    }

    private void callSendGift(PropItem item, String source) {
        item.label = source;
        if (this.ISendMessage != null) {
            this.ISendMessage.onItem(item);
        }
    }

    /**
     * Posting defers the store until after the current click handling, including the
     * onRechargeRequested call made just before.
     */
    private void toggleRechargeFragmentDelay(final PropItem item) {
        post(new Runnable() {

            @Override
            public void run() {
                toggleRechargeFragment(item, true, "chatroom_send_gift");
            }
        });
    }
}
