package app.billing;

import com.facebook.StreamFilters;
import com.facebook.ExecutorStreamSteps;

import app.remote.RequestHelper;
import app.remote.PaymentReportMapper;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;

/**
 * Reports payment results to the backend.
 */
public final class PaymentReporter {

    public String tag;

    public static final class Holder {
        /**
         * The holder idiom creates the instance on first access to Holder, and class
         * initialization ensures it is created only once.
         */
        public static final PaymentReporter instance = new PaymentReporter();
    }

    /**
     * Sends a payment result to the backend.
     * @param orderId    The order ID of the payment
     */
    public static void reportPayment(
            int rewardType,
            String sku,
            String eventName,
            String payMode,
            String orderId,
            String skuDetails) {

        // Build report body
        RequestParams params = new RequestParams();
        params.putValue(sku,        "sku");
        // The channel name is fixed, so every report sent here is tagged GOOGLEPAY whatever
        // payMode holds.
        params.putValue("GOOGLEPAY",     "channelName");
        params.putValue(eventName,  "eventId");
        params.putValue(payMode,    "pay_mode");
        params.putValue(orderId,    "orderId");
        // rewardType goes out as its decimal string; for example 3 is sent as "3".
        params.putValue(String.valueOf(rewardType), "result_code");
        params.putValue(skuDetails, "result_message");

        int apiVersion = RequestFactory.DEFAULT_TYPE;

        // Send the report with a success and a failure callback.
        RequestHelper.subscribe(RemoteRequests.fetchWith("payment_report", new PaymentReportMapper(params)),
                new StreamFilters(11),
                new ExecutorStreamSteps(8));
    }
}
