/*
 * Hosts the payment web fragment for a created order. When the fragment reports either finish or
 * result, it returns the bundle it received as an OK result under "extra_bundle".
 */
package com.lanreto.livechat.module.billing.ui.webview;

import android.content.Intent;
import android.os.Bundle;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;

import app.databinding.ToolbarProgressBinding;
import app.payment.PaymentCallback;
import app.payment.PaymentWebFragment;

/**
 * Shows a created order's payment page (the bundle's EXTRA_URL) in a web fragment; when the page
 * reports the payment done, the bundle goes back to the caller, which then asks the server.
 */
public class WebPaymentActivity extends MiVideoChatActivity<ToolbarProgressBinding> implements PaymentCallback {
    public Bundle extras;

    @Override
    public int getLayoutId() {
        return R.layout.web_payment_layout;
    }

    @Override
    public void init() {
        // A missing intent or extra falls back to an empty bundle, so extras is never null for the
        // fragment or for the result.
        extras = getIntent() != null ? getIntent().getBundleExtra("extra_bundle") : null;
        if (extras == null) {
            extras = new Bundle();
        }
        // The fragment is added only when the container is empty, so a recreated activity keeps
        // its restored fragment instead of stacking a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            PaymentWebFragment fragment = new PaymentWebFragment();
            // The fragment gets a shallow copy, so putting or removing keys in its arguments does
            // not change the bundle sent back.
            fragment.setArguments(new Bundle(extras));
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onPaymentFinished() {
        finishWithBundle();
    }

    @Override
    public void onPaymentResult() {
        finishWithBundle();
    }

    /**
     * Both callbacks end here, so the result code is always RESULT_OK and carries no outcome of
     * its own.
     */
    private void finishWithBundle() {
        Intent data = new Intent();
        data.putExtra("extra_bundle", extras);
        setResult(RESULT_OK, data);
        finish();
    }
}
