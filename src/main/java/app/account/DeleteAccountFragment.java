package app.account;

import com.google.android.material.textfield.u_2;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.UIHelper;

import fragment.BaseFragment;

import app.ui.click.ClickDispatcher;

import databinding.FragmentDeleteAccountBinding;

import account.AccountHelper;

public class DeleteAccountFragment extends BaseFragment<FragmentDeleteAccountBinding> {
    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    @Override
    public final void bindViews() {
        UIHelper.fixStatusBar(this.binding.titleBar);
        // The account id is shown only when account info exists; the balance is always shown.
        if (AccountHelper.getInstance().getAccountInfo() != null) {
            this.binding.accountIdText.setText(getString(R.string.account_id, AccountHelper.getInstance().getAccountInfo().accountName));
        }
        this.binding.balanceText.setText(String.valueOf(AccountHelper.getInstance().getBalance()));
        // The delete button goes through a click dispatcher keyed by 18, and the back button
        // through a handler keyed by 14.
        this.binding.deleteButton.setOnClickListener(new ClickDispatcher(this, 18));
        this.binding.backButton.setOnClickListener(new u_2(this, 14));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_delete_account;
    }
}
