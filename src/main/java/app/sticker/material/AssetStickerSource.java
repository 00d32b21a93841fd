/*
 * Lists the file names under the sticker asset folder, emits them as one array and then completes.
 */
package app.sticker.material;

import android.content.Context;
import android.content.res.AssetManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import emitters.FileEmitterProvider;

/**
 * Emits the sticker file names stored in the app's assets
 */
public final class AssetStickerSource implements ObservableOnSubscribe<String[]> {

    public static final String ASSET_ROOT = "message_sticker.classic.en.videochat";
    public final Context context;

    public AssetStickerSource(Context context) {
        this.context = context;
    }

    @Override
    public final void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
        AssetManager manager = context.getAssets();
        try {
            // If listing throws, the error is only printed; the emitter gets neither onNext nor
            // onComplete.
            String[] list = manager.list(ASSET_ROOT);
            emitter.onNext(list);
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
