/*
 * Asks the user to confirm a call to a friend at a coin price. The price phrase is shown in bold
 * yellow, and the first "@" in the description is drawn as a coin icon. Price, target jid and sync
 * flag are public fields the caller may set; when the arguments contain "price", they are read
 * from the arguments instead. When syncing is requested for a non-empty jid, the dialog posts a
 * task to its root view and starts an account-info request, keeping the observer in subscription
 * so it can be disposed with the view. After activity creation the dialog dismisses itself if the
 * price is negative or no listener was given.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.billing.ui.intent.BillingClickListener;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import di.components.DispatchingCallback;
import app.callbacks.ResultDispatcher;
import app.config3.AppConstants;
import app.databinding.ProgressDialogBinding;
import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.remote.RequestHelper;
import app.videocall.VideoChatDialog;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

public class FriendCallReminderDialog extends VideoChatDialog {
    public ProgressDialogBinding binding;

    // intent data
    public View.OnClickListener clickListener;
    /**
     * -1 means no price was supplied, and any negative value causes the dialog to dismiss itself.
     */
    public int price = -1;
    public String targetJid;
    public boolean syncAccount = false;

    public LambdaObserver subscription;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so a price read from the arguments is already in place
        // here. A price of 0 is accepted.
        if (price < 0 || clickListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_call_reminder, container, false);
        binding.progressText.setOnClickListener(new BillingClickListener(this, 5));

        // The three values are read only when the "price" key is present. A missing jid then
        // becomes null and a missing sync flag becomes false. The empty catch keeps whatever
        // values had already been assigned.
        if (getArguments() != null && getArguments().containsKey("price")) {
            try {
                price = getArguments().getInt("price");
                targetJid = getArguments().getString("targetJid");
                syncAccount = getArguments().getBoolean("sync_account");
            } catch (Exception e) {
            }
        }

        // Runs after the arguments are read so that the formatted strings use the final price.
        bindDescriptionText();

        applyDialogWindowStyle();


        // The account request is sent only when syncing is requested and the jid is non-empty. The
        // jid goes as a one-element array under "targetJid", and AppConstants.modeDouble goes
        // under "action".
        if (syncAccount && !TextUtils.isEmpty(targetJid)) {
            if (binding != null) {
                binding.getRoot().post(new androidx.core.widget.MinorTasks(this, 8));
            }
            RequestParams params = new RequestParams();
            params.putValue(new String[]{targetJid}, "targetJid");
            params.putValue(AppConstants.modeDouble, "action");
            // Results and errors go to the two callback objects. The observer is kept so that
            // onDestroyView can dispose it.
            subscription = RequestHelper.subscribe(RequestFactory.accountInfo(params),
                    new ResultDispatcher(this, 10), new DispatchingCallback(this, 6));
        }
        return binding.getRoot();
    }

    public final void bindDescriptionText() {
        String subDescHint = MiApp.instance.getResources().getString(R.string.friend_call_granted_sub_desc, price);
        String descHint = MiApp.instance.getResources().getString(R.string.friend_call_granted_desc, price);
        // When the sub description is not found, indexOf returns -1 and max clamps it to 0. The
        // spans then start at the beginning and cover subDescHint.length() characters from there.
        int priceStart = Math.max(0, descHint.indexOf(subDescHint)); // starting offset of price text

        StyleSpan bs = new StyleSpan(Typeface.BOLD);
        SpannableString ss = new SpannableString(descHint);
        ss.setSpan(new ForegroundColorSpan(MiApp.instance.getResources().getColor(R.color.yellow_ffac00)), priceStart, priceStart + subDescHint.length(), 0);
        // Colour and bold cover the same range. The colour span uses flags 0, and the bold span is
        // inclusive at the start.
        ss.setSpan(bs, priceStart, priceStart + subDescHint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // replace @ with coin icon
        int coinPosition = descHint.indexOf("@");
        if (coinPosition >= 0) {
            Drawable coinIcon = MiApp.instance.getResources().getDrawable(R.drawable.coin_small);
            // An ImageSpan drawable needs bounds to be drawn at a size. Here the bounds are the
            // icon's intrinsic size, aligned to the text baseline.
            coinIcon.setBounds(0, 0, coinIcon.getIntrinsicWidth(), coinIcon.getIntrinsicHeight());
            ss.setSpan(new ImageSpan(coinIcon, ImageSpan.ALIGN_BASELINE), coinPosition, coinPosition + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.titleText.setText(ss);

        binding.cancelText.setOnClickListener(new com.google.android.material.textfield.ClickCallbacks(this, 3));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Disposing stops the request's callbacks from being delivered after the view is
        // destroyed.
        if (subscription != null) {
            DisposableHelper.dispose(subscription);
        }
    }

    @Override
    public final void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // 最大宽度限制
        Dialog d = getDialog();
        if (d != null && d.getWindow() != null) {
            // Example: a 1080px wide screen at density 3 gives a width of 960px, and the height
            // wraps the content.
            int maxWidth = UIHelper.getScreenWidth(MiApp.instance) - DimensionUtils.dpToPx(20.0F) * 2;
            d.getWindow().setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static final int DEFAULT_FLAG = 0;
}
