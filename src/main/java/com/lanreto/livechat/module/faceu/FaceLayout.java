/*
 * Shows a swipeable stack of at most two anchor cards, with a queue of fetched anchors waiting
 * behind it. addAnchors appends to the queue and fills the stack. When a card exits, dequeue
 * refills and removes it, the new top card plays on the shared player, and loadMore asks the
 * fragment's view model for more once queued plus shown anchors drop to two. The empty-to-filled
 * and filled-to-empty changes are reported to FaceFragment, which switches between the card stack
 * and its loading panel. A mutual like launches the video chat and holds the stack until
 * onVideoChatFinish moves it on.
 */
package com.lanreto.livechat.module.faceu;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import account.SessionManager;

import app.config2.ConfigurationStore;

import app.zenbevan.MatchAnchorViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorItem;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserClickLikeResponse;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreFragment;
import com.lanreto.livechat.module.live.MiLiveActivity;
import com.lanreto.livechat.module.dialog.RatingDialog;
import com.lanreto.livechat.module.dialog.RatingDialogState;
import com.lanreto.livechat.module.faceu.player.ShowVideoWrapPlayer;
import com.lanreto.livechat.ui.widgets.AutoSwipeLayout;
import com.lanreto.livechat.utility.UIHelper;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class FaceLayout extends AutoSwipeLayout {
    /**
     * Cap on the cards built at once; further anchors wait in data until supplyViews has room.
     */
    private static final int MAX_VIEW_COUNT = 2;
    /**
     * loadMore fetches when queued anchors plus shown cards are this many or fewer; for example,
     * one queued and one shown makes 2 and triggers a load.
     */
    private static final int RELOAD_COUNT = 2;
    private MatchAnchorViewModel faceViewModel;
    /**
     * Set by onUserLeft and cleared by onUserCome; while it is set, an exiting card neither starts
     * the next one nor loads more.
     */
    private boolean isUserLeft;
    /**
     * Anchors fetched but not yet turned into cards, taken in arrival order.
     */
    private Queue<VCProto$MatchAnchorItem> data = new LinkedList<>();
    /**
     * True from gotoVideoChat until onVideoChatFinish; FaceFragment.onPause reads it.
     */
    boolean inVideoChat = false;
    /**
     * One set shared by every card built here.
     */
    private HashSet<String> playedUrl = new HashSet<>();
    FaceLayoutListener listener;
    private LottieAnimationView leftHeart, rightHeart;
    private View noSoundLeft;
    private ShowVideoWrapPlayer player;

    public FaceLayout(Context context) {
        this(context, null);
    }

    public FaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reaches the view model through the fragment so the request is bound to the fragment's
     * lifecycle.
     */
    private void loadMore() {
        int childCount = getChildCount();
        if (data.size() + childCount <= RELOAD_COUNT && listener != null) {
            FaceFragment fragment = ((FaceFragment.FaceLayoutListenerImpl) listener).fragment;
            MatchAnchorViewModel viewModel = fragment.faceViewModel;
            if (viewModel != null) {
                viewModel.loadAnchors(fragment.bindUntilDestroy());
            }
        }
    }

    /**
     * Also empties the queue, so nothing is refilled. It reports empty only if cards were shown
     * before, so an already empty layout does not fire showEmptyState again.
     */
    @Override
    public void removeAllViews() {
        data.clear();
        int childCount = getChildCount();
        super.removeAllViews();
        if (childCount > 0 && getChildCount() == 0) {
            if (listener != null) {
                ((FaceFragment.FaceLayoutListenerImpl) listener).showEmptyState();
            }
        }
    }

    /**
     * Refills before removing, so the empty report fires only when the queue was empty too; for
     * example, one card with one queued anchor goes to 2 and then to 1, with no report.
     */
    @Override
    public void dequeue() {
        supplyViews();
        int childCount = getChildCount();
        super.dequeue();
        if (childCount > 0 && getChildCount() == 0) {
            if (listener != null) {
                ((FaceFragment.FaceLayoutListenerImpl) listener).showEmptyState();
            }
        }
    }

    /**
     * On the change from no cards to one, the fragment stops its loading gradient and hides the
     * content panel.
     */
    @Override
    public void enqueue(View child) {
        int childCount = getChildCount();
        super.enqueue(child);
        if (childCount == 0 && getChildCount() > 0) {
            if (listener != null) {
                FaceFragment fragment = ((FaceFragment.FaceLayoutListenerImpl) listener).fragment;
                if (fragment.binding != null) {
                    fragment.stopGradientBackground();
                    fragment.binding.contentLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Installs a dismiss listener that plays the top card, then counts this play toward the rating
     * prompt. If the prompt fires, the card starts only when the dialog is dismissed; otherwise it
     * starts at once.
     */
    private void playTop(String from) {
        RatingDialogState ds = RatingDialogState.RatingDialogStateHolder.INSTANCE;
        FragmentActivity activity = (MiVideoChatActivity) getContext();
        ds.dismissListener = (DialogInterface.OnDismissListener) dialog -> playTopInner();
        boolean rating = false;
        // 达到次数后只弹出一次评分
        if (!ds.rateShowed && ds.ratingStars > 0) {
            ds.ratingCount++;
            if (ds.ratingCount >= ds.ratingStars) {
                ds.rateShowed = true;
                ConfigurationStore.getInstance().putBoolean2("rate_showed", true);
                new RatingDialog().show(activity.getSupportFragmentManager(), "RatingFragment");
                rating = true;
            }
        }
        if (!rating) {
            playTopInner();
        }
    }

    /**
     * Starts the top card on the shared player; for a VIP anchor, the fragment's mask and frame
     * appear 300 ms later if the user is not a guest and the activity is still valid.
     */
    private void playTopInner() {
        FaceItemView fiv = (FaceItemView) getTopView();
        if (fiv != null) {
            if (listener != null) {
                if (fiv.isAnchorVip()) {
                    postDelayed(() -> {
                        FaceFragment fragment = ((FaceFragment.FaceLayoutListenerImpl) listener).fragment;
                        if (!fragment.isGuest && UIHelper.isValidActivity(fragment.getActivity())) {
                            if (fragment.binding != null) {
                                fragment.binding.maskImage.setVisibility(View.VISIBLE);
                                fragment.binding.frameImage.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 300);
                }
            }
            fiv.start(player);
        }
    }

    /**
     * Stops each card before removing them all, which also clears the queue and reports empty.
     */
    private void clear() {
        for (int i = 0; i < getChildCount(); i++) {
            //noinspection RedundantCast
            FaceItemView fiv = (FaceItemView) getChildAt(i);
            if (fiv != null) {
                fiv.stopOutside();
            }
        }
        removeAllViews();
    }

    /**
     * Moves anchors from the queue into cards in order until two are shown or the queue is empty.
     */
    private void supplyViews() {
        while (getChildCount() < MAX_VIEW_COUNT && !data.isEmpty()) {
            VCProto$MatchAnchorItem item = data.remove();
            View child = createItemView(item);
            enqueue(child);
        }
    }

    /**
     * Every card shares the view model, the played-URL set and the heart and no-sound views that
     * the fragment's binding owns.
     */
    private View createItemView(VCProto$MatchAnchorItem item) {
        FaceItemView fiv = new FaceItemView(getContext());
        fiv.setAnchor(item);
        fiv.setFaceViewModel(faceViewModel);
        fiv.setPlayedUrl(playedUrl);
        fiv.setSharedViews(leftHeart, rightHeart, noSoundLeft);
        fiv.setListener(new FaceItemView.FaceItemListener() {
            @Override
            public void exit() {
                if (listener != null) {
                    FaceFragment.FaceLayoutListenerImpl impl = (FaceFragment.FaceLayoutListenerImpl) listener;
                    if (!ConfigurationStore.getInstance().readBoolean("language_update")
                            && SessionManager.getInstance().getLanguageConfig().loading) {
                        SessionManager.getInstance().getLanguageConfig().maxSelection++;
                    }
                    FaceFragment fragment = impl.fragment;
                    fragment.binding.maskImage.setVisibility(View.GONE);
                    fragment.binding.frameImage.setVisibility(View.GONE);
                }
                dequeue();
                if (!isUserLeft) {
                    playTop("onFinish");
                    loadMore();
                }
            }

            @Override
            public void gotoVideoChat(VCProto$MatchAnchorItem anchor, VCProto$UserClickLikeResponse likeResponse) {
                // A mutual like opens the match screen and its call; the fragment hears the
                // return with request code 372 and calls onVideoChatFinish.
                if (listener == null) {
                    return;
                }
                // Set before the launch, so FaceFragment.onPause leaves the stack alone while the
                // chat covers this screen.
                inVideoChat = true;
                FaceFragment fragment = ((FaceFragment.FaceLayoutListenerImpl) listener).fragment;
                Bundle extra = new Bundle();
                extra.putParcelable("EXTRA_MATCH_ANCHOR_ITEM", anchor);
                extra.putParcelable("EXTRA_USER_CLICK_LIKE_RESPONSE", likeResponse);
                fragment.startActivityForResult(MiLiveActivity.startIntent(getContext(), anchor.id, extra, "oncam", fragment.getRoot()), 372);
            }

            @Override
            public void onVipClick() {
                // The VIP card opens the coin store over the screen.
                FragmentActivity activity = (FragmentActivity) getContext();
                CoinStoreFragment.newInstance("oncam", null).show(activity.getSupportFragmentManager(), "CoinStoreFragment");
            }
        });
        return fiv;
    }

    public void setPlayer(ShowVideoWrapPlayer player) {
        this.player = player;
    }

    public void setSharedViews(LottieAnimationView leftHeart, LottieAnimationView rightHeart, View noSoundLeft) {
        this.leftHeart = leftHeart;
        this.rightHeart = rightHeart;
        this.noSoundLeft = noSoundLeft;
    }

    /**
     * Clears the flag, removes the card that led to the chat, and plays the next one.
     */
    public void onVideoChatFinish() {
        inVideoChat = false;
        dequeue();

        playTop("onVideoChatFinish");
    }

    public boolean isInVideoChat() {
        return inVideoChat;
    }

    public boolean isInBilling() {
        return false;
    }

    /**
     * Stops further playback and loading from exiting cards, then stops and removes every card.
     */
    public void onUserLeft() {
        isUserLeft = true;
        clear();
    }

    public void onUserCome() {
        isUserLeft = false;
    }

    /**
     * Shows the empty state only when there are no cards and the list is null or empty. Otherwise
     * it queues the list and fills the stack, and it starts playback only if the stack was empty,
     * since a card that is already on top is already playing.
     */
    public void addAnchors(List<VCProto$MatchAnchorItem> anchors) {
        boolean empty = getChildCount() == 0;
        if (empty && (anchors == null || anchors.isEmpty())) {
            if (listener != null) {
                ((FaceFragment.FaceLayoutListenerImpl) listener).showEmptyState();
            }
        } else {
            data.addAll(anchors);
            supplyViews();
            // 检测 播放
            if (empty) {
                playTop("addAnchors");
            }
        }
    }

    public void setListener(FaceLayoutListener listener) {
        this.listener = listener;
    }

    public void setFaceViewModel(MatchAnchorViewModel faceViewModel) {
        this.faceViewModel = faceViewModel;
    }

    /**
     * Has no methods; FaceLayout casts its listener to FaceFragment.FaceLayoutListenerImpl to
     * reach the fragment.
     */
    public interface FaceLayoutListener {
    }
}
