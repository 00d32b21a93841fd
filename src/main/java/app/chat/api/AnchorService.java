package app.chat.api;

import co.weldania.core.types.AnchorVideoInfo;

import java.util.List;

import app.network.MessageService;
import io.reactivex.Observable;

/**
 * Anchor operations: push toggling, video purchase and listing, callback replies, gifts and
 * reporting.
 */
public interface AnchorService {

    Observable disEnablePush();

    /**
     * Enabling push needs app ID, token, anchor ID and level; disabling takes none of these.
     */
    Observable enablePush(String appId, String xinToken, String anchorId, int level);

    MessageService<String> purchaseVideo(String videoId, String userId);

    MessageService<List<AnchorVideoInfo>> getAnchorVideo(String id);

    Observable sendCallbackReply(String callbackId, String reply, boolean isCalled, String text);

    Observable sendAnchorGift(String giftId, String amId, String realAmId, String videoId, String sender);

    Observable reportYou(String userId, int reason, String anchorId, String roomId);

    /**
     * Sends stream diagnostics: RTMP URL, device, network type, RTP IP, TTL and resolution.
     */
    Observable reportMonitor(String anchorId, String anchorId2, String rtmpUrl, String name, int level, String deviceId, String networkType, String rtpIp, String ttl, String resolution);

    Observable getQueryReportMonitorIQ();
}
