/*
 * Implements the public lookups of a media source as a fallback chain. Each of isCached,
 * resolveSource, isDownloaded and getUrl first asks hasUrl, then a subclass hook. When either
 * gives no answer, it hands the same prop to the fallback source, and ends with false or null when
 * no fallback is set.
 */
package app.media.source;

import android.text.TextUtils;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;

import media.format.AnimationFormat;
import util.Pair2;

public abstract class AbstractMediaSource implements MediaSource2 {

    /**
     * Next source in the chain; null ends the chain.
     */
    public MediaSource2 fallback;

    @Override
    public final boolean isCached(VCProto$VPBProp prop) {
        // Hooks run only after hasUrl has returned true, so subclasses may rely on that.
        if (!hasUrl(prop)) {
            return fallback != null && fallback.isCached(prop);
        }
        if (!isCachedLocally(prop)) {
            return fallback != null && fallback.isCached(prop);
        }
        return true;
    }

    @Override
    public final Pair2<String, AnimationFormat> resolveSource(VCProto$VPBProp prop) {
        if (!hasUrl(prop)) {
            return fallback != null ? fallback.resolveSource(prop) : null;
        }
        // For example, a prop with a URL but no local file gives a null path here, so the
        // fallback's pair, or null, is returned.
        String localPath = getLocalPath(prop);
        if (TextUtils.isEmpty(localPath)) {
            return fallback != null ? fallback.resolveSource(prop) : null;
        }
        return new Pair2<>(localPath, getType());
    }

    @Override
    public final boolean isDownloaded(VCProto$VPBProp prop) {
        if (!hasUrl(prop)) {
            return fallback != null && fallback.isDownloaded(prop);
        }
        if (!isDownloadReady(prop)) {
            return fallback != null && fallback.isDownloaded(prop);
        }
        return true;
    }

    @Override
    public final String getUrl(VCProto$VPBProp prop) {
        if (!hasUrl(prop)) {
            return fallback != null ? fallback.getUrl(prop) : null;
        }
        String remoteUrl = getRemoteUrl(prop);
        if (TextUtils.isEmpty(remoteUrl)) {
            return fallback != null ? fallback.getUrl(prop) : null;
        }
        return remoteUrl;
    }

    public abstract boolean isCachedLocally(VCProto$VPBProp prop);

    public abstract boolean isDownloadReady(VCProto$VPBProp prop);

    public abstract String getRemoteUrl(VCProto$VPBProp prop);

    public abstract String getLocalPath(VCProto$VPBProp prop);

}
