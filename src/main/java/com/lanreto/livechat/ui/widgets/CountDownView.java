/*
 * Shows a draggable countdown badge driven by RewardCountDownManager through its listener
 * callbacks: onStartTime shows and places it, onTime writes the remaining time, updateDiscount
 * fills the title, and onStopTime or detaching hides it. All instances share one Point in the
 * manager's position field, and a drag writes the edge-snapped position there and moves the other
 * registered listeners through onMove. A short tap opens the offer screen instead.
 */
package com.lanreto.livechat.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.billing.util.RewardCountDownManager;
import com.lanreto.livechat.module.dialog.MiCountDownActivity;
import com.lanreto.livechat.utility.UIHelper;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import account.SessionManager;
import analytics.EventLogger;
import app.databinding.TwoLabelBinding;

public class CountDownView extends FrameLayout implements RewardCountDownManager.CountDownListener {
    /**
     * Touch offset inside the view at ACTION_DOWN, subtracted from raw coordinates while moving so
     * the same point of the badge stays under the finger.
     */
    float mInnerX;
    float mInnerY;
    float mRawX;
    float mRawY;
    long mClickTime;
    /**
     * Read once per instance from the application object; it is the upper limit for dragging, so
     * the badge cannot slide under the status bar.
     */
    int statusBarHeight = UIHelper.getStatusBarHeight(MiApp.instance);
    private TwoLabelBinding mBinding;
    public static int COUNT_DOWN_TYPE;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_count_down, this, true);

        // The context must be a MiVideoChatActivity because openOfferDialog casts it; performClick
        // in onTouchEvent is what reaches this listener.
        setOnClickListener(view -> openOfferDialog(context, view));
    }

    private void checkPosition() {
        post(() -> updatePosition());
    }

    /**
     * Snaps to the nearer horizontal edge by comparing x with the x at which the view would be
     * centred. With a 1080-pixel screen and a 200-pixel view the threshold is 540 - 100 = 440, so
     * x = 300 gives 0 and x = 500 gives 880.
     */
    private float getAutoX(float x) {
        if (x < UIHelper.getScreenWidth(getContext()) / 2 - this.getWidth() / 2) {
            return 0;
        } else {
            return UIHelper.getScreenWidth(getContext()) - this.getWidth();
        }
    }

    private void updatePosition() {
        // The saved popup position is loaded once into the shared manager field, and later views
        // and drags reuse that same Point. If both are null the view keeps its current place.
        RewardCountDownManager manager = RewardCountDownManager.getInstance();
        if (manager.position == null) {
            manager.position = RewardCountDownManager.getPopupPosition();
        }
        Point position = manager.position;
        if (position != null) {
            setX(position.x);
            setY(position.y);
        }
        requestLayout();
    }

    private static void openOfferDialog(Context context, View view) {
        if (!SessionManager.isBlocked()) {
            MiVideoChatActivity activity = (MiVideoChatActivity) context;
            MiCountDownActivity.start(activity, false, activity.getRoot());
            ((Activity) context).overridePendingTransition(0, 0);
            EventLogger.logEvent("event_limited_time_offer_button_click");
        }
    }

    private void setTime(int seconds) {
        int min = seconds / 60;
        int sec = seconds % 60;
        // Trace: 6000 seconds gives min 100, so hours 1 and sec 40, shown as 01:40.
        if (min > 99) {
            // Past 99 minutes, show hours:minutes instead
            int hours = min / 60;
            sec = min % 60;
            min = hours;
        }
        String minS = (min < 10 ? "0" : "") + min;
        String secS = (sec < 10 ? "0" : "") + sec;
        mBinding.subtitleText.setText(String.format(Locale.US, "%s:%s", minS, secS));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        onStopTime(false);
        super.onDetachedFromWindow();
        removeRegister();
    }

    public void removeRegister() {
    }

    @Override
    public void onMove(int x, int y) {
        setX(x);
        setY(y);
    }

    @Override
    public void onStartTime(int countDown) {
        RewardCountDownManager manager = RewardCountDownManager.getInstance();
        Objects.toString(getContext());
        manager.isCountingDown();
        // The badge becomes visible only while the manager reports an active countdown; otherwise
        // its visibility is left as it was.
        if (RewardCountDownManager.getInstance().isCountingDown()) {
            this.setVisibility(View.VISIBLE);
            checkPosition();
        }

    }

    @Override
    public void onStopTime(boolean isDestory) {
        this.setVisibility(View.GONE);
    }

    @Override
    public void onTime(int time) {
        setTime(time);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInnerX = event.getX();
                mInnerY = event.getY();
                mClickTime = System.currentTimeMillis();
                mRawX = event.getRawX();
                mRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:

                // The new top-left corner follows the finger. y is clamped between the status bar
                // height and the screen height minus the view height, while x is left free during
                // the drag.
                int x = (int) (event.getRawX() - mInnerX);
                int y = (int) (event.getRawY() - mInnerY);
                int maxScreenHeight = UIHelper.getScreenHeightWithStatusBar((Activity) getContext()) - getHeight();
                if (y < statusBarHeight) {
                    y = statusBarHeight;
                } else if (y > maxScreenHeight) {
                    y = maxScreenHeight;
                }
                setX(x);
                setY(y);
                RewardCountDownManager manager = RewardCountDownManager.getInstance();
                // This view follows the finger exactly, but the shared position and the other
                // views get the edge-snapped x, so they jump to the nearer edge as this one moves.
                int autoX = (int) getAutoX(x);
                Point position = manager.position;
                position.x = autoX;
                position.y = y;
                // Move the other registered count-down views along with this one
                for (RewardCountDownManager.CountDownListener listener : (ArrayList<RewardCountDownManager.CountDownListener>) manager.listeners) {
                    if (listener != null && listener != this) {
                        listener.onMove(autoX, y);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // A tap is a touch shorter than 500 ms that moved less than 50 pixels on each
                // axis; anything else counts as a drag and only snaps to the edge.
                if (System.currentTimeMillis() - mClickTime < 500 && Math.abs(event.getRawX() - mRawX) < 50 && Math.abs(event.getRawY() - mRawY) < 50) {
                    performClick();
                }

                setX(getAutoX(getX()));
                break;

        }
        return true;
    }

    @Override
    public void updateDiscount(int discount) {
        mBinding.titleText.setVisibility(VISIBLE);
        String percetg = String.format("%s%s", getResources().getString(R.string.discount_percent, discount), getResources().getString(R.string.coin_off));
        mBinding.titleText.setText(percetg);
    }

    public static void runCheckPosition(CountDownView view) {
        view.updatePosition();
    }

    public static void onOfferClick(Context context, View it) {
        openOfferDialog(context, it);
    }
}
