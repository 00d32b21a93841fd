/*
 * Supplies the WebP source in the fallback chain. It uses the prop's description field as the
 * material URL and the material cache to check caching, download state and the local file.
 */
package app.media.source;

import android.text.TextUtils;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;

import java.io.File;

import material.FileFormat;
import material.ImagePathBuilder;
import material.MaterialCache;
import media.format.AnimationFormat;

/**
 * Material Lookup Priority Chain for WebP.
 */
public final class WebpMediaSource extends AbstractMediaSource {

    @Override
    public AnimationFormat getType() {
        return AnimationFormat.WEBP;
    }

    @Override
    public boolean hasUrl(VCProto$VPBProp prop) {
        return prop != null && !TextUtils.isEmpty(prop.description);

    }

    @Override
    public boolean isCachedLocally(VCProto$VPBProp prop) {
        return !TextUtils.isEmpty(prop.description) && MaterialCache.getInstance().isCached(prop.description);
    }

    @Override
    public boolean isDownloadReady(VCProto$VPBProp prop) {
        // True while the material cache reports a download in progress for this URL.
        return !TextUtils.isEmpty(prop.description) && MaterialCache.getInstance().isDownloadInProgress(prop.description);
    }

    @Override
    public String getRemoteUrl(VCProto$VPBProp prop) {
        // A prop that is not visible gives null, so the base class turns to the fallback.
        return hasUrl(prop) && prop.visible ? prop.description : null;
    }

    @Override
    public String getLocalPath(VCProto$VPBProp prop) {
        // The path comes from the cache key of the URL with the WEBP extension; when the file at
        // that path is absent, null is returned.
        String local = ImagePathBuilder.withExtension(MaterialCache.getInstance().getCacheKey(prop.description), FileFormat.WEBP);
        if (!TextUtils.isEmpty(local)) {
            File file = new File(local);
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

}
