/*
 * Full-screen limited-time offer shown over the launching activity. start passes a weak result
 * receiver, the auto flag and a root through the intent. init reads these, starts billing through
 * FirstRechargeViewModel, observes its sku list and purchase result, registers for recharge
 * broadcasts and countdown ticks, and computes the offset used by the grow-in and shrink-out
 * animation. Countdown ticks update the two time texts and close the screen at zero, and a
 * recharge broadcast also closes it. onDestroy undoes the registrations and then asks the
 * countdown manager for the reward.
 */
package com.lanreto.livechat.module.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.ui.coinstore.FirstRechargeViewModel;
import com.lanreto.livechat.module.billing.util.RechargeResultManager;
import com.lanreto.livechat.module.billing.util.RewardCountDownManager;
import com.lanreto.livechat.utility.UIHelper;

import java.lang.ref.WeakReference;

import account.SessionManager;
import analytics.EventLogger;
import app.ui.click.ClickDispatcher;
import app.config2.ConfigurationStore;
import app.databinding.ChatInfoBinding;
import app.databinding.QuadTextBinding;
import app.dispatch.MultiCallback;
import app.tasks.CallbackAdapter;

public class MiCountDownActivity extends MiVideoChatActivity<ChatInfoBinding> implements RewardCountDownManager.CountDownListener {
    public FirstRechargeViewModel viewModel;
    /**
     * Read from the intent; start always puts "limited_time_offer" there. root is whatever value
     * the caller passed.
     */
    public String source;
    public String root;
    public static final int DEFAULT_STATE = 0;
    public SkuItem sku;
    /**
     * Offset in pixels from the dialog's resting place to the popup position. The animation starts
     * or ends at this point.
     */
    public int originX;
    public int originY;
    public ResultReceiver resultReceiver;
    /**
     * Read from the "auto" extra. When true, the screen opens with start's fade transition instead
     * of the grow animation, and Back closes it without the shrink animation.
     */
    public boolean autoClose = false;
    public boolean shown = false;
    /**
     * Set by the first Back press, so further presses during the exit do not start a second close.
     */
    public boolean closing = false;

    /**
     * Any recharge result broadcast stops the shared countdown and closes this screen.
     */
    public final BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            RewardCountDownManager.getInstance().stopCountDown();
            finish();
        }
    };

    public static void start(Activity activity, boolean auto, String root) {
        Intent intent = new Intent(activity, MiCountDownActivity.class);
        // The receiver holds the caller only weakly, so it does not keep a finished activity
        // alive. new Handler() binds to the calling thread's looper, and results are delivered
        // there.
        intent.putExtra("resultReceiver", new WeakResultReceive(new Handler(), activity));
        intent.putExtra("auto", auto);
        intent.putExtra("source", "limited_time_offer");
        intent.putExtra("root", root);
        activity.startActivity(intent);
        // Only auto launches get the fade transition; other launches use animateDialog, which init
        // starts.
        if (auto){
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_count_down;
    }

    @Override
    public final void init() {
        RechargeResultManager.getInstance().registerResultReceiver(billingReceiver);
        RewardCountDownManager.getInstance().addListener(this);
        source = getIntent().getStringExtra("source");
        root = getIntent().getStringExtra("root");
        viewModel = new ViewModelProvider(this).get(FirstRechargeViewModel.class);
        viewModel.startBilling(this, source, root, getSupportFragmentManager(), false, null, null, null, null, null);
        viewModel.getSkuList().observe(this, new CallbackAdapter(this, 11));
        viewModel.getPurchaseResult().observe(this, new MultiCallback(this, 15));
        binding.flagIcon.setOnClickListener(new com.google.android.material.textfield.ClickCallbacks(this, 5));
        binding.infoLayout.setOnClickListener(new ClickDispatcher(this, 4));
        RewardCountDownManager countDownManager = RewardCountDownManager.getInstance();
        // The popup position is computed once and then cached on the shared manager.
        if (countDownManager.position == null) {
            countDownManager.position = RewardCountDownManager.getPopupPosition();
        }
        Point location = countDownManager.position;
        originX = location.x;
        // Example: on a screen 1920 px high and 1080 px wide, with position y 1500, originY is
        // 1500 - (1920 - 1080) / 2 = 1080.
        originY = location.y - (UIHelper.getScreenHeight() - UIHelper.getScreenWidth(this)) / 2;
        resultReceiver = getIntent().getParcelableExtra("resultReceiver");
        autoClose = getIntent().getBooleanExtra("auto", false);
        if (!autoClose) {
            animateDialog(false);
        }
    }

    /**
     * With end false, the content fades in, scales from 0 to 1 and slides from (originX, originY)
     * to its place over 300 ms. With end true, it runs the reverse and then finishes with no
     * transition. The scale pivots on the view's top-left corner.
     */
    public final void animateDialog(boolean end) {
        Animation alpha = new AlphaAnimation(end ? 1 : 0, end ? 0 : 1);
        Animation scale = new ScaleAnimation(end ? 1 : 0, end ? 0 : 1, end ? 1 : 0, end ? 0 : 1);
        Animation translation = new TranslateAnimation(end ? 0 : originX, end ? originX : 0, end ? 0 : originY, end ? originY : 0);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.addAnimation(translation);
        // Keeps the final frame, so after the exit animation the content stays hidden until the
        // activity is gone.
        set.setFillAfter(true);
        set.setDuration(300L);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (end) {
                    finish();
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.root.startAnimation(set);
    }

    @Override
    public final void onBackPressed() {
        if (closing) return;
        closing = true;
        // The flag icon fades out whichever way the screen closes.
        binding.flagIcon.animate().alpha(0f).setDuration(300L).start();
        if (autoClose) {
            finish();
            overridePendingTransition(0, 0);
        } else {
            animateDialog(true);
        }
    }

    @Override
    public final void onDestroy() {
        EventLogger.logEvent("event_billing_page_close");
        if (viewModel != null && viewModel.getBillingManager() != null) {
            viewModel.getBillingManager().destroy();
        }
        RewardCountDownManager.getInstance().removeListener(this);
        RechargeResultManager.getInstance().unregisterResultReceiver(billingReceiver);
        // The reward request runs last, after this screen has removed its listener and receiver.
        super.onDestroy();
        RewardCountDownManager.getInstance().requestReward();
    }

    @Override
    public final void onMove(int x, int y) {
    }

    @Override
    public final void onStartTime(int i) {
    }

    /**
     * A tick of zero closes the screen. Otherwise the value is split into minutes and seconds, so
     * 125 shows 02 and 05. Above 99 minutes, the texts show hours and minutes instead: 7200 gives
     * 120 minutes, which shows as 02 and 00.
     */
    @Override
    public final void onTime(int i) {
        if (i == 0) {
            finish();
        } else {
            int minute = i / 60;
            int second = i % 60;
            if (minute > 99) {
                int hour = minute / 60;
                second = minute % 60;
                minute = hour;
            }
            String minuteStr = (minute < 10 ? "0" : "") + minute;
            String secondStr = (second < 10 ? "0" : "") + second;
            binding.tagText.setText(minuteStr);
            binding.remarkText.setText(secondStr);
        }
    }

    @Override
    public final void onStopTime(boolean b) {
    }

    @Override
    public final void updateDiscount(int i) {
    }

    /**
     * Result receiver that holds the launching activity only weakly.
     */
    public static class WeakResultReceive extends ResultReceiver {
        public final WeakReference<Activity> activityRef;

        public WeakResultReceive(Handler handler, Activity activity) {
            super(handler);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (UIHelper.isValidActivity(activityRef.get()) && resultCode == Activity.RESULT_OK) {
                Context context = activityRef.get();
                if (SessionManager.getInstance().getUserInfo() != null && SessionManager.getInstance().getUserInfo().accountType == 3 && !ConfigurationStore.getInstance().readBoolean("is_show_first_rush_dialog")) {
                    ConfigurationStore.getInstance().putBoolean2("is_show_first_rush_dialog", true);
                    QuadTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_tip_create_account, null, false);
                    AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setCancelable(false);
                    binding.secondText.setOnClickListener(new DismissClickListener(dialog));
                    binding.thirdText.setOnClickListener(new VisitorSignInClickListener(context, dialog));
                    dialog.show();
                }
            }
        }
    }
}
