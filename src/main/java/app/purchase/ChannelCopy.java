/*
 * Stands in for a Google Play channel under the same "GOOGLEPAY" type, forwarding pay() and
 * dismissLoading() to the wrapped GooglePayChannel, with the wrapped channel's extras copied into
 * its own.
 */
package app.purchase;

import android.content.Context;

import app.billing.ChannelHost;
import app.callback.DispatchCallback;

import com.lanreto.livechat.module.billing.model.SkuItem;

public final class ChannelCopy extends ChannelBase {
    public GooglePayChannel channel;

    public ChannelCopy(Context context, ChannelHost host, GooglePayChannel googlePayChannel) {
        super(context, host);
        this.channel = googlePayChannel;
        // The extras are copied once, so later changes to the wrapped channel's extras are not
        // seen here.
        this.extras.putAll(googlePayChannel.extras);
    }

    @Override
    public final ChannelBase clone() {
        // The new copy wraps the same underlying channel, not this copy.
        return new ChannelCopy(context, host, channel);
    }

    @Override
    public final String getType() {
        return "GOOGLEPAY";
    }

    @Override
    public final void dismissLoading() {
        if (this.channel != null) this.channel.dismissLoading();
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final void pay(Context context, SkuItem skuItem, DispatchCallback paymentFragment) {
        // Once release() has nulled the channel, payments are reported as errors instead.
        if (this.channel != null) this.channel.pay(context, skuItem, paymentFragment);
        else this.reportError(skuItem, "base channel null");
    }

    @Override
    public final void release() {
        super.release();
        this.channel = null;
    }
}
