/*
 * Base dialog fragment that inflates a data-binding layout, keeps the binding in a field and lets
 * subclasses set up views in initViews. Dropping the subscription list when the view is torn down
 * is the only lifecycle work it adds.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import account.UserInfoListener;
import app.remote.ResultCallback;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;

import java.util.ArrayList;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

public abstract class BaseDialogFragment<T extends ViewDataBinding> extends RxDialogFragment implements UserInfoListener {

    public T binding;
    public ArrayList subscriptions = new ArrayList();

    @Override
    public final void onUserInfoChanged(VCProto$UserInfo info) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, because the framework attaches the returned
        // root. binding is set before initViews runs, so subclasses can use it there.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initViews();
        return binding.getRoot();
    }

    public abstract void initViews();

    @Override
    public final void onDestroyView() {
        if (subscriptions != null) {
            for (ResultCallback subscription : (ArrayList<ResultCallback>) subscriptions) {
            }
            // The list is never recreated, so it stays null after the first view teardown.
            subscriptions = null;
        }
    	super.onDestroyView();
    }
    
    public abstract int getLayoutId();
}
