package app.sticker.material;

import android.content.Context;
import android.content.res.AssetManager;

import app.network.ImageFileEmitter;
import app.network.ResultEmitter;

import emitters.FileEmitterProvider;

/**
 * Emits the sticker file names stored in the app's assets
 */
public final class AssetStickerSource implements ResultEmitter<String[]> {

    public static final String ASSET_ROOT = "message_sticker.classic.en.videochat";
    public final Context context;

    public AssetStickerSource(Context context) {
        this.context = context;
    }

    @Override
    public final void subscribe(ImageFileEmitter<String[]> emitter) throws Exception {
        AssetManager manager = context.getAssets();
        try {
            // list may return an empty array, and that array is emitted as is.
            String[] list = manager.list(ASSET_ROOT);
            FileEmitterProvider.Emitter createEmitter = (FileEmitterProvider.Emitter) emitter;
            createEmitter.onNext(list);
            createEmitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
