/*
 * Binds the camera screen to a MiCameraActivity and a recording flag, and turns clicks on the
 * close, sticker and flip buttons into camera actions. Each setter records which value changed as
 * a bit in dirtyFlags (1 activity, 2 recording, 4 full rebind) and requests a rebind.
 * executeBindings later drains those bits, sets the hint text from the recording flag, and
 * attaches the three listeners on a full rebind. Clicks come back through onPositionClicked, which
 * reads the current activity only at click time. So the activity has to be set before a click, not
 * before a rebind.
 */
package app.databinding;

import android.hardware.Camera;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$Material;
import com.lanreto.livechat.module.camera.CameraConfig;
import com.lanreto.livechat.module.camera.CaptureButton;
import com.lanreto.livechat.module.camera.MiCameraActivity;
import com.lanreto.livechat.utility.DimensionUtils;

import adapters.BindingAdapters;
import binding.BindingTags;
import app.click.ActionListener;
import app.click.ActionListener.ActionHandler;
import camera.CameraRenderer;
import adapter.ChatThreadState;

/**
 * Binds the camera screen: tip text follows the recording flag, and the close, sticker and flip
 * buttons route clicks to onPositionClicked.
 */
public final class CameraActivityBindingImpl extends CameraActivityBinding implements ActionHandler {
    /**
     * Maps layout view ids to slots in the bindings array: the camera surface, capture button and
     * layer take slots 5 to 7, after the tagged views in slots 0 to 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.camera_view, 5);
        sViewsWithIds.put(R.id.captureButton, 6);
        sViewsWithIds.put(R.id.layer, 7);
    }

    public final ImageView flipButton;
    public final ActionListener flipListener;
    /**
     * Pending-change bits guarded by this object's lock; the constructor's call to invalidateAll
     * replaces the -1 start value with 4.
     */
    public long dirtyFlags = -1;
    public final ActionListener stickerListener;
    public final ActionListener closeListener;

    public CameraActivityBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Asks mapBindings for 8 slots, one per tagged or id-mapped view, and hands the array to
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CameraActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (SurfaceView) bindings[5], (CaptureButton) bindings[6], (ImageView) bindings[1], (FrameLayout) bindings[7], (TextView) bindings[3]);
        // Clears the layout tags on the tagged views once they are held as fields.
        closeButton.setTag(null);
        stickerButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        flipButton = (ImageView) bindings[4];
        flipButton.setTag(null);
        hintView.setTag(null);
        // Stores this binding on the root view under the BindingTags.dataBinding key.
        root.setTag(BindingTags.dataBinding, this);
        // The number passed to each listener is the source id onPositionClicked switches on: 1 sticker,
        // 2 flip, 3 close.
        flipListener = new ActionListener(this, 2);
        stickerListener = new ActionListener(this, 1);
        closeListener = new ActionListener(this, 3);
        // Sets bit 4 so the first executeBindings attaches the listeners and sets the hint text.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 4 alone; 4 still passes both the listener check and
            // the hint-text mask 6.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (16 == variableId) {
            setActivity((MiCameraActivity) variable);
        } else if (26 != variableId) {
            return false;
        } else {
            setRecording((Boolean) variable);
        }
        return true;
    }

    @Override
    public final void setActivity(MiCameraActivity Activity) {
        activity = Activity;
        synchronized (this) {
            // Bit 1 marks the activity as changed, though executeBindings binds nothing from it;
            // the activity is read only when a button is clicked.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void setRecording(boolean Recording) {
        recording = Recording;
        synchronized (this) {
            // The mask 6 in executeBindings picks up bit 2 to refresh the hint text.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String str;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a setter called while this pass runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean Recording = recording;
        // Mask 6 covers recording changes and full rebinds. Example: setRecording(true) leaves bit
        // 2, and 2 & 6 is 2, so the hint becomes camera_tips_video. A lone activity change (bit 1)
        // gives 0, and str stays null.
        long dirtyFlags2 = dirtyFlags & 6;
        if (dirtyFlags2 != 0) {
            if (dirtyFlags2 != 0) {
                if (Recording) {
                    dirtyFlags = dirtyFlags | 16;
                } else {
                    dirtyFlags = dirtyFlags | 8;
                }
            }
            if (Recording) {
                str = hintView.getResources().getString(R.string.camera_tips_video);
            } else {
                str = hintView.getResources().getString(R.string.camera_tips_image);
            }
        } else {
            str = null;
        }
        // Listeners are attached only on a full rebind; the listener fields are final, so partial
        // rebinds skip this.
        if ((dirtyFlags & 4) != 0) {
            closeButton.setOnClickListener(closeListener);
            stickerButton.setOnClickListener(stickerListener);
            flipButton.setOnClickListener(flipListener);
        }
        // Same mask as above, so setText runs only when str was computed, never with the null from
        // an activity-only change.
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.setText(hintView, str);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object working, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClicked(int sourceId) {
        // Source 1 opens the sticker panel, source 2 switches cameras and source 3 finishes the
        // activity.
        if (sourceId != 1) {
            int i = 1;
            boolean z = false;
            if (sourceId != 2) {
                MiVideoChatActivity miVideoChatActivity;
                // Closes the screen only when an activity has been set; with no activity the click
                // does nothing.
                if (sourceId == 3 && (miVideoChatActivity = activity) != null) {
                    if (miVideoChatActivity != null) {
                        z = true;
                    }
                    if (z) {
                        miVideoChatActivity.finish();
                    }
                }
            } else {
                MiCameraActivity miCameraActivity = activity;
                if (miCameraActivity == null) {
                    i = 0;
                }
                if (i != 0) {
                    // Closes the current camera before changing the config, so that openCamera
                    // below opens the newly chosen one.
                    CameraRenderer CameraRenderer = miCameraActivity.cameraManager;
                    CameraRenderer.closeCamera();
                    CameraConfig CameraConfig = CameraRenderer.config;
                    // Advances to the next camera id and wraps at cameraCount, which must be
                    // non-zero for the modulo. With two cameras, id 0 becomes 1, and id 1 becomes
                    // (1 + 1) % 2 = 0.
                    int i2 = CameraConfig.cameraId + 1;
                    int i3 = CameraConfig.cameraCount;
                    int i4 = i2 % i3;
                    if (i4 < i3) {
                        z = true;
                    }
                    if (!z) {
                        i4 = 0;
                    }
                    CameraConfig.cameraId = i4;
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    // Copies the new camera's facing and orientation into the config before
                    // reopening, so the config matches the new id when openCamera runs.
                    Camera.getCameraInfo(i4, cameraInfo);
                    CameraConfig.facing = cameraInfo.facing;
                    CameraConfig.orientation = cameraInfo.orientation;
                    CameraRenderer.openCamera();
                }
            }
        } else {
            MiCameraActivity miCameraActivity2 = activity;
            // Does nothing when no activity is set or the panel is already showing.
            if (miCameraActivity2 != null && !miCameraActivity2.isPanelVisible()) {
                // Builds the sticker panel on the first open and keeps it in panelBinding, so
                // later opens only toggle it.
                if (miCameraActivity2.panelBinding == null) {
                    miCameraActivity2.panelBinding = (BeautyListBinding) DataBindingUtil.inflate(LayoutInflater.from(miCameraActivity2), R.layout.sticker_layout, null, false);
                    miCameraActivity2.stickerAdapter = new ChatThreadState(miCameraActivity2.cachedItems);
                    // Registers one item adapter per item class: VCProto$Material items use
                    // StickerAdapter, and Integer items use FixImageAdapter sized at 56 dp.
                    miCameraActivity2.stickerAdapter.register(VCProto$Material.class, miCameraActivity2.new StickerAdapter());
                    miCameraActivity2.stickerAdapter.register(Integer.class, miCameraActivity2.new FixImageAdapter(DimensionUtils.dpToPx(miCameraActivity2, 56)));
                    miCameraActivity2.panelBinding.recyclerView.addItemDecoration(miCameraActivity2.new SpacingDecoration());
                    miCameraActivity2.panelBinding.recyclerView.setAdapter(miCameraActivity2.stickerAdapter);
                    miCameraActivity2.panelBinding.closeButton.setOnClickListener(miCameraActivity2);
                    miCameraActivity2.panelBinding.hintView.setVisibility(View.GONE);
                    miCameraActivity2.panelBinding.beautyView.setGraduatedChangedListener(miCameraActivity2);
                    // Adds the panel to materialPanel at full width and content height; because
                    // this sits inside the null check, the view is never added twice.
                    miCameraActivity2.binding.materialPanel.addView(miCameraActivity2.panelBinding.mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // Runs on every open, including the first, after the panel exists.
                miCameraActivity2.togglePanel();
            }
        }
    }
}
