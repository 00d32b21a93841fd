/*
 * Data-binding base for VideoChatDialog subclasses. It applies the dialog window style, inflates
 * getLayoutId() with no parent, stores the binding and calls initViews before returning the root.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.videocall.VideoChatDialog;

public abstract class ViewBindingFragment<T extends ViewDataBinding> extends VideoChatDialog {

    public T binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.applyDialogWindowStyle();

        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);

        initViews();

        return binding.getRoot();
    }

    public abstract void initViews();

    public abstract int getLayoutId();
}
