/*
 * Lookup contract for one animation format's material of a prop: URL presence, cache and download
 * state, remote URL and local file path.
 */
package app.media.source;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;

import media.format.AnimationFormat;
import util.Pair2;

public interface MediaSource2 {

    AnimationFormat getType();

    boolean hasUrl(VCProto$VPBProp prop);

    boolean isCached(VCProto$VPBProp prop);

    Pair2<String, AnimationFormat> resolveSource(VCProto$VPBProp prop);

    boolean isDownloaded(VCProto$VPBProp prop);

    String getUrl(VCProto$VPBProp prop);
}
