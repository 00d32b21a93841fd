/*
 * On each main info change, posts a MinorTasks task to the main looper and then builds a
 * PaymentController on the application context to call resumeChannels.
 */
package app.purchase2;

import android.os.Handler;
import android.os.Looper;

import app.billing.PaymentController;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;

import account.MainInfoListener;

public final class AccountChangeListener implements MainInfoListener {

    @Override
    public void onChange(VCProto$MainInfoResponse model) {
        new Handler(Looper.getMainLooper()).post(new androidx.core.widget.MinorTasks(this, 7));

        PaymentController.Params params = new PaymentController.Params();
        params.context = MiApp.instance;
        PaymentController controller = new PaymentController(params);
        controller.resumeChannels();
    }
}
