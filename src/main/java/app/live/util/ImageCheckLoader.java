/*
 * Image target that, when a bitmap loads, maps it through AverageColor inside an Observable and
 * subscribes through RequestHelper. An Integer result reaches the callback through
 * IntegerResultConsumer, and any error reaches it as 0 through ErrorZeroConsumer.
 */
package app.live.util;

import android.graphics.Bitmap;


import com.lanreto.livechat.utility.Callback;

import imaging.ImageTarget;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;
import app.remote.RequestHelper;

public final class ImageCheckLoader extends ImageTarget<Bitmap> {
    public final Callback callback;

    public ImageCheckLoader(Callback videoCallCallback) {
        this.callback = videoCallCallback;
    }


    @Override
    public final void onLoaded(Bitmap bitmap) {
        Observable source = Observable.just(bitmap);
        AverageColor averageColor = new AverageColor();
        Observable subscriber = new ObservableMap<>(source, averageColor);
        Callback callback = this.callback;
        RequestHelper.subscribe(subscriber, new IntegerResultConsumer(callback), new ErrorZeroConsumer(callback));
    }
}
