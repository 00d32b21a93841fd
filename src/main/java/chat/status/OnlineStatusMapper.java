/*
 * Acts as an RxJava Function whose behaviour is picked by the type passed to the constructor,
 * together with a list that is also fixed there. With type 0, as OnlineStatusLoader uses it,
 * entries in a multi-status response are matched by JID to OnlineStatusTarget objects, and each
 * matching target receives its status code. Any other type reads the input as an array of bundled
 * gift file names and copies those assets to local paths for the props in the list. Both paths
 * return a Boolean, and each relies on the list holding the element type its branch casts to.
 */
package chat.status;

import android.text.TextUtils;

import androidx.appcompat.widget.StringHelpers;

import co.weldania.xmpp.XMPPManager;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMultiOnlineStatusResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$OnlineStatusInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cache.CachedFile;

import params.EventParams;
import androidx.collection.SimpleArrayMap;

import settings.AppSettings;

import file.util.FileDeleter;

import io.reactivex.functions.Function;

import gift.GiftUtils;

import app.io.IoUtils;

public final class OnlineStatusMapper implements Function {

    /**
     * 0 selects status mapping; every other value selects asset copying.
     */
    public final int type;
    /**
     * Holds targets for type 0, or VCProto$VPBProp items otherwise; it is read again on each apply
     * call.
     */
    public final List inputs;

    public OnlineStatusMapper(int type, List inputs) {
        this.type = type;
        this.inputs = inputs;
    }

    /**
     * Type 0 applies the online statuses of a response to the targets;
     * any other type copies bundled gift assets for the given props.
     */
    @Override
    public final Object apply(Object input) {
        int isExtracted = 0;
        switch (type) {
            case 0:
                VCProto$GetMultiOnlineStatusResponse details = (VCProto$GetMultiOnlineStatusResponse) input;

                // Only result code 1 with a non-empty status list counts as usable; anything else,
                // including a null response, returns FALSE before any target is touched.
                if (details == null || details.resultCode != 1
                        || details.statusList == null
                        || details.statusList.length == 0) {
                    isExtracted = 0;
                } else {
                    isExtracted = 1;
                }

                if (isExtracted == 0) {
                    return Boolean.FALSE;
                }

                SimpleArrayMap<String, VCProto$OnlineStatusInfo> map = new EventParams<>();

                // Entries are keyed by each info's status field, and target JIDs are looked up
                // against these keys below.
                for (VCProto$OnlineStatusInfo summary : details.statusList) {
                    map.put(summary.status, summary);
                }

                // The loop runs over a copy, so later changes to the shared list do not affect it;
                // an empty list returns FALSE.
                ArrayList<OnlineStatusTarget> targets = new ArrayList(inputs);

                if (targets.isEmpty()) {
                    return Boolean.FALSE;
                } else {

                    for (OnlineStatusTarget target : targets) {
                        String jid = target.getJid();

                        // Targets with an empty JID, the pay-help service JID or the session's own
                        // JID are never updated.
                        if (TextUtils.isEmpty(jid) || TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName()) || TextUtils.equals(jid, AppSettings.session.getSelfJid())) {
                            continue;
                        }

                        // Targets with no entry keep their current status, and TRUE is still
                        // returned when no target matched.
                        if (map.containsKey(jid)) {
                            VCProto$OnlineStatusInfo statusInfo = map.getOrDefault(jid, null);
                            if (statusInfo != null) {
                                target.setOnlineStatus(statusInfo.statusCode);
                            }
                        }
                    }
                    return Boolean.TRUE;
                }
            default:
                String[] gifts = (String[]) input;
                EventParams<String, VCProto$VPBProp> all = GiftUtils.propMap;
                SimpleArrayMap<String, CachedFile> map_1 = new EventParams<>();
                // Asset URI prefix for the bundled prefabs_gift folder; each name in the input
                // array becomes a CachedFile with this prefix plus the name, and the map is used
                // only to test membership.
                String s = "file:///android_asset/" + "prefabs_gift" + File.separator;

                for (String gift : gifts) {
                    CachedFile file = new CachedFile(gift);
                    file.uri = StringHelpers.concat(s, gift);
                    map_1.put(gift, file);
                }

                List<VCProto$VPBProp> giftList = (List<VCProto$VPBProp>) inputs;

                for (VCProto$VPBProp gift : giftList) {

                    // A prop's category and description are checked separately, so one prop can
                    // copy two files. A copy is made only when GiftUtils returns a non-empty local
                    // path and no file exists there yet, so repeated calls never overwrite earlier
                    // copies.
                    if (map_1.containsKey(gift.category)) {
                        String outPath = GiftUtils.getLocalPath(gift.category);
                        if (!TextUtils.isEmpty(outPath) && !FileDeleter.fileExists(outPath)) {
                            IoUtils.copyAssetFile("prefabs_gift" + File.separator + gift.category, outPath);
                        }
                    }

                    if (map_1.containsKey(gift.description)) {
                        String outPath = GiftUtils.getLocalPath(gift.description);
                        if (!TextUtils.isEmpty(outPath) && !FileDeleter.fileExists(outPath)) {
                            IoUtils.copyAssetFile("prefabs_gift" + File.separator + gift.description, outPath);
                        }
                    }
                }
                // TRUE is returned whether or not anything was copied.
                return Boolean.TRUE;
        }
    }
}
