/*
 * Shows a non-cancelable bottom dialog listing only the permissions a caller named, and sends the
 * user to the system app-details settings page to grant them. PermissionDialog.show passes the
 * names and a source tag as fragment arguments. initViews copies them into permissions, fills the
 * PermissionViewModel LiveData from buildPermissionItems, and gives that list to the adapter. Row
 * taps do nothing; the request button logs an event when a source is set, opens settings and
 * closes. Each onResume re-checks grants and rebuilds the rows on any change.
 */
package app.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import analytics.EventLogger;
import app.terms.BackKeyListener;
import app.databinding.ButtonListBinding;
import app.dispatch.MultiCallback;
import params.EventParams;
import fragment.BaseDialogFragment;
import permission.PermissionHelper;

public class PermissionSettingsDialog extends BaseDialogFragment<ButtonListBinding>
        implements PermissionItemBinder.ItemClickListener, View.OnClickListener {

    public static final int initialState = 0;

    public ChatThreadState adapter;
    public PermissionViewModel viewModel;
    /**
     * Analytics tag from the "source" argument; when null or empty, no settings-click event is
     * sent.
     */
    public String source;
    /**
     * Permission names from the arguments, in caller order; buildPermissionItems turns them into
     * rows.
     */
    public final ArrayList<String> permissions = new ArrayList<>();
    /**
     * Per-build flags that merge the two storage names, and the two location names, into one row
     * each; every buildPermissionItems call resets them first.
     */
    public boolean storageAdded = false;
    public boolean locationAdded = false;

    /**
     * Row taps are ignored here; granting goes through the settings page opened by onClick.
     */
    @Override
    public final void requestPermission(ItemViewModel item) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_permission_settings_dialog;
    }

    @Override
    public final void initViews() {

        viewModel = new ViewModelProvider(this).get(PermissionViewModel.class);

        // Without arguments the permission list stays empty and the dialog shows no rows.
        if (getArguments() != null) {
            source = getArguments().getString("source");
            ArrayList<String> values = getArguments().getStringArrayList("permission");
            if (values != null) {
                // addAll appends, so each initViews run on the same instance adds the argument
                // list again.
                permissions.addAll(values);
            }
        }

        adapter = new ChatThreadState(new ArrayList<Object>());
        adapter.register(ItemViewModel.class, new PermissionItemBinder(this));
        // If the ViewModel or its LiveData is missing, the dialog closes instead of showing an
        // empty list.
        if (viewModel != null && viewModel.items != null) {
            viewModel.items.setValue(buildPermissionItems());
            if (viewModel.items.getValue() == null) {
                dismissAllowingStateLoss();
            } else {
                // The adapter shares the LiveData's list instance, so flag updates in onResume
                // touch the rows it displays.
                adapter.items = viewModel.items.getValue();
                LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                        false);
                binding.listView.setLayoutManager(layout);
                binding.listView.setAdapter(adapter);
            }
        } else {
            dismissAllowingStateLoss();
        }
        binding.setVariable(41, this);
        binding.messageView.setText(getString(R.string.permission_prompt));
        // The observer is tied to this fragment's lifecycle and receives the rebuilt list posted
        // by onResume.
        viewModel.items.observe(this, new MultiCallback(this, 26));
    }

    /**
     * Maps each requested name to a row in the order given, and names not in the switch are
     * ignored. Example: [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, CAMERA, CAMERA] gives one
     * location row, because fine sets locationAdded and coarse is then skipped, followed by two
     * camera rows, since only location and storage are merged. Each ItemViewModel reads its grant
     * state when built.
     */
    public final ArrayList buildPermissionItems() {

        ArrayList<Object> items = new ArrayList<Object>();
        ItemViewModel item = null;
        locationAdded = false;
        storageAdded = false;

        for (String permission : permissions) {
            switch (permission) {
                case "android.permission.CAMERA": {
                    item = new ItemViewModel(R.string.permission_camera, R.drawable.ic_camera,
                            new String[]{"android.permission.CAMERA"});
                    items.add(item);
                    break;
                }
                case "android.permission.READ_PHONE_STATE": {
                    item = new ItemViewModel(R.string.permission_phone, R.drawable.ic_phone,
                            new String[]{"android.permission.READ_PHONE_STATE"});
                    items.add(item);
                    break;
                }
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION": {
                    // The second location name, of either kind, adds nothing.
                    if (locationAdded)
                        break;

                    locationAdded = true;
                    item = new ItemViewModel(R.string.permission_location, R.drawable.ic_location,
                            new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"});
                    items.add(item);
                    break;
                }
                case "android.permission.RECORD_AUDIO": {
                    item = new ItemViewModel(R.string.permission_audio, R.drawable.ic_microphone,
                            new String[]{"android.permission.RECORD_AUDIO"});
                    items.add(item);
                    break;
                }
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE": {
                    // The second storage name, of either kind, adds nothing.
                    if (storageAdded)
                        break;

                    storageAdded = true;
                    // The storage row is added with no SDK check, unlike the notification row
                    // below.
                    item = new ItemViewModel(R.string.permission_storge, R.drawable.ic_storage,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"});
                    items.add(item);
                    break;
                }

                case "android.permission.POST_NOTIFICATIONS": {
                    // Below API 33 (TIRAMISU), a requested POST_NOTIFICATIONS gives no row at all.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        item = new ItemViewModel(R.string.permission_notification, R.drawable.ic_notification,
                                new String[]{"android.permission.POST_NOTIFICATIONS"});
                        items.add(item);
                    }
                    break;
                }
            }

        }

        return items;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_close) {
            dismissAllowingStateLoss();
            return;
        }

        if (id == R.id.btn_request) {

            Activity activity = getActivity();
            // getActivity returns null once the fragment is detached, and then the click is
            // dropped.
            if (activity == null) {
                return;
            }

            // The event is logged before leaving, and only when a source tag was passed.
            if (!TextUtils.isEmpty(source)) {

                String event = source;
                EventParams params = EventLogger.createParams();
                androidx.appcompat.widget.EventParamHelpers.putWithSelfJid(params, "jid", "source", event);
                EventLogger.sendEvent("event_go_to_settings_click", params);
            }

            // Opens the system app-details page for the package name written here. The dialog
            // cannot grant anything itself, so it closes right after starting the activity.
            Intent permissionIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    .setData(Uri.fromParts("package", "com.lanreto.live.chat", null));

            activity.startActivity(permissionIntent);
            dismissAllowingStateLoss();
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
        dlg.setOnKeyListener(new BackKeyListener(1));

        // The dialog is shown here so its window attributes can be set afterwards. On
        // BadTokenException the dialog is returned without sizing.
        try {
            dlg.show();
        } catch (WindowManager.BadTokenException e) {
            return dlg;
        }

        try {
            Window window = dlg.getWindow();
            // Width fills the screen minus 30dp padding on each side, height wraps the content,
            // and dialogBottomAnim animates the window. Any failure here leaves the default
            // sizing.
            window.getDecorView().setPadding(DimensionUtils.dpToPx(30), 0, DimensionUtils.dpToPx(30), 0);
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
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
        // Compares each row's stored flag with a fresh check and stops at the first difference.
        // Example: location granted in settings turns the location row from false to true and ends
        // the loop.
        for (Object obj : viewModel.items.getValue()) {
            if (!(obj instanceof ItemViewModel)) {
                continue;
            }
            ItemViewModel item = (ItemViewModel) obj;
            boolean granted;
            try {
                // A thrown check counts as not granted.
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
            // Builds fresh rows from the same permission names, resetting the merge flags, and
            // setValue notifies the observer from initViews.
            viewModel.items.setValue(buildPermissionItems());
        }
    }
}
