/*
 * Shows a non-cancelable bottom dialog listing the app's runtime permission groups with their
 * grant state, and lets the user request them. initViews fills the PermissionViewModel LiveData
 * from buildPermissionItems and hands the same list to the adapter. PermissionItemBinder gets this
 * fragment as its ItemClickListener, whose requestPermission asks for one row's permissions. The
 * request button asks for ActivityPermissions.REQUEST_PERMISSIONS unless REQUIRED_PERMISSIONS are
 * already held. Each onResume re-checks grants and rebuilds the rows on any change, and onDestroy
 * notifies dismissListener.
 */
package app.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;

import java.util.ArrayList;

import adapter.ChatThreadState;
import app.config3.ActivityPermissions;
import app.databinding.ListActionsBinding;
import fragment.BaseDialogFragment;
import app.terms.BackKeyListener;
import permission.PermissionHelper;
import app.tasks.CallbackAdapter;

public class PermissionRequestDialog extends BaseDialogFragment<ListActionsBinding>
        implements PermissionItemBinder.ItemClickListener, View.OnClickListener {

    /**
     * Passed as the second argument to PermissionHelper.requestPermissions in both request paths
     * of this dialog.
     */
    public static final int initialState = 0;

    /**
     * After initViews, its items field points at the very list held in viewModel.items.
     */
    public ChatThreadState adapter;
    public PermissionViewModel viewModel;
    /**
     * Optional; fires whenever the fragment is destroyed and receives null instead of the dialog.
     */
    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_permission_dialog;
    }

    @Override
    public final void initViews() {
        viewModel = new ViewModelProvider(this).get(PermissionViewModel.class);
        adapter = new ChatThreadState(new ArrayList<Object>());
        adapter.register(ItemViewModel.class, new PermissionItemBinder(this));
        // If the ViewModel or its LiveData is missing, the dialog closes instead of showing an
        // empty list.
        if (viewModel != null && viewModel.items != null) {
            viewModel.items.setValue(buildPermissionItems());
            if (viewModel.items.getValue() == null) {
                dismissAllowingStateLoss();
            } else {
                // Shares the LiveData's list instance, so flags changed in onResume belong to the
                // same objects the adapter shows.
                adapter.items = viewModel.items.getValue();
                LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                        false);
                binding.itemList.setLayoutManager(layout);
                binding.itemList.setAdapter(adapter);
            }
        } else {
            dismissAllowingStateLoss();
        }
        binding.setVariable(41, this);
        binding.emptyText.setText(getString(R.string.permission_prompt));
        // The observer is tied to this fragment's lifecycle and receives the rebuilt list that
        // onResume posts.
        viewModel.items.observe(this, new CallbackAdapter(this, 23));
    }

    /**
     * Builds one row per permission group, and each ItemViewModel reads its current grant state
     * when built. Location covers coarse and fine together, and storage covers write and read
     * together. The list always has five rows: camera, phone, location and audio, then
     * notifications on API 33 (TIRAMISU) and above or storage below it, because the two SDK checks
     * are exact complements.
     */
    public final ArrayList buildPermissionItems() {

        ArrayList<Object> items = new ArrayList<Object>();
        ItemViewModel item = null;

        // camera
        item = new ItemViewModel(R.string.permission_camera, R.drawable.ic_camera,
                new String[]{"android.permission.CAMERA"});
        items.add(item);

        // phone
        item = new ItemViewModel(R.string.permission_phone, R.drawable.ic_phone,
                new String[]{"android.permission.READ_PHONE_STATE"});
        items.add(item);

        // location
        item = new ItemViewModel(R.string.permission_location, R.drawable.ic_location,
                new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
        items.add(item);

        // record audio
        item = new ItemViewModel(R.string.permission_audio, R.drawable.ic_microphone,
                new String[]{"android.permission.RECORD_AUDIO"});
        items.add(item);

        // notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            item = new ItemViewModel(R.string.permission_notification, R.drawable.ic_notification,
                    new String[]{"android.permission.POST_NOTIFICATIONS"});
            items.add(item);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // storage
            item = new ItemViewModel(R.string.permission_storge, R.drawable.ic_storage,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"});
            items.add(item);
        }

        return items;
    }

    @Override
    public void onClick(View v) {
        // Only the close and request buttons are handled; other view ids do nothing.
        int id = v.getId();
        if (id == R.id.btn_close) {
            dismissAllowingStateLoss();
            return;
        }

        if (id == R.id.btn_request) {
            Activity context = getActivity();
            // getActivity returns null once the fragment is detached, and then the click is
            // dropped.
            if (context == null) {
                return;
            }

            // When every REQUIRED_PERMISSIONS entry is already held there is nothing to ask, so
            // the dialog closes. Otherwise the REQUEST_PERMISSIONS set is requested and the dialog
            // stays open for onResume to refresh.
            if (PermissionHelper.hasPermissions(context, ActivityPermissions.REQUIRED_PERMISSIONS)) {
                dismissAllowingStateLoss();
                return;
            }

            PermissionHelper.requestPermissions(context, initialState, ActivityPermissions.REQUEST_PERMISSIONS);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dlg = super.onCreateDialog(savedInstanceState);
        if (dlg.getWindow() != null) {
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Touch-outside and cancel are disabled, and key handling goes to BackKeyListener.
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setOnKeyListener(new BackKeyListener(2));

        // The dialog is shown here so its window attributes can be set afterwards. If the window
        // token is no longer valid, show throws BadTokenException and the dialog is returned
        // without sizing.
        try {
            dlg.show();
        } catch (WindowManager.BadTokenException e) {
            return dlg;
        }

        try {
            Window window = dlg.getWindow();
            // Width fills the screen minus 30dp padding on each side, height wraps the content,
            // and dialogBottomAnim animates the window. Any failure here leaves the default window
            // sizing.
            window.getDecorView().setPadding(DimensionUtils.dpToPx(30), 0, DimensionUtils.dpToPx(30), 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.dialogBottomAnim);
        } catch (Exception e) {
        }
        return dlg;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skips when there is no ViewModel or no rows.
        if (viewModel == null || viewModel.items.getValue() == null || viewModel.items.getValue().isEmpty()) {
            return;
        }

        boolean changed = false;
        // Compares each row's stored flag with a fresh check and stops at the first difference,
        // since one change triggers a full rebuild. Example: granting camera in the system prompt
        // turns the camera row from false to true, sets changed, and ends the loop.
        for (Object obj : viewModel.items.getValue()) {
            if (!(obj instanceof ItemViewModel)) {
                continue;
            }
            ItemViewModel item = (ItemViewModel) obj;
            boolean granted;
            // A thrown check counts as not granted, as in the ItemViewModel constructor.
            try {
                granted = PermissionHelper.hasPermissions(MiApp.instance, item.permissionNames);
            } catch (Exception e) {
                granted = false;
            }
            if (item.granted != granted) {
                item.granted = granted;
                changed = true;
                break;
            }
        }

        if (changed) {
            // Builds fresh rows so every row's state is re-read, not only the one that differed;
            // setValue notifies the observer registered in initViews.
            viewModel.items.setValue(buildPermissionItems());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    @Override
    public final void requestPermission(ItemViewModel item) {

        // A null row is ignored.
        if (item == null) {
            return;
        }

        String[] ps = item.permissionNames;
        Context context = getContext();

        // The first check uses getContext, and a thrown exception counts as not granted, which
        // leads on to a request.
        boolean granted = false;
        try {
            if (PermissionHelper.hasPermissions(context, ps)) {
                granted = true;
            }
        } catch (Exception e) {
        }

        if (!granted) {
            if (getActivity() == null) {
                return;
            }

            // Checks again against the activity and asks only for this row's permissions, for
            // example both location names for the location row.
            if (!PermissionHelper.hasPermissions(getActivity(), ps)) {
                PermissionHelper.requestPermissions(getActivity(), initialState, ps);
            }
        }
    }
}
