package app.billing;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannelsV2Response;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.utility.Callback;
import io.reactivex.subjects.PublishSubject;

/**
 * Invoked when the payment channel request finishes. Pushes the SKU into the
 * selection stream, or cancels pending work if the stream has already completed.
 */
public final class ChannelCallback implements Callback {

    public final PaymentController owner;
    public final SkuItem sku;

    public ChannelCallback(PaymentController owner, SkuItem sku) {
        this.owner = owner;
        this.sku = sku;
    }

    @Override
    public final void onResult(Object dataObj) {
        // The cast assumes requestChannels hands back this response type; any other object throws
        // ClassCastException.
        VCProto$PaymentChannelsV2Response response = (VCProto$PaymentChannelsV2Response) dataObj;
        PaymentController c = owner;
        PublishSubject<PaymentController.ChannelEvent> subject = c.selectionSubject;
        // The stream has completed without an error
        if (subject.hasComplete()) {
            // Completion is signalled from destroy(); after that no event is pushed, and pending
            // subscriptions and the loading dialog are released instead.
            c.cancelPending();
        } else {
            PaymentController.ChannelEvent event = new PaymentController.ChannelEvent();
            // State 1 marks the event as channels loaded, matching the note on ChannelEvent.
            event.state = 1;
            event.sku = sku;
            subject.onNext(event);
        }
    }
}
