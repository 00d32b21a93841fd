/*
 * Builds the blocked-account screen that BlockDialogManager shows. The constructor fills in the
 * user id and reason from the stored main info and works out how many seconds the block has left.
 * It then either subscribes a BlockCountdownSubscriber to a timer or hides the time label at once.
 * The manager calls setFullScreen after showing the dialog, and disposes countdown when it
 * dismisses.
 */
package com.lanreto.livechat.module.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$BlockInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import account.SessionManager;
import app.databinding.StatsBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public final class BlockDialog {
    public final AlertDialog dialog;
    public final StatsBinding binding;
    public final Context context;
    /**
     * Kept so that BlockDialogManager.dismiss can dispose the timer subscription. It stays null
     * when the block has already run out or there is no block info.
     */
    public BlockCountdownSubscriber countdown;

    public BlockDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_block, null, false);
        // The no-op listener makes the container clickable, so taps on it are taken there and do
        // nothing.
        binding.container.setOnClickListener(new BlockDialogNoOpListener());
        binding.labelOne.setOnClickListener(new BlockContactListener());
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        VCProto$BlockInfo blockInfo = mainInfo != null ? mainInfo.blockInfo : null;
        if (blockInfo != null) {
            binding.labelFour.setText(blockInfo.blockedUserId);
            binding.labelTwo.setText(blockInfo.blockReason);
            VCProto$MainInfoResponse latestInfo = SessionManager.getInstance().getMainInfo();
            // The end time is the stored server time in seconds plus the block duration. With
            // serverTime 10000000 ms and a duration of 600 s, endSecond is 10000 + 600 = 10600.
            // When main info is missing, the count starts from zero.
            long endSecond = (latestInfo == null ? 0L : latestInfo.serverTime) / 1000L + blockInfo.blockDuration;
            // Epoch milliseconds do not depend on the calendar's time zone. If the current time is
            // 10100 s, remaining is 10600 - 10100 = 500.
            long remaining = endSecond - Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() / 1000L;
            if (remaining >= 0L) {
                // Observable.timer emits a single 0L after the delay. It is built on the io
                // scheduler and delivered on the main thread, because the subscriber updates
                // views.
                Observable timer = Observable.timer(remaining, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                BlockCountdownSubscriber subscriber = new BlockCountdownSubscriber(this, remaining);
                timer.subscribe(subscriber);
                countdown = subscriber;
            } else {
                updateCountdown(remaining);
            }
        }
        dialog.setView(binding.getRoot());
    }

    /**
     * At zero or below, the label is hidden. Otherwise it shows three two-digit groups: for 3725,
     * 3725 % 60 = 5, 3725 / 60 = 62, 62 / 60 = 1 and 62 % 60 = 2, which gives 01:02:05.
     */
    public final void updateCountdown(long secondUTC) {
        if (secondUTC <= 0) {
            binding.labelThree.setVisibility(View.GONE);
        } else {
            binding.labelThree.setVisibility(View.VISIBLE);
            long s = secondUTC % 60;
            long min = secondUTC / 60;
            long d = (min / 60);
            long h = min % 60;
            // Caps the first group at 99 so that it stays two digits.
            if (d > 99) {
                d = 99;
            }
            String day = (d < 10 ? "0" : "") + d;
            String hour = (h < 10 ? "0" : "") + h;
            String second = (s < 10 ? "0" : "") + s;
            binding.labelThree.setText(context.getString(R.string.block_time, day + ':' + hour + ':' + second));
        }
    }

    /**
     * Runs after the dialog is shown. It copies the window's attributes, sets both sizes to fill
     * the screen, removes the decor padding and swaps the background for an empty ColorDrawable,
     * which draws nothing.
     */
    public final void setFullScreen() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度全屏
        params.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度全屏
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }
}
