/*
 * Collects a report against another account: one of seven reasons, an optional note of up to 200
 * characters and, when the source is "video", a cached screenshot. The submit tap sets submitting,
 * disables the button and sends the report through AuthManager's API on an IO thread.
 * ReportSuccessAction or ReportFailureConsumer then clears the flag, logs the result and dismisses
 * the dialog. For video reports, ReportRequestFunction attaches the mapped screenshot URLs as
 * JSON. Dismissing the dialog disposes the pending request.
 */
package com.lanreto.livechat.module.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.ImageCache;
import com.lanreto.livechat.utility.UIHelper;

import java.util.ArrayList;

import auth.AuthManager;
import account.SessionManager;
import analytics.EventLogger;
import app.databinding.ProfileEditBinding;
import io.reactivex.Completable;
import io.reactivex.Observable;
import app.videocall.VideoChatDialog;
import helpers.GiftPayChecker;
import app.remote.RequestHelper;
import params.EventParams;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ReportDialog extends VideoChatDialog {
    public static final int DEFAULT_VALUE;
    public RadioButton[] reasonButtons;
    public LinearLayout[] reasonItems;
    public String imageUrl;
    public String tipText;
    public String targetJid;
    public String source;
    public String avatarUrl;
    public CompositeDisposable disposables;
    /**
     * This list stays null unless the source is "video". Submission branches on that null to
     * choose between the plain report and the screenshot path.
     */
    public ArrayList<ScreenshotItem> screenshots;
    public ProfileEditBinding binding;
    public String[] reasonLabels;
    /**
     * True from the submit tap until a result callback handles the outcome. The callbacks do
     * nothing while it is false and clear it themselves, so each outcome is handled once.
     */
    public boolean submitting;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * onCreateView reads the arguments back under these same keys. Without them, the target,
     * source and avatar stay null.
     */
    public static ReportDialog newInstance(String targetJid, String source, String avatar) {
        ReportDialog dialog = new ReportDialog();
        Bundle args = new Bundle();
        args.putString("target_jid", targetJid);
        args.putString("source", source);
        args.putString("avatar", avatar);
        dialog.setArguments(args);
        return dialog;
    }



    /**
     * dismissAllowingStateLoss notifies this listener with a null dialog, and onDismiss notifies
     * it with the real one.
     */
    public DialogInterface.OnDismissListener dismissListener2;

    @Override
    public void dismissAllowingStateLoss() {
        if (dismissListener2 != null) {
            dismissListener2.onDismiss(null);
        }
        super.dismissAllowingStateLoss();
    }

    /**
     * An out-of-range index is ignored and leaves the current choice. Otherwise every button is
     * unchecked first, so only one reason stays checked; selectReason(3), for example, leaves only
     * the fourth button checked.
     */
    public void selectReason(int which) {
        if (which >= 0 && which < reasonButtons.length) {
            for (RadioButton button : reasonButtons) {
                button.setChecked(false);
            }
            reasonButtons[which].setChecked(true);
        }
    }

    /**
     * Returns the index of the first checked button, or -1 if none is checked. Because
     * onCreateView calls selectReason(0), index 0 is the default.
     */
    public int getSelectedIndex() {
        for (int i = 0; i < reasonButtons.length; i++) {
            if (reasonButtons[i].isChecked()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindowStyle();
        // The labels follow the same order as the seven buttons, so getSelectedIndex also picks
        // the label that the result callbacks log.
        this.reasonLabels = new String[]{
                getString(R.string.report_sex_content),
                getString(R.string.report_hate_speech),
                getString(R.string.report_violent_content),
                getString(R.string.report_spam_rumors),
                getString(R.string.report_harmful_content),
                getString(R.string.report_ip_infrigement),
                getString(R.string.report_breaching_content)};
        Bundle arguments = getArguments();
        // Without arguments the fields stay null and no show event is sent.
        if (arguments != null) {
            this.targetJid = arguments.getString("target_jid");
            this.source = arguments.getString("source");
            this.avatarUrl = arguments.getString("avatar");
            EventParams params = EventLogger.createParams();
            params.put("source", this.source);
            params.put("target_jid", this.targetJid);
            EventLogger.sendEvent("event_report_dialog_show", params);
        }

        // Only video reports carry a screenshot: the bitmap cached under "video_screenshot"
        // becomes the single list item.
        if (TextUtils.equals("video", source)) {
            screenshots = new ArrayList<>();
            Bitmap bitmap = ImageCache.getInstance().getBitmap("video_screenshot");
            screenshots.add(new ScreenshotItem(bitmap));
        }
        // The container is created here and disposed in onDismiss, so onDismiss expects the view
        // to have been created.
        this.disposables = new CompositeDisposable();

        binding = (ProfileEditBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_report, container, false);
        binding.labelThree.setText("ID:" + SessionManager.extractUserId(targetJid));
        GiftPayChecker.loadImage(binding.avatarImage, avatarUrl);
        binding.titleText.setOnClickListener(v -> {
            EventLogger.logEvent("event_report_dialog_close");
            dismissAllowingStateLoss();
        });
        binding.labelFour.setOnClickListener(v -> {
            // Setting the flag and disabling the button stops repeat taps from sending another
            // report before a callback re-enables the button.
            ReportDialog.this.submitting = true;
            ReportDialog.this.binding.labelFour.setEnabled(false);
            String textInput = binding.editInput.getText().toString().trim();
            // This plain report carries no screenshot JSON. It is used only when screenshots is
            // null; otherwise it is replaced and never subscribed.
            Completable reportRequest = AuthManager.getApi().reportYou(targetJid, getSelectedIndex(), textInput, null);
            if (screenshots != null) {
                Observable<ScreenshotItem> screenshotStream = Observable.fromIterable(screenshots);
                ItemUploadMapper uploadMapper = new ItemUploadMapper();
                Observable mappedMessageDrafts = screenshotStream.map(uploadMapper);
                // Checks the capacity hint passed to toList below, and throws if it is not
                // positive.
                ObjectHelper.verifyPositive(16, "capacityHint");
                // Gathers the mapped drafts into one list in screenshot order, so
                // ReportRequestFunction can pair each draft with a screenshot by position.
                Single messageDraftList = mappedMessageDrafts.toList(16);
                ReportRequestFunction requestFunction = new ReportRequestFunction(this, textInput);
                Completable combinedRequest = messageDraftList.flatMapCompletable(requestFunction);
                reportRequest = combinedRequest;
            }
            // The network call runs on an IO thread and both callbacks run on the main thread,
            // because they touch views. The subscription joins disposables so that dismissing the
            // dialog cancels it.
            Disposable dis = reportRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportSuccessAction(this), new ReportFailureConsumer(this));
            disposables.add(dis);
        });

        reasonButtons = new RadioButton[]{
                binding.radioOption1, binding.radioOption2, binding.radioOption3, binding.radioOption4,
                binding.radioOption5, binding.radioOption6, binding.radioOption7
        };
        reasonItems = new LinearLayout[]{
                binding.optionRowOne,
                binding.optionRowTwo,
                binding.optionRowThree,
                binding.optionRowFour,
                binding.optionRowFive,
                binding.optionRowSix,
                binding.optionRowSeven
        };
        for (int i = 0; i < reasonItems.length; i++) {
            // The loop index is copied so each row's listener selects its own reason.
            final int index = i;
            reasonItems[i].setOnClickListener(v -> selectReason(index));
        }
        selectReason(0);
        // Caps the note at 200 characters; the watcher below shows the current length after each
        // change.
        binding.editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

        binding.editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.labelTwo.setText(String.format(getString(R.string.report_reason_max_count), s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setCancelable(false);
        // A non-empty imageUrl or tipText reveals labelOne together with the cover image or the
        // summary text. If both are set, both are shown.
        if (!TextUtils.isEmpty(imageUrl)) {
            binding.labelOne.setVisibility(View.VISIBLE);
            binding.coverImage.setVisibility(View.VISIBLE);
            GiftPayChecker.loadImage(binding.coverImage, imageUrl);
        }
        if (!TextUtils.isEmpty(tipText)) {
            binding.labelOne.setVisibility(View.VISIBLE);
            binding.summaryText.setVisibility(View.VISIBLE);
            binding.summaryText.setText(tipText);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UIHelper.fixInputMethodManagerLeak(getActivity());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is notified before the request is disposed and before the superclass
        // completes the dismissal.
        if (dismissListener2 != null) {
            dismissListener2.onDismiss(dialog);
        }
        disposables.dispose();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Screen width minus 36dp on each side
            int width = UIHelper.getScreenWidth(MiApp.instance) - DimensionUtils.dpToPx(36.0F) * 2;
            // For example, a 1080px screen at a density of 3, where 36dp is 108px, gives 1080 -
            // 216 = 864px. The height wraps the content.
            dialog.getWindow().setLayout(width, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Video reports turn off the dim behind the dialog, so the screen underneath stays at full
        // brightness.
        if (TextUtils.equals("video", source)) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            window.setAttributes(params);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing is skipped when a fragment with this tag is already attached, so repeated calls
        // don't stack duplicate dialogs.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    /**
     * Pairs a screenshot bitmap with its uploaded URL. ReportRequestFunction fills in url by
     * position and serializes the whole list.
     */
    public final class ScreenshotItem {
        /**
         * Marking the bitmap transient keeps Gson from writing it into the report JSON.
         */
        public final transient Bitmap bitmap;
        /** The uploaded screenshot's address, the one field that the report's JSON carries. */
        public String url;

        public ScreenshotItem(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
