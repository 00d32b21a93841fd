package app.zenbevan;

import com.lanreto.livechat.module.faceu.FaceFragment;

/**
 * Deferred task for the face fragment: action 0 checks the home activity, any other value resets
 * the views on leave.
 */
public final class DelayedFaceuAction implements Runnable {
    public final int action;
    public final FaceFragment fragment;

    public DelayedFaceuAction(FaceFragment faceFragment, int action) {
        this.action = action;
        this.fragment = faceFragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        FaceFragment faceFragment = this.fragment;
        switch (action) {
            case 0 : {
                int index = FaceFragment.DEFAULT_INDEX;
                faceFragment.checkHomeActivity();
                return;
            }
            default : {
                int index = FaceFragment.DEFAULT_INDEX;
                faceFragment.onMatchFailed();
                return;
            }
        }
    }
}
