/*
 * Base screen fragment that inflates a data-binding layout and runs subclass hooks in a fixed
 * order: initView, initData, onViewReady, then the lazy-load check from LazyLoadFragment. It also
 * owns a loading dialog created on first use and a list of result callbacks kept until the view is
 * destroyed. RxLifecycle transformers from it end streams at the DESTROY event. Visibility
 * tracking comes from VisibleTrackingFragment.
 */
package fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import account.UserInfoListener;
import app.remote.ResultCallback;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.ui.widgets.ProgressDialogHelper;
import com.lanreto.livechat.utility.UIHelper;

import java.util.ArrayList;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public abstract class BaseFragment<T extends ViewDataBinding> extends VisibleTrackingFragment implements UserInfoListener {

    public T binding;

    /** The root of the inflated view, while the view exists. */
    public View rootView;

    public ProgressDialogHelper loadingDialog;
    public ArrayList subscriptions = new ArrayList();

    /**
     * Builds the dialog helper on first use. When the activity fails isValidActivity, nothing is
     * created or shown.
     */
    private void setLoadingVisible(boolean visible) {
        if (!UIHelper.isValidActivity(getActivity())) return;
        if (loadingDialog == null) loadingDialog = new ProgressDialogHelper(getActivity());

        loadingDialog.show(visible);
    }

    @Override
    public final void onUserInfoChanged(VCProto$UserInfo me) {
    }

    public String getRoot() {
        // Returns null when the hosting activity does not implement RootAware.
        return !(getActivity() instanceof RootAware) ?
                null : ((RootAware) getActivity()).getRoot();
    }

    public void onLazyInit() {

    }

    public void finishActivity() {
        Activity act = getActivity();
        if (UIHelper.isValidActivity(act)) act.finish();
    }

    public final void cancelLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public final void addSubscription(ResultCallback subscription) {
        // Once onDestroyView has set the list to null, later callbacks are not kept, even if the
        // view is created again.
        if (subscriptions != null) subscriptions.add(subscription);
    }

    public void showLoading() {
        setLoadingVisible(true);
    }

    public final void hideLoading() {
        setLoadingVisible(false);
    }

    public final <T> LifecycleTransformer<T> bindUntilDestroy() {
        // lifecycle() emits this fragment's events, and the transformer completes the bound stream
        // when DESTROY arrives.
        return RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY);
    }

    @Override
    @CallSuper
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE on the activity window blocks screenshots and display on non-secure screens
        // for the whole activity, not only this fragment.
        if (UIHelper.isValidActivity(getActivity()) && getActivity().getWindow() != null) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding and rootView are set before the hooks run, so every hook can use them.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();
        initView();
        initData();
        onViewReady();

        // Runs onLazyInit now only if the fragment is already user-visible and not yet loaded.
        // Otherwise a later setUserVisibleHint(true) runs it.
        lazyLoadIfReady();

        return binding.getRoot();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        UIHelper.fixInputMethodManagerLeak(getActivity());
    }

    @Override
    public void onDestroyView() {
        if (subscriptions != null) {
            for (ResultCallback subscription : (ArrayList<ResultCallback>) subscriptions) {
            }
            subscriptions = null;
        }

        if (loadingDialog != null) {
            // Clearing the helper means the next showLoading builds a fresh one for the current
            // activity.
            loadingDialog.dismiss();
            loadingDialog.dialog = null;
            loadingDialog = null;
        }
        rootView = null;

        super.onDestroyView();
    }

    public abstract int getLayoutId();

    /**
     * Sets up the views of the new binding; runs before initData.
     */
    public void initView() {
    }

    /**
     * Loads or wires the data of the new binding.
     */
    public void initData() {
    }

    /**
     * Reloads the content, e.g. when its home tab is selected again.
     */
    public void refresh() {
    }

    /**
     * Runs once the view and its binding exist, after initView and initData.
     */
    public void onViewReady() {
    }

    /** Closes the screen that shows this fragment. */
    public void finishFragment() {
        finishActivity();
    }

    /** The lifecycle token that ends a request when this fragment is destroyed. */
    public final <R> LifecycleTransformer<R> getChatContext() {
        return bindUntilDestroy();
    }

    /** Keeps the callback until the view is destroyed. */
    public final void bindUntilDestroy(ResultCallback callback) {
        // Adds to the same list as addSubscription, so nothing is kept once the view has been
        // destroyed.
        addSubscription(callback);
    }
}
