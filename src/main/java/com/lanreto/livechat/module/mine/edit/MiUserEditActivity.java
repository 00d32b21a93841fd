/*
 * Hosts the profile editing fragment and handles runtime-permission results for it. init shows a
 * new EditProfileFragment and runs again on every user info change, so the form is rebuilt from
 * the new data. System permission results go to PermissionHelper, which calls back into the
 * granted and denied methods here. A granted result needs no action.
 */
package com.lanreto.livechat.module.mine.edit;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.module.mine.MiBaseFragmentActivity;

import java.util.ArrayList;

import permission.PermissionHelper;

import profile.EditProfileFragment;

import app.permission.PermissionDialog;

public class MiUserEditActivity extends MiBaseFragmentActivity implements PermissionHelper.PermissionCallback {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void init() {
        showFragment(new EditProfileFragment());
    }

    @Override
    public final void onUserInfoChanged(VCProto$UserInfo userInfo) {
        init();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onPermissionsGranted(ArrayList permissions) {
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super is called first so the fragment manager still passes the result on to its
        // fragments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsDenied(ArrayList permissions) {
        // Only permissions the system will no longer ask for open PermissionDialog with the denied
        // list. An ordinary denial does nothing.
        if (PermissionHelper.isPermanentlyDenied(this, (String[]) permissions.toArray(new String[0]))) {
            PermissionDialog.show(this, permissions, "");
        }
    }
}
