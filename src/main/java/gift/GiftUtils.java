package gift;

import android.text.TextUtils;

import java.io.File;

import app.media.source.MediaSource2;
import app.media.source.SvgaMediaSource;
import app.media.source.WebpMediaSource;
import cache.CachedFile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import material.MaterialCache;
import params.EventParams;

/**
 * Where a gift prop's animation comes from: the SVGA file (extraB) when the prop has one, else the
 * WebP file (description), each downloaded once into the material cache; and the props by id.
 */
public final class GiftUtils {
    /** The props by id. */
    public static final EventParams<String, VCProto$VPBProp> propMap = new EventParams<>();
    public static final EventParams<String, VCProto$VPBProp> ctx = propMap;

    private static MediaSource2 mediaSource;

    private GiftUtils() {
    }

    /** The lookup chain: SVGA first, then WebP. */
    public static synchronized MediaSource2 getMediaSource() {
        if (mediaSource == null) {
            SvgaMediaSource svga = new SvgaMediaSource();
            svga.fallback = new WebpMediaSource();
            mediaSource = svga;
        }
        return mediaSource;
    }

    public static String getName(VCProto$VPBProp prop) {
        return prop == null || prop.name == null ? "" : prop.name;
    }

    /** Props without a name are not shown. */
    public static boolean isSkipped(VCProto$VPBProp prop) {
        return prop == null || TextUtils.isEmpty(prop.name);
    }

    /** The prop's still image. */
    public static String getIconUrl(VCProto$VPBProp prop) {
        return prop == null ? null : prop.category;
    }

    public static String getPropIconUrl(VCProto$VPBProp prop) {
        return getIconUrl(prop);
    }

    /** The url of the prop's animation; null when it has none. */
    public static String getResourceUrl(VCProto$VPBProp prop) {
        return prop == null ? null : getMediaSource().getUrl(prop);
    }

    public static String resolveKey(VCProto$VPBProp prop) {
        return getResourceUrl(prop);
    }

    public static String getGiftResource(VCProto$VPBProp prop) {
        return getResourceUrl(prop);
    }

    /** The key the download listeners report the prop under: its animation url. */
    public static String getKey(VCProto$VPBProp prop) {
        return getResourceUrl(prop);
    }

    public static boolean isDownloadable(VCProto$VPBProp prop) {
        return !TextUtils.isEmpty(getResourceUrl(prop));
    }

    public static boolean isCached(VCProto$VPBProp prop) {
        return prop != null && getMediaSource().isCached(prop);
    }

    public static boolean isResourceReady(VCProto$VPBProp prop) {
        return isCached(prop);
    }

    public static boolean isLocalFileReady(VCProto$VPBProp prop) {
        return isCached(prop);
    }

    public static boolean hasCachedFile(VCProto$VPBProp prop) {
        return isCached(prop);
    }

    /** The local file of the prop's animation when one is cached, else null. */
    public static String getLocalFile(VCProto$VPBProp prop) {
        if (prop == null) {
            return null;
        }
        util.Pair2 source = getMediaSource().resolveSource(prop);
        return source == null ? null : (String) source.first;
    }

    public static String getAnimationPath(VCProto$VPBProp prop) {
        return getLocalFile(prop);
    }

    /** Where the material cache keeps the file of this url. */
    public static String getLocalPath(String url) {
        return MaterialCache.getInstance().getLocalPath(url);
    }

    /** The prop's cached animation file, or null when none is cached. */
    public static CachedFile cachedPropFile(VCProto$VPBProp prop) {
        String path = getLocalFile(prop);
        if (path == null) {
            return null;
        }
        CachedFile file = new CachedFile(getName(prop));
        file.uri = getResourceUrl(prop);
        file.file = new File(path);
        return file;
    }

    public static CachedFile getCachedFile(VCProto$VPBProp prop) {
        return cachedPropFile(prop);
    }

    public static CachedFile getPropFile(VCProto$VPBProp prop) {
        return cachedPropFile(prop);
    }

    /** Starts the download of the prop's animation; the file it will be saved to (not there yet). */
    public static CachedFile prefetchPropFile(VCProto$VPBProp prop) {
        String url = getResourceUrl(prop);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        MaterialCache.download(url);
        String path = getLocalPath(url);
        CachedFile file = new CachedFile(getName(prop));
        file.uri = url;
        file.file = path == null ? null : new File(path);
        return file;
    }

    /** The prop's animation is being downloaded right now (its cell shows the progress). */
    public static boolean isInUse(VCProto$VPBProp prop) {
        return isDownloadable(prop) && MaterialCache.getInstance().isDownloadInProgress(getResourceUrl(prop));
    }

    /** The prop has an animation that is not on the device yet (its cell is dimmed). */
    public static boolean isChecked(VCProto$VPBProp prop) {
        return isDownloadable(prop) && !isCached(prop);
    }
}
