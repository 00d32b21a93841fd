/*
 * Declares anchor operations as RxJava streams: push enabling and disabling, video purchase and
 * listing, gifts, reports and monitor reports. Most calls return Completable, which signals only
 * completion or an error, while purchaseVideo and getAnchorVideo emit results through Observable.
 */
package app.chat.api;

import co.weldania.core.types.AnchorVideoInfo;

import java.util.List;

import io.reactivex.Observable;

import io.reactivex.Completable;

public interface AnchorService {

    Completable disEnablePush();

    Completable enablePush(String appId, String xinToken, String anchorId, int level);

    Observable<String> purchaseVideo(String videoId, String userId);

    /**
     * Each emission carries a whole list of video info for the given id.
     */
    Observable<List<AnchorVideoInfo>> getAnchorVideo(String id);

    Completable sendCallbackReply(String jid, String resource, boolean isCalled, String reason);

    Completable sendAnchorGift(String giftId, String amId, String realAmId, String videoId, String sender);

    Completable reportYou(String userId, int reason, String anchorId, String roomId);

    Completable reportMonitor(String anchorId, String anchorId2, String rtmpUrl, String name, int level, String deviceId, String networkType, String rtpIp, String ttl, String resolution);

    Completable getQueryReportMonitorIQ();
}
