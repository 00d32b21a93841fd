/*
 * Bottom-anchored dialog for choosing preferred languages. initViews reads the source tag,
 * attaches a response observer that fills the list, and starts the fetch. Row clicks edit the
 * selected flags in the adapter's items, and getSelectedLanguages reads them back. Confirm sends
 * the selection through the view model and dismisses on success; close only logs and dismisses.
 * Each of these logs the source with the comma-joined codes. Cancel, outside touches and BACK are
 * blocked, so only these buttons close it, and onDestroy disposes any pending requests.
 */
package app.languagepref;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageInfo;
import com.lanreto.livechat.ui.widgets.ProgressDialogHelper;
import com.lanreto.livechat.utility.DimensionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics.EventLogger;
import fragment.BaseDialogFragment;
import app.databinding.RecyclerListBinding;
import io.reactivex.disposables.Disposable;
import params.EventParams;
import app.config2.ConfigurationStore;

public class LanguagePreferenceDialog extends BaseDialogFragment<RecyclerListBinding> implements View.OnClickListener {
    /**
     * The same key names the argument in the bundle and the source parameter in logged events.
     */
    private static final String BUNDLE_KEY_SOURCE = "source";
    static final String EVENT_SHOW = "event_language_preference_dialog_show";
    private static final String EVENT_OK_CLICK = "event_language_preference_dialog_ok_click";
    private static final String EVENT_CLOSE_CLICK = "event_language_preference_dialog_close_click";
    public static final int INIT_FLAG;

    static {
        INIT_FLAG = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_language_preference_dialog;
    }

    public LanguageViewModel viewModel;
    /**
     * Selection limit copied from the response total; a value of 1 puts row clicks into
     * single-choice mode.
     */
    public int maxSelection;
    public String source;

    /**
     * Passes source through fragment arguments so it survives recreation; the class name serves as
     * the fragment tag.
     */
    public static void showDialog(FragmentManager fragmentManager, String source) {
        LanguagePreferenceDialog dialog = new LanguagePreferenceDialog();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_SOURCE, source);
        dialog.setArguments(args);
        dialog.show(fragmentManager, dialog.getClass().getName());
    }

    @Override
    public final void initViews() {

        // source stays null when the dialog is shown without arguments.
        if (getArguments() != null) {
            source = getArguments().getString(BUNDLE_KEY_SOURCE);
        }

        // Scoped to this fragment, so each dialog instance gets its own view model and live data.
        viewModel = new ViewModelProvider(LanguagePreferenceDialog.this).get(LanguageViewModel.class);
        viewModel.responseData.observe(this, new LanguageResponseObserver(this));

        binding.setVariable(41, this);
        // Confirm stays disabled until the list arrives with a preselected entry or the user
        // selects a row.
        binding.secondaryButton.setEnabled(false);

        // 开始发起网络请求
        viewModel.requestUserLanguage();
    }

    /**
     * Scans the adapter's items in order and collects the ones flagged selected. As a side effect,
     * it sets lastSelectedIndex to the highest selected position and leaves it unchanged when none
     * is selected. With no view or no data it returns an immutable empty list, so callers must not
     * add to the result.
     */
    public final List<VCProto$UserLanguageInfo> getSelectedLanguages() {
        if (this.binding == null) {
            return Collections.emptyList();
        }
        List<VCProto$UserLanguageInfo> languageInfos = new ArrayList<VCProto$UserLanguageInfo>();
        if (this.binding.recyclerView.getAdapter() == null || this.binding.recyclerView.getAdapter().items == null) {
            return Collections.emptyList();
        }
        for (int i = 0; i < this.binding.recyclerView.getAdapter().items.size(); i++) {
            if (this.binding.recyclerView.getAdapter().items.get(i) instanceof VCProto$UserLanguageInfo
                    && ((VCProto$UserLanguageInfo) this.binding.recyclerView.getAdapter().items.get(i)).selected) {
                languageInfos.add((VCProto$UserLanguageInfo) this.binding.recyclerView.getAdapter().items.get(i));
                lastSelectedIndex = i;
            }
        }
        return languageInfos;
    }

    /**
     * -1 means nothing selected yet; single-choice clicks rely on get(-1) throwing in that case.
     */
    public int lastSelectedIndex = -1;
    public ProgressDialogHelper loadingDialog;
    /**
     * Keeps repeated confirm clicks from stacking extra observers on updateResult.
     */
    private boolean updateObserverAdded;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close) {
            List<VCProto$UserLanguageInfo> lanList = getSelectedLanguages();
            logSelection(source, EVENT_CLOSE_CLICK, lanList);
            dismissAllowingStateLoss();
        } else if (id == R.id.btn_request) {
            // The progress helper is created once and reused for later confirm clicks.
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialogHelper(getActivity());
            }
            loadingDialog.show(false);

            List<VCProto$UserLanguageInfo> lanList = getSelectedLanguages();
            VCProto$UserLanguageInfo[] languageInfos = lanList.toArray(new VCProto$UserLanguageInfo[0]);
            viewModel.updateUserLanguage(languageInfos);
            // The first OK click registers a single observer on updateResult; later clicks reuse it.
            if (!updateObserverAdded) {
            updateObserverAdded = true;
            viewModel.updateResult.observe(this, new Observer() {
                @Override
                public final void onChanged(Object o) {
                    Boolean succ = (Boolean) o;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // A false result shows a toast and keeps the dialog open, so the user can
                    // confirm again.
                    if (!succ) {
                        Context context = MiApp.instance;
                        Toast.makeText(context, context.getString(R.string.bad_internet_connection), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // After updated successfully, set the language_update flag to true
                    ConfigurationStore.getInstance().putBoolean2("language_update", true);
                    dismissAllowingStateLoss();
                }
            });
            }
            // Logged as soon as the request is sent, not after it succeeds.
            logSelection(source, EVENT_OK_CLICK, lanList);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base dialog is made transparent, non-cancelable and blind to BACK, so only its own
        // buttons can dismiss it.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyListener());
        try {
            // If show throws BadTokenException, the dialog is returned without the bottom gravity,
            // full width or animation set below.
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            return dialog;
        }
        // Any exception while styling the window is swallowed, and the dialog is returned as it
        // stands.
        try {
            Window window = dialog.getWindow();
            // set gravity of dialog
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            //set max params of dialog
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full screen width and height wrapping the content, anchored to the bottom edge by
            // the gravity above.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.dialogBottomAnimLanguage);
        } catch (Exception e) {

        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // viewModel is still null if the dialog is destroyed before initViews ran.
        if (viewModel == null) {
            return;
        }
        ArrayList<Disposable> pendingList = viewModel.pending;
        // Disposing stops the in-flight fetch or update subscriptions from delivering after the
        // dialog is gone.
        for (Disposable pending : pendingList) {
            if (pending != null && !pending.isDisposed()) {
                pending.dispose();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Joins language codes with commas and no trailing separator: codes a, b, c give "a,b,c", and
     * an empty list gives an empty string.
     */
    public static void logSelection(String source, String event, List<VCProto$UserLanguageInfo> lanList) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < lanList.size(); i++) {
            if (i < lanList.size() - 1) {
                builder.append(lanList.get(i).languageCode + ",");
            } else {
                builder.append(lanList.get(i).languageCode);
            }
        }
        EventParams params = androidx.appcompat.widget.EventParamHelpers.twoEntries(BUNDLE_KEY_SOURCE, source, "language_preference", builder.toString());
        EventLogger.getTracker().track(event, params);
    }

    void checkAndSetContentViewSize(VCProto$UserLanguageInfo[] languages) {
        // The list height is 52dp per entry, clamped to 96dp..388dp: 1 entry gives 96dp, 5 give
        // 260dp, and 10 give 520dp capped to 388dp.
        int actualHeight = DimensionUtils.dpToPx(52) * languages.length;
        int minHeight = Math.max(DimensionUtils.dpToPx(96), actualHeight);
        int maxHeight = Math.min(DimensionUtils.dpToPx(388), minHeight);

        ViewGroup.LayoutParams layoutParams = binding.contentLayout.getLayoutParams();
        // Adds the measured heights of the root layout and the button, which read 0 before any
        // measure pass, plus a 50dp margin.
        layoutParams.height = maxHeight
                // root
                + binding.rootLayout.getMeasuredHeight()
                // next button
                + binding.secondaryButton.getMeasuredHeight()
                // margin
                + DimensionUtils.dpToPx(50);
        binding.contentLayout.setLayoutParams(layoutParams);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Each applied response creates a new row delegate bound to this dialog.
        binding.recyclerView.init(new LanguageAdapterFactory(this));
    }
}
