/*
 * Handles two kinds of clicks on DetailFragment. Action 0 opens the options bottom sheet, with
 * AnchorLanguagesHandler as its sheet-created listener adding the report and block buttons. Any
 * other action opens the report dialog for the loaded profile.
 */
package com.lanreto.livechat.module.mine;

import android.view.View;

import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.dialog.ReportDialog;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;

import account.SessionManager;

public final class MineClickListener implements View.OnClickListener {
    public final int actionType;
    public final DetailFragment fragment;

    public MineClickListener(DetailFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                int code = DetailFragment.defaultCode;
                BottomSheetOptionsDialog dialog = BottomSheetOptionsDialog.newInstance();
                dialog.show(fragment.getFragmentManager(), "BottomSelectDialog");
                // The listener is what fills the sheet's buttons, so a sheet shown without it
                // would have none of the report, block or cancel buttons.
                dialog.listener = new AnchorLanguagesHandler(fragment);
                return;
            }
            default: {
                UserProfile profile = fragment.userProfile;
                // Does nothing until a profile is bound. The report is sent with the profile's
                // entity id, the source "detail" and the avatar info from SessionManager.
                if (profile != null) {
                    String profileInfo = SessionManager.getProfileAvatar(profile);
                    ReportDialog.newInstance(fragment.userProfile.entityId, "detail", profileInfo)
                            .show(fragment.getFragmentManager(), "ReportFragment");
                }
                return;
            }
        }
    }
}
