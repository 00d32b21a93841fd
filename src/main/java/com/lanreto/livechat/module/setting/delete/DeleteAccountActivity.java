/*
 * Hosts the account-deletion fragment: init creates it with an empty argument bundle and places it
 * into the parent container through one fragment transaction.
 */
package com.lanreto.livechat.module.setting.delete;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;

import app.databinding.SingleViewBinding;

import app.account.DeleteAccountFragment;

public class DeleteAccountActivity extends MiVideoChatActivity<SingleViewBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_delete_account;
    }

    @Override
    public final boolean isLanguageEditScreen() {
        return true;
    }

    @Override
    public final void init() {
        int i = DeleteAccountFragment.defaultCode;
        Bundle bundle = new Bundle();
        DeleteAccountFragment deleteAccountFragment = new DeleteAccountFragment();
        deleteAccountFragment.setArguments(bundle);

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in that container, and no back-stack entry is
        // added, so Back leaves the activity rather than the fragment.
        beginTransaction.replace(R.id.parent, deleteAccountFragment, null);
        beginTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
        beginTransaction.commit();
    }
}
