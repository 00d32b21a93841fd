/*
 * The delete-account screen shows the account name and coin balance, and wires the back and delete
 * buttons. The delete button opens a ConfirmDeleteDialog whose listener points back at this
 * fragment, which lets the dialog run the deletion request on the fragment.
 */
package app.account;

import com.google.android.material.textfield.ClickCommands;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.UIHelper;

import fragment.BaseFragment;

import app.databinding.BaseOrderDetailBinding;

import account.AccountHelper;

public class DeleteAccountFragment extends BaseFragment<BaseOrderDetailBinding> {
    /**
     * Fixed at 0 by the static block, and read by LogoutCallback on success.
     */
    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    @Override
    public final void onLazyInit() {
        UIHelper.fixStatusBar(this.binding.actionBar);
        // The name line is filled only when account info exists, but the balance is always
        // written.
        if (AccountHelper.getInstance().getAccountInfo() != null) {
            this.binding.tvId.setText(getString(R.string.account_id, AccountHelper.getInstance().getAccountInfo().accountName));
        }
        this.binding.tvCoinsCount.setText(String.valueOf(AccountHelper.getInstance().getBalance()));
        // The delete button asks for confirmation (ConfirmDeleteDialog runs the deletion through
        // ListenerImpl), and the back button goes through a handler keyed by 14.
        this.binding.btnDelete.setOnClickListener(v -> {
            // Each tap builds a new dialog and wires it to this fragment before showing it.
            ConfirmDeleteDialog dialog = new ConfirmDeleteDialog();
            dialog.listener = new ListenerImpl(this);
            dialog.show(getChildFragmentManager(), "ConfirmDeleteDialog");
        });
        this.binding.ivBack.setOnClickListener(new ClickCommands(this, 14));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_delete_account;
    }
}
