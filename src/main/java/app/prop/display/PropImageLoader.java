package app.prop.display;

import android.text.TextUtils;
import android.widget.ImageView;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.chat.content.VpbPropCallback;

import account.SessionManager;

import app.eventstore.CoinStoreObserver;

import cache.CachedFile;

import gift.GiftUtils;

import imaging.ImageLoader;

import app.remote.ErrorConsumer;

import io.reactivex.internal.observers.ConsumerSingleObserver;

/**
 * Prop loader - loads the prop's animation file and plays it on the passed ImageView
 */
public final class PropImageLoader {

    /**
     * Loads the prop's animation file and plays it on the view
     *
     * @param view        to play animation on
     * @param prop        to play
     * @param callbackVpb handed to the animation listener
     */
    public static void loadPropImage(ImageView view, VCProto$VPBProp prop, VpbPropCallback callbackVpb) {
        // Null props and props with an empty name are dropped silently, with no reload.
        if (prop == null || TextUtils.isEmpty(prop.name)) return;
        // A cached file is preferred; otherwise the prop file is prefetched.
        CachedFile data = GiftUtils.isCached(prop)
                ? GiftUtils.cachedPropFile(prop) : GiftUtils.prefetchPropFile(prop);

        // A missing result or a missing file both trigger the target reload and skip playback.
        if (data == null || data.file == null) {
            SessionManager.getInstance().loadTargetUser(null);
            return;
        }
        if (!data.file.exists()) {
            SessionManager.getInstance().loadTargetUser(null);
            return;
        }
        // the animation listener takes over from here
        try {
            // Any exception thrown while setting up the load is printed and swallowed, so the
            // caller never sees it.
            new ImageLoader(view.getContext())
                    .load(data, new PropAnimationListener(view, callbackVpb))
                    .subscribe(new ConsumerSingleObserver<>(new CoinStoreObserver(view, 7), new ErrorConsumer(14)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface PropLoadCallback {
    }
}
