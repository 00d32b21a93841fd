/*
 * Talks to the app's server components with one IQ per call. Each public method builds a ServiceIQ
 * from an element name, a namespace and attributes. request sends it to the JID stored under a
 * settings key and blocks until an answer or an error arrives. send wraps a set request as a
 * Completable on the io scheduler, while purchaseVideo and getAnchorVideo read attributes or items
 * from the answer.
 */
package co.weldania.xmpp.handlers;

import android.text.TextUtils;

import app.chat.api.AnchorService;

import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.iq.ServiceIQ;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;

import settings.AppSettings;

/**
 * Anchor services over the app's server components: push registration (push service), anchor
 * videos (anchor video service), call-back replies (video service), gifts (gift service) and
 * reports (report service). Each call is one IQ of type set or get to the component.
 */
public class XMPPAnchorHandler implements AnchorService {

    /**
     * Each namespace is paired below with one element name: push, video, callback, gift and
     * report.
     */
    public static final String PUSH_NAMESPACE = "vshow:push";
    public static final String VIDEO_NAMESPACE = "vshow:anchorvideo";
    public static final String CALLBACK_NAMESPACE = "vshow:callback";
    public static final String GIFT_NAMESPACE = "gift-service";
    public static final String REPORT_NAMESPACE = "report-monitor";

    /** Sends the IQ to the component named by the setting and waits for its answer. */
    static IQ request(String serviceKey, ServiceIQ iq, IQ.Type type) throws Exception {
        // The component's JID is read from settings on every call, so a changed setting takes
        // effect on the next request.
        String service = AppSettings.instance.getString(serviceKey);
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        // An empty setting fails the same way as a missing connection, before anything is sent.
        if (TextUtils.isEmpty(service) || connection == null || !connection.isAuthenticated()) {
            throw new IllegalStateException("No connection to " + serviceKey);
        }
        iq.setType(type);
        iq.setTo(JidCreate.from(service));
        // Blocks the calling thread until the reply arrives. nextResultOrThrow throws on an error
        // reply, or when no reply comes within the connection's reply timeout. Every caller here
        // runs this on Schedulers.io().
        return connection.createStanzaCollectorAndSend(iq).nextResultOrThrow();
    }

    private static Completable send(String serviceKey, ServiceIQ iq) {
        // The answer is discarded: only the arrival of a reply counts, and an error IQ or a
        // timeout fails the Completable.
        return Completable.fromAction(() -> request(serviceKey, iq, IQ.Type.set)).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable disEnablePush() {
        return send("xmpp_push_service", new ServiceIQ("push", PUSH_NAMESPACE).attribute("action", "disable"));
    }

    @Override
    public Completable enablePush(String appId, String xinToken, String anchorId, int level) {
        return send("xmpp_push_service", new ServiceIQ("push", PUSH_NAMESPACE).attribute("action", "enable")
                .attribute("appId", appId).attribute("token", xinToken).attribute("anchorId", anchorId).attribute("level", level));
    }

    /** Buys the anchor's video (VideoPresent passes his jid, then the video's id); the answer is the URL it can be played from. */
    @Override
    public Observable<String> purchaseVideo(String jid, String videoId) {
        return Observable.fromCallable(() -> {
            IQ answer = request("xmpp_anchorvideo_service", new ServiceIQ("video", VIDEO_NAMESPACE)
                    .attribute("action", "purchase").attribute("videoId", videoId).attribute("jid", jid), IQ.Type.set);
            // The answer is read only when it is a ServiceIQ. Any other answer, or one with no url
            // attribute, yields an empty string instead of an error.
            String url = answer instanceof ServiceIQ ? ((ServiceIQ) answer).getAttribute("url") : null;
            return url == null ? "" : url;
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<AnchorVideoInfo>> getAnchorVideo(String id) {
        return Observable.fromCallable(() -> {
            IQ answer = request("xmpp_anchorvideo_service", new ServiceIQ("video", VIDEO_NAMESPACE)
                    .attribute("action", "list").attribute("jid", id), IQ.Type.get);
            List<AnchorVideoInfo> videos = new ArrayList<>();
            if (answer instanceof ServiceIQ) {
                // Each item is one video given as an attribute map; its cover, url, id, price and
                // paid values fill one AnchorVideoInfo.
                for (Map<String, String> item : ((ServiceIQ) answer).getItems()) {
                    int price = 0;
                    try {
                        // "12" gives a price of 12. A missing or non-numeric price leaves 0,
                        // because parseInt throws NumberFormatException for both null and "abc".
                        price = Integer.parseInt(item.get("price"));
                    } catch (NumberFormatException ignored) {
                    }
                    AnchorVideoInfo info = new AnchorVideoInfo(item.get("cover"), item.get("url"), item.get("id"), price);
                    // Only the exact string "true" sets this flag; null, "TRUE" or "1" leave it
                    // false.
                    info.g = "true".equals(item.get("paid"));
                    videos.add(info);
                }
            }
            return videos;
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable sendCallbackReply(String jid, String resource, boolean isCalled, String reason) {
        // Callback replies go to the component under xmpp_video_service, which is not the one that
        // serves anchor videos.
        return send("xmpp_video_service", new ServiceIQ("callback", CALLBACK_NAMESPACE).attribute("jid", jid)
                .attribute("resource", resource).attribute("called", isCalled).attribute("reason", reason));
    }

    @Override
    public Completable sendAnchorGift(String giftId, String amId, String realAmId, String videoId, String sender) {
        return send("xmpp_gift_service", new ServiceIQ("gift", GIFT_NAMESPACE).attribute("giftId", giftId)
                .attribute("to", amId).attribute("realTo", realAmId).attribute("videoId", videoId).attribute("sender", sender));
    }

    @Override
    public Completable reportYou(String userId, int reason, String anchorId, String roomId) {
        return send("xmpp_report_service", new ServiceIQ("report", REPORT_NAMESPACE).attribute("action", "report")
                .attribute("jid", userId).attribute("reason", reason).attribute("anchorId", anchorId).attribute("roomId", roomId));
    }

    @Override
    public Completable reportMonitor(String anchorId, String anchorId2, String rtmpUrl, String name, int level, String deviceId, String networkType, String rtpIp, String ttl, String resolution) {
        return send("xmpp_report_service", new ServiceIQ("report", REPORT_NAMESPACE).attribute("action", "monitor")
                .attribute("anchorId", anchorId).attribute("reporter", anchorId2).attribute("file", rtmpUrl).attribute("name", name)
                .attribute("level", level).attribute("device", deviceId).attribute("network", networkType).attribute("rtpIp", rtpIp)
                .attribute("ttl", ttl).attribute("resolution", resolution));
    }

    /** Asks the report service for the monitoring settings. */
    @Override
    public Completable getQueryReportMonitorIQ() {
        // A get request whose answer is dropped, so the caller learns only whether the query
        // succeeded.
        return Completable.fromAction(() -> request("xmpp_report_service", new ServiceIQ("report", REPORT_NAMESPACE)
                .attribute("action", "query"), IQ.Type.get)).subscribeOn(Schedulers.io());
    }
}
