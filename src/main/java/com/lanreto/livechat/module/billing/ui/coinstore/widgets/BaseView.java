/*
 * Base for a data-bound custom view inside a FrameLayout. The subclass supplies the layout id, a
 * setup step and a data binder. The binding is inflated during field initialisation, then init()
 * runs from the constructor. bindData is left for callers to invoke afterwards.
 */
package com.lanreto.livechat.module.billing.ui.coinstore.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseView<T extends ViewDataBinding, D> extends FrameLayout {
    // Inflated and attached to this view as part of construction, before the constructor body runs.
    protected T mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getBindLayout(), this, true);

    public BaseView(Context context) {
        super(context);
        // Sets full width and content height as LinearLayout parameters, so the view is sized for
        // a LinearLayout parent.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // init() runs inside the base constructor, after mDataBinding is ready but before subclass
        // field initialisers. Overrides of init and getBindLayout must not rely on subclass
        // fields.
        init();
    }

    public abstract void init();

    public abstract int getBindLayout();

    public abstract void bindData(D data);
}
