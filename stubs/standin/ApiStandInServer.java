// Stand-in for the app's HTTP API server: the control centre (getApis, signed API groups) and the keyed API, over the app's encrypted protobuf encoding, on 127.0.0.1.
package standin;

import com.google.protobuf.nano.MessageNano;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$Api;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$ApiGroup;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$ApiGroupList;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$GetApisRequest;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$GetApisResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginRequest;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LogoutRequest;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LogoutResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserPwdLoginRequest;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserPwdLoginResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.UUID;
import java.util.concurrent.Executors;

import ac.ByteCipher;
import standin.xmpp.GiftService;
import standin.xmpp.Prosody;
import standin.xmpp.PushService;
import standin.xmpp.ReportMonitorService;
import standin.xmpp.TagListService;
import standin.xmpp.UserListService;
import standin.xmpp.WorkReportService;
import standin.xmpp.XmppComponent;
import app.net.secure.ProtobufEncryptingConverter;
import okio.Buffer;

/**
 * Serves GET /pages/PATH (web pages), POST /events (analytics uploads, kept in events), POST /navi (the control centre: a GetApisResponse whose data is an ApiGroupList mapping
 * every served key to /api/KEY on this server, signed SHA1withRSA with the key that matches
 * src/main/assets/cert.x509.pem) and POST /api/KEY (one handler per key). Requests and replies use
 * the app's encoding: the converters' zlib, Base64 and AES variant, keyed by the doubles the
 * client passes to its converter factories.
 */
public final class ApiStandInServer {
    /** The double the client's control-centre converter is built with (ApisFetchFunction). */
    public static final double CONTROL_CENTRE_KEY = 5.6481325225E06;
    /** The double the client's API converter is built with (ApiClientFactory). */
    public static final double API_KEY = 8.976251685E06;

    /** Answers one decoded request body of its key with the reply message. */
    public interface Handler {
        MessageNano handle(byte[] request) throws IOException;
    }

    /** The private key of the test certificate shipped as assets/cert.x509.pem; only this server holds it. */
    private static final String SIGNING_KEY_PEM =
              "-----BEGIN PRIVATE KEY-----\n"
            + "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCuZtiOmzK4nP39\n"
            + "9k5KorFyT7e24yq/Mr9pm5kEuKM3B4F7NUn6o69Df2Dj12BkU9BE4fX3RtkBUGc/\n"
            + "wWlxHTG1IdenBeQQxf+6oZWZHtiYZYxAWZa3zQ3gnjGPtSKOxWIAwgM0OOx/gtDs\n"
            + "RLBS1hYZNLjYsnXUA5ENcesr9h4POPeRftAzAw9giaSJ7XGGKHOWjeLvcoI+vgoM\n"
            + "O/nbarlXXMDcTwzEr69NQRNtb5rVYq4PxQGpIIKBJVkfUHMotZldZTAdCTjyNQeZ\n"
            + "VMxK9ftWPoiKvPIB4et/duriU4Hfj9Fugz/aAepSw5yMYqiRBj/rOGT/FCoSSd5o\n"
            + "CVKACNxtAgMBAAECggEAJOeGc8bLmN0/sfno30pGGlZcHcs8RHFMp+BRJPqdLwvb\n"
            + "jmLcYLk6YSIXMp9kulYyACGAlu7bBLgq4QbgdRskZZvfsmxAsnvzfV6r9VbdpoH2\n"
            + "h7dteT9e7GUNP8eopGWIM3jajLZu9RyNcTGnzh+XVYYeh1xcKp0GmL2+cfMGsVmX\n"
            + "J8HmFVmgnl7w4y9BaE4qR3nzekSmSZQ/3CwWe6ijDK53y/ol1Tu8s2LVuhO42CG6\n"
            + "9/xIz2pLJKdVGTfwwhl9bi9hyjobodNXfSHJdeOTyJGjuWiPk82ST5fGkBaHYVwn\n"
            + "wQJIhKHZjzDC703Y7YxcuwA8Aa5zuoqjZ6iVbxyKgQKBgQDcj7FRz0TXuWxwEiP7\n"
            + "iM10821zlLZJRbQPUrD+BCUpENB0xu0dbIek0iLtw6+PcdrTNWpbaSMV5BouWrL0\n"
            + "2kkfBm8KRuEStPlR7K+Y+w/T4jQrqy7DGyb/tREmroDke8nxVbG2y6+0TYrk5PjK\n"
            + "60yT2a2/9S9vB/kZha3xw9YmtQKBgQDKbHsOKwo8Oxh+MaMgo8vrtEDLuRllrZo7\n"
            + "/Z+cE4pnyZWXk2PSQ2DvZe89IIfMjfDL+siB2lSB0x84DIPomM/fugndAGUIQwL6\n"
            + "HUzXUItgAuSNQWMLAkA8QPHMn2LVEQIInPPqiyOm5q7k/Wvt1Es9nfc0131nXMAC\n"
            + "M7pQkez52QKBgQCeGhqfbBYLFQ2YIEjOy7eLN9ujWFx6lY6G1V2uGEaS80yaCOZ7\n"
            + "iwqIqWEEUpuMFa8oa0e8Etdln8bsp3NUdQypQrFiCoDYKgX2JdWRsZYc6i8/hkvU\n"
            + "66e+8IpE0h3uqpWNe0ISqFtgwZzoiwGUY6rW6NjVmunPi0WSd/LCNQFTaQKBgDyX\n"
            + "RipShcjLo6Q6dWrSvLp8BR019b0yvsUQQNN2Ieq5M3bgnnOUyZI/P+JbN2rqXdag\n"
            + "5Z3A3aTSrjiXvnBENYzxYfxuHs/fRyfY12Rn7qA5nXIOzXfBH7spcXdfijTe123+\n"
            + "lSByr6RIzrcqiEDzV+ZEv3dovVfQMoU2OKHfXEDZAoGAQujYG8+srokxKisRGxVU\n"
            + "0kltU/sEf3fwk4GNMdJiVzN3AD0gV7uh92r7P6JwRAubPPPNWEUaNCyOdoLYmp/g\n"
            + "HIxkAv9fn4taoNINlijb4lolrY6ppWTypJ0ioG6mkaJFN6EGIwg9V4WW0rwz5LXj\n"
            + "g4Dy2eVcSOBhvz1aU6mRhOM=\n"
            + "-----END PRIVATE KEY-----\n";

    public final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    public final List<String> requestLog = new ArrayList<>();
    /** Accounts by login identity: the open id, or for a visitor the device it logs in from. */
    public final Map<String, Account> accounts = new HashMap<>();

    /** One user the server knows. */
    public static final class Account {
        public final String userId;
        public final String token;
        public final boolean guest;
        public String nickname;
        public String avatar = "";
        public int gender = 0;
        public String country = "";
        /** Devices (by their device info) signed in to this account. */
        public final java.util.Set<String> devices = new java.util.HashSet<>();
        /** Deletion asked for and not cancelled since. */
        public boolean deletionRequested;

        Account(String userId, boolean guest) {
            this.userId = userId;
            this.guest = guest;
            this.token = UUID.randomUUID().toString();
            this.nickname = (guest ? "Visitor " : "User ") + userId;
        }
    }
    private final PrivateKey signingKey;
    private final HttpServer http;
    /** The chat server (prosody): each account made here can log in to it with its user id and token. */
    public final Prosody xmpp;
    /** The app's custom XMPP services: one registration line per service namespace. */
    public final XmppComponent component;

    private ApiStandInServer(PrivateKey signingKey, int port) throws IOException {
        this.signingKey = signingKey;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        xmpp = Prosody.start();
        component = new XmppComponent(xmpp);
        GiftService gifts = new GiftService();
        component.register(PushService.NAMESPACE, new PushService());
        component.register(GiftService.NAMESPACE, gifts);
        component.register(ReportMonitorService.NAMESPACE, new ReportMonitorService());
        component.register(WorkReportService.NAMESPACE, new WorkReportService(gifts));
        component.register(UserListService.NAMESPACE, new UserListService(gifts));
        component.register(TagListService.NAMESPACE, new TagListService());
        component.register(standin.xmpp.VhubService.NAMESPACE, new standin.xmpp.VhubService());
        component.register(standin.xmpp.VeegoMatchService.NAMESPACE, new standin.xmpp.VeegoMatchService());
        component.register(standin.xmpp.AnchorVideoService.NAMESPACE, new standin.xmpp.AnchorVideoService(coins));
        component.listeners.add(this::chargeGift);
        component.register(standin.xmpp.CallbackService.NAMESPACE, new standin.xmpp.CallbackService((standin.xmpp.VhubService) component.service(standin.xmpp.VhubService.NAMESPACE)));
        http.createContext("/navi", this::serveControlCentre);
        http.createContext("/api/", this::serveApi);
        http.createContext("/events", this::serveEvents);
        http.createContext("/pages/", this::servePage);
        handlers.put("login", this::login);
        handlers.put("usr_pwd_login", this::passwordLogin);
        handlers.put("signout", this::signout);
        handlers.put("anchor_list_hot", this::anchorListHot);
        handlers.put("search_anchor", this::searchAnchor);
        handlers.put("friend_auto_add_friend", this::addFriend);
        handlers.put("apply_delete_account", this::applyDeleteAccount);
        handlers.put("get_migrate_code", this::migrateCode);
        handlers.put("version_migrate", this::migrate);
        handlers.put("payment_channels_v2", this::paymentChannelsV2);
        handlers.put("payment_history_token", this::paymentHistoryToken);
        http.createContext("/pay/", this::serveOrderPage);
        http.createContext("/payment_history", this::servePaymentHistory);
        handlers.put("payment_report", this::paymentReport);
        handlers.put("account_info", this::accountInfo);
        handlers.put("get_vcard", this::getVCard);
        handlers.put("update_vcard", this::updateVCard);
        handlers.put("multi_online_status", this::multiOnlineStatus);
        handlers.put("friend_list", this::friendList);
        handlers.put("reward", this::reward);
        handlers.put("collect_webrtc_log", this::collectWebrtcLog);
        http.createContext("/upload/", this::serveLogUpload);
        handlers.put("free_call_info_v2", this::freeCallInfo);
        handlers.put("veegoInfo", this::veegoInfo);
        handlers.put("match_qc_videos_v2", this::matchCards);
        handlers.put("user_click_like", this::userClickLike);
        handlers.put("main_info", this::mainInfo);
        handlers.put("vpb_deal", this::vpbDeal);
        handlers.put("get_attribution", this::attribution);
        handlers.put("get_anchor_servelangs", this::anchorServeLanguages);
        handlers.put("attribution_info", this::attributionInfo);
        handlers.put("unit_price", this::unitPrice);
        handlers.put("friend_relative", this::friendRelative);
        handlers.put("unlock_private", this::unlockPrivate);
        handlers.put("rating", this::rating);
    }

    private static String device(MessageNano deviceInfo) {
        return "device:" + Base64.getEncoder().encodeToString(deviceInfo == null ? new byte[0] : MessageNano.toByteArray(deviceInfo));
    }

    /**
     * Visitor and third-party login: the same open id, or for a visitor (no open id) the same
     * device, gets the same account back; a new one is created on first login.
     */
    private MessageNano login(byte[] body) throws IOException {
        VCProto$LoginRequest request = MessageNano.mergeFrom(new VCProto$LoginRequest(), body);
        boolean guest = request.username == null || request.username.isEmpty();
        String device = device(request.deviceInfo);
        String identity = guest ? device : "open:" + request.platform + ":" + request.username;
        Account account;
        boolean created;
        synchronized (accounts) {
            account = accounts.get(identity);
            created = account == null;
            if (created) {
                account = new Account(String.valueOf(NEXT_USER_ID.getAndIncrement()), guest);
                accounts.put(identity, account);
                xmpp.register(account.userId, account.token);
                xmpp.publishVCard(account.userId, account.token, account.nickname, account.avatar);
            }
            account.devices.add(device);
        }
        VCProto$LoginResponse response = new VCProto$LoginResponse();
        response.code = 1;
        response.guest = account.guest;
        // Field 4, which the app keeps as is_sight: the account is a visitor's.
        response.firstLogin = account.guest;
        response.userStatus = userStatus(account);
        response.token = account.token;
        response.verified = true;
        response.userInfo = userInfo(account);
        response.languages = languages();
        return response;
    }

    /** Password login: the user id and the token an earlier login handed out. */
    private MessageNano passwordLogin(byte[] body) throws IOException {
        VCProto$UserPwdLoginRequest request = MessageNano.mergeFrom(new VCProto$UserPwdLoginRequest(), body);
        Account found = null;
        synchronized (accounts) {
            for (Account account : accounts.values()) {
                if (account.userId.equals(request.username) && account.token.equals(request.password)) {
                    found = account;
                    account.devices.add(device(request.deviceInfo));
                }
            }
        }
        VCProto$UserPwdLoginResponse response = new VCProto$UserPwdLoginResponse();
        if (found == null) {
            response.code = 0;
            response.message = "wrong user id or password";
        } else {
            response.code = 1;
            response.userInfo = userInfo(found);
            response.isSight = found.guest;
            response.userStatus = userStatus(found);
        }
        return response;
    }

    /** Signs the device out of every account it was signed in to. */
    private MessageNano signout(byte[] body) throws IOException {
        VCProto$LogoutRequest request = MessageNano.mergeFrom(new VCProto$LogoutRequest(), body);
        String device = device(request.deviceInfo);
        boolean signedIn = false;
        synchronized (accounts) {
            for (Account account : accounts.values()) {
                signedIn |= account.devices.remove(device);
            }
        }
        VCProto$LogoutResponse response = new VCProto$LogoutResponse();
        response.code = signedIn ? 1 : 0;
        return response;
    }

    /**
     * An automatic friend request from the account signed in on the request's device to the JID
     * it names (its greeting field): the two become friends (result 1), and the target is told over
     * XMPP with an acceptFriend message about the requester.
     */
    private MessageNano addFriend(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VeegoProto$AddFriendRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VeegoProto$AddFriendRequest(), body);
        String device = device(request.deviceInfo);
        Account requester = null;
        synchronized (accounts) {
            for (Account account : accounts.values()) {
                if (account.devices.contains(device)) {
                    requester = account;
                }
            }
        }
        com.lanreto.livechat.module.api.protocol.nano.VeegoProto$AddFriendResponse response =
                new com.lanreto.livechat.module.api.protocol.nano.VeegoProto$AddFriendResponse();
        response.resultCode = requester != null && request.greeting != null && !request.greeting.isEmpty()
                && sendFriendMessage(requester, request.greeting, "acceptFriend", request.remark) ? 1 : 0;
        if (response.resultCode == 1) {
            befriend(requester.userId, request.greeting);
        }
        return response;
    }

    private VCProto$UserInfo userInfo(Account account) {
        VCProto$UserInfo info = new VCProto$UserInfo();
        info.userId = account.userId;
        // Fields 2 and 3 carry what the app signs in to the chat server with: the bare jid and its password.
        info.jid = account.userId + "@" + Prosody.DOMAIN;
        info.password = account.token;
        info.gender = account.gender;
        info.country = account.country;
        return info;
    }

    /** Starts the server with the key that matches the shipped certificate. */
    public static ApiStandInServer start() throws Exception {
        return start(loadSigningKey());
    }

    /** Starts the server signing its API groups with the given key. */
    public static ApiStandInServer start(PrivateKey signingKey) throws Exception {
        return start(signingKey, 0);
    }

    public static ApiStandInServer start(PrivateKey signingKey, int port) throws Exception {
        ApiStandInServer server = new ApiStandInServer(signingKey, port);
        server.component.connect();
        server.http.start();
        return server;
    }

    /**
     * Runs the server on 127.0.0.1 (port from the first argument, else any free one) and prints
     * the api_remote_config JSON that points the app at it, then the Firebase Remote Config values
     * that do the same at each start.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ApiStandInServer server = start(loadSigningKey(), port);
        // Further arguments are anchors to list, each as name:nickname:language.
        for (int i = 1; i < args.length; i++) {
            String[] anchor = args[i].split(":", 3);
            server.anchors.add(new Anchor(anchor[0], anchor[1], anchor[2]));
        }
        System.out.println(server.remoteConfigJson());
        System.out.println(server.firebaseRemoteConfigJson());
    }

    public static PrivateKey loadSigningKey() throws Exception {
        String base64 = SIGNING_KEY_PEM.replace("-----BEGIN PRIVATE KEY-----", "")
                .replace("-----END PRIVATE KEY-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
    }

    public void stop() {
        http.stop(0);
        component.close();
        xmpp.stop();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The value for CCApiUrl in the "configuration" preference api_remote_config. */
    public String controlCentreUrl() {
        return baseUrl() + "/navi";
    }

    public String apiUrl(String key) {
        return baseUrl() + "/api/" + key;
    }

    /** The JSON the app reads from the "configuration" preference api_remote_config. */
    public String remoteConfigJson() {
        return "{\"CCApiUrl\":\"" + controlCentreUrl() + "\",\"TrackUrl\":\"" + baseUrl() + "/events\","
                + "\"domainMap\":{\"" + Prosody.DOMAIN + "\":\"127.0.0.1\"},\"portMap\":{\"" + Prosody.DOMAIN + "\":" + xmpp.c2sPort
                + "},\"isCache\":false,\"source\":\"stand-in\"}";
    }

    /**
     * The Firebase Remote Config values (the system property firebase.remoteconfig) whose
     * api_config_b1 the app decodes into the same settings as remoteConfigJson: the control
     * centre, the events url and prosody's domain, address and c2s port (the map's weight).
     */
    public String firebaseRemoteConfigJson() throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.BackUp$XmppMap map = new com.lanreto.livechat.module.api.protocol.nano.BackUp$XmppMap();
        map.key = Prosody.DOMAIN;
        map.value = "127.0.0.1";
        map.weight = xmpp.c2sPort;
        com.lanreto.livechat.module.api.protocol.nano.BackUp$RemoteConfig config = new com.lanreto.livechat.module.api.protocol.nano.BackUp$RemoteConfig();
        config.naviUrl = controlCentreUrl();
        config.eventsUrl = baseUrl() + "/events";
        config.xmppMaps = new com.lanreto.livechat.module.api.protocol.nano.BackUp$XmppMap[]{map};
        return "{\"api_config_enabled_b1\":\"true\",\"api_config_b1\":\"" + Base64.getEncoder().encodeToString(encode(config, API_KEY)) + "\"}";
    }

    private void serveControlCentre(HttpExchange exchange) throws IOException {
        try {
            readGetApisRequest(readBody(exchange));
            ControlCenter$ApiGroupList list = new ControlCenter$ApiGroupList();
            ControlCenter$ApiGroup group = new ControlCenter$ApiGroup();
            List<ControlCenter$Api> apis = new ArrayList<>();
            for (String key : handlers.keySet()) {
                ControlCenter$Api api = new ControlCenter$Api();
                api.key = key;
                api.value = apiUrl(key);
                apis.add(api);
            }
            ControlCenter$Api events = new ControlCenter$Api();
            events.key = "events";
            events.value = baseUrl() + "/events";
            apis.add(events);
            ControlCenter$Api upload = new ControlCenter$Api();
            upload.key = "log_file_upload";
            upload.value = baseUrl() + "/upload/log_file_upload";
            apis.add(upload);
            group.apis = apis.toArray(new ControlCenter$Api[0]);
            list.groups = new ControlCenter$ApiGroup[]{group};
            ControlCenter$GetApisResponse response = new ControlCenter$GetApisResponse();
            response.code = 1;
            response.data = MessageNano.toByteArray(list);
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(signingKey);
            signature.update(response.data);
            response.extra = signature.sign();
            reply(exchange, 200, encode(response, CONTROL_CENTRE_KEY));
        } catch (Exception e) {
            reply(exchange, 400, String.valueOf(e).getBytes("UTF-8"));
        }
    }

    private void readGetApisRequest(byte[] body) throws IOException {
        ControlCenter$GetApisRequest request = MessageNano.mergeFrom(new ControlCenter$GetApisRequest(),
                ByteCipher.decrypt(body, CONTROL_CENTRE_KEY));
        synchronized (requestLog) {
            requestLog.add("getApis " + (request.deviceInfo != null ? request.deviceInfo.deviceId : ""));
        }
    }

    private void serveApi(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/api/".length());
        Handler handler = handlers.get(key);
        try {
            byte[] body = readBody(exchange);
            if (handler == null) {
                reply(exchange, 404, ("no api " + key).getBytes("UTF-8"));
                return;
            }
            synchronized (requestLog) {
                requestLog.add(key);
            }
            MessageNano response = handler.handle(ByteCipher.decrypt(body, API_KEY));
            reply(exchange, 200, encode(response, API_KEY));
        } catch (Exception e) {
            reply(exchange, 400, String.valueOf(e).getBytes("UTF-8"));
        }
    }

    /** Events uploaded to /events (the events key and TrackUrl), in the order they arrived. */
    public final List<org.json.JSONObject> events = new ArrayList<>();

    /** Takes the analytics client's upload: a form whose field e is a JSON array of events. */
    private void serveEvents(HttpExchange exchange) throws IOException {
        try {
            String form = new String(readBody(exchange), "UTF-8");
            for (String field : form.split("&")) {
                int eq = field.indexOf('=');
                if (eq > 0 && field.substring(0, eq).equals("e")) {
                    org.json.JSONArray batch = new org.json.JSONArray(java.net.URLDecoder.decode(field.substring(eq + 1), "UTF-8"));
                    synchronized (events) {
                        for (int i = 0; i < batch.length(); i++) {
                            events.add(batch.getJSONObject(i));
                        }
                    }
                }
            }
            reply(exchange, 200, "success".getBytes("UTF-8"));
        } catch (Exception e) {
            reply(exchange, 400, String.valueOf(e).getBytes("UTF-8"));
        }
    }

    /** Web pages by path under /pages/ (e.g. "event.html"), served as HTML. */
    public final Map<String, String> pages = new ConcurrentHashMap<>();

    public String pageUrl(String path) {
        return baseUrl() + "/pages/" + path;
    }

    private void servePage(HttpExchange exchange) throws IOException {
        String page = pages.get(exchange.getRequestURI().getPath().substring("/pages/".length()));
        synchronized (requestLog) {
            requestLog.add("page " + exchange.getRequestURI());
        }
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        byte[] body = (page != null ? page : "not found").getBytes("UTF-8");
        exchange.sendResponseHeaders(page != null ? 200 : 404, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The app's own request encoding, which its ByteCipher.decrypt reverses. */
    public static byte[] encode(MessageNano message, double key) throws IOException {
        Buffer buffer = new Buffer();
        ((okhttp3.RequestBody) new ProtobufEncryptingConverter<MessageNano>(key).convert(message)).writeTo(buffer);
        return buffer.readByteArray();
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** One anchor the server lists: its jid name (on the XMPP domain, jid()), nickname, language tab and online level. */
    public static final class Anchor {
        public final String name;
        public final String nickname;
        public final String language;
        public int level = 1;

        public Anchor(String name, String nickname, String language) {
            this.name = name;
            this.nickname = nickname;
            this.language = language;
        }

        /** His password on the chat server, where the first listing makes him a user with his vCard. */
        final String password = UUID.randomUUID().toString();

        /** His full jid on the XMPP domain, as the server hands it to the app. */
        public String jid() {
            return name + "@" + Prosody.DOMAIN;
        }

        /** His album's picture urls (the vCard's tags). */
        public final List<String> albums = new ArrayList<>();
        /** His public videos (the vCard's photos). */
        public final List<com.lanreto.livechat.module.api.protocol.nano.VCProto$VideoInfo> videos = new ArrayList<>();
    }

    /** Anchors the anchor list and the search serve, in list order. */
    public final List<Anchor> anchors = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The anchor as the list and the search serve him; his first listing makes him a user of the chat server, with his vCard. */
    private com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorInfo anchorInfo(Anchor anchor) throws IOException {
        if (!xmpp.users.contains(anchor.name) && xmpp.register(anchor.name, anchor.password)) {
            xmpp.publishVCard(anchor.name, anchor.password, anchor.nickname, "");
        }
        com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorInfo info = new com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorInfo();
        info.name = anchor.jid();
        info.level = anchor.level;
        info.vCard = new com.lanreto.livechat.module.api.protocol.nano.VCProto$VCard();
        info.vCard.nickname = anchor.nickname;
        info.vCard.tags = anchor.albums.toArray(new String[0]);
        info.vCard.photos = anchor.videos.toArray(new com.lanreto.livechat.module.api.protocol.nano.VCProto$VideoInfo[0]);
        return info;
    }

    /**
     * The hot anchors of one language tab (an empty tag lists all), a page of pageSize at a time.
     * The app's request builder puts the tab's language in field 5 (named cursor) and the page key
     * in field 6 (named language); the page key handed back is the next page's index.
     */
    private MessageNano anchorListHot(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorListHotRequest request = MessageNano.mergeFrom(new com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorListHotRequest(), body);
        String language = request.cursor == null ? "" : request.cursor;
        List<com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorInfo> matching = new ArrayList<>();
        for (Anchor anchor : anchors) {
            if (language.isEmpty() || language.equalsIgnoreCase(anchor.language)) {
                matching.add(anchorInfo(anchor));
            }
        }
        int size = request.pageSize > 0 ? request.pageSize : 20;
        int page = request.language == null || request.language.isEmpty() ? 0 : request.pageIndex;
        int from = Math.min(page * size, matching.size());
        int to = Math.min(from + size, matching.size());
        com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorListHotResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorListHotResponse();
        response.code = 1;
        response.anchors = matching.subList(from, to).toArray(new com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorInfo[0]);
        response.total = page + 1;
        response.nextCursor = to < matching.size() ? String.valueOf(page + 1) : "";
        return response;
    }

    /** Finds the anchor whose jid name or nickname equals the keyword (case ignored); his jid is the item's message, as the result row reads the user id. */
    private MessageNano searchAnchor(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$SearchAnchorRequest request = MessageNano.mergeFrom(new com.lanreto.livechat.module.api.protocol.nano.VCProto$SearchAnchorRequest(), body);
        String keyword = request.keyword == null ? "" : request.keyword.trim();
        com.lanreto.livechat.module.api.protocol.nano.VCProto$SearchAnchorResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$SearchAnchorResponse();
        response.code = 0;
        response.message = "not found";
        for (Anchor anchor : anchors) {
            if (!keyword.isEmpty() && (keyword.equalsIgnoreCase(anchor.name) || keyword.equalsIgnoreCase(anchor.nickname))) {
                response.code = 1;
                response.message = anchor.jid();
                response.total = 1;
                response.vcard = anchorInfo(anchor).vCard;
                response.vcard.userId = anchor.jid();
                break;
            }
        }
        return response;
    }

    /** The languages of the anchors, one tab each, in the order they first appear. */
    private com.lanreto.livechat.module.api.protocol.nano.VCProto$LanguageInfo[] languages() {
        java.util.LinkedHashSet<String> codes = new java.util.LinkedHashSet<>();
        for (Anchor anchor : anchors) {
            codes.add(anchor.language);
        }
        List<com.lanreto.livechat.module.api.protocol.nano.VCProto$LanguageInfo> list = new ArrayList<>();
        for (String code : codes) {
            com.lanreto.livechat.module.api.protocol.nano.VCProto$LanguageInfo info = new com.lanreto.livechat.module.api.protocol.nano.VCProto$LanguageInfo();
            info.languageCode = code;
            list.add(info);
        }
        return list.toArray(new com.lanreto.livechat.module.api.protocol.nano.VCProto$LanguageInfo[0]);
    }

    /**
     * User ids are handed out once per run, so servers started one after another in the same run
     * (one per test) never give two users the same id and the same chat database.
     */
    private static final java.util.concurrent.atomic.AtomicInteger NEXT_USER_ID = new java.util.concurrent.atomic.AtomicInteger(100000);

    /** Marks (or, when cancelled, unmarks) for deletion the accounts the requesting device is signed in to. */
    private MessageNano applyDeleteAccount(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$ApplyDeleteAccountRequest request =
                MessageNano.mergeFrom(new com.lanreto.livechat.module.api.protocol.nano.VCProto$ApplyDeleteAccountRequest(), body);
        String device = device(request.deviceInfo);
        boolean found = false;
        synchronized (accounts) {
            for (Account account : accounts.values()) {
                if (account.devices.contains(device)) {
                    account.deletionRequested = !request.confirmed;
                    found = true;
                }
            }
        }
        com.lanreto.livechat.module.api.protocol.nano.VCProto$ApplyDeleteAccountResponse response =
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$ApplyDeleteAccountResponse();
        response.resultCode = found ? 1 : 0;
        return response;
    }

    /**
     * Sends the target a friend message from the account (the app's extras: type 400, the action,
     * the JID it is about and the source) over a session of the account's own, kept for the target
     * while he is offline; false when the target has no account on the chat server.
     */
    private boolean sendFriendMessage(Account from, String to, String action, String source) throws IOException {
        String target = standin.xmpp.XmlStream.local(to);
        if (target == null || !xmpp.users.contains(target)) {
            return false;
        }
        String jid = from.userId + "@" + Prosody.DOMAIN;
        try (standin.xmpp.XmlStream session = xmpp.login(from.userId, from.token)) {
            session.write("<message type='normal' id='" + UUID.randomUUID() + "' to='" + standin.xmpp.XmlStream.escape(standin.xmpp.XmlStream.bare(to))
                    + "'><extras xmlns='urn:xmpp:message:extras'><type>400</type><text-action>" + standin.xmpp.XmlStream.escape(action)
                    + "</text-action><text-jid>" + standin.xmpp.XmlStream.escape(jid) + "</text-jid><source>"
                    + standin.xmpp.XmlStream.escape(source == null ? "" : source) + "</source></extras></message>");
        }
        return true;
    }

    /** Status 1 (accountstatus.AppConfigHelper.STATUS_DELETION_APPLIED): deletion asked for. */
    private static com.lanreto.livechat.module.api.protocol.nano.VCProto$UserStatusInfo userStatus(Account account) {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$UserStatusInfo status =
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$UserStatusInfo();
        status.status = account.deletionRequested ? 1 : 0;
        return status;
    }

    /** Migration codes handed out by get_migrate_code, each good for one version_migrate. */
    public final Map<String, Account> migrateCodes = new ConcurrentHashMap<>();

    /** A code for the account signed in on the request's device; its channel rides in retryAfter (4 visitor). */
    private MessageNano migrateCode(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMigrateCodeRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMigrateCodeRequest(), body);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMigrateCodeResponse response =
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMigrateCodeResponse();
        String device = device(request.deviceInfo);
        synchronized (accounts) {
            for (Map.Entry<String, Account> entry : accounts.entrySet()) {
                if (entry.getValue().devices.contains(device)) {
                    response.migrateCode = UUID.randomUUID().toString();
                    migrateCodes.put(response.migrateCode, entry.getValue());
                    response.retryAfter = entry.getKey().startsWith("open:") ? Integer.parseInt(entry.getKey().split(":")[1]) : 4;
                    response.success = true;
                    response.resultCode = 1;
                }
            }
        }
        return response;
    }

    /** Signs the request's device in to the account of a migration code (its token), once. */
    private MessageNano migrate(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$MigrateRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$MigrateRequest(), body);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$MigrateResponse response =
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$MigrateResponse();
        Account account = request.token == null ? null : migrateCodes.remove(request.token);
        if (account != null) {
            synchronized (accounts) {
                account.devices.add(device(request.deviceInfo));
            }
            response.resultCode = 1;
            response.forceUpdate = account.guest;
            response.userInfo = userInfo(account);
        }
        return response;
    }

    /** The payment channels payment_channels_v2 offers, in order (none: Google Play only). */
    public final List<com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannel> paymentChannels = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** One order create_order made: its number, product, channel, the device that ordered it and where it is paid. */
    public static final class Order {
        public final String orderNo = UUID.randomUUID().toString();
        public String productId;
        public String channel;
        public String device;
        public String payInfo;
    }

    /** Orders in the order they were made. */
    public final List<Order> orders = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Payment history tokens handed out, to the device each was handed to. */
    public final Map<String, String> historyTokens = new ConcurrentHashMap<>();

    /**
     * Records an order of create_order's request (the app's request builder puts the channel type
     * in field currency): a UPI (INTENT) order is paid through a upi://pay link naming the order,
     * any other through this server's page of the order.
     */
    public Order addOrder(com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentOrderRequest request) {
        Order order = new Order();
        order.productId = request.productId;
        order.channel = request.currency;
        order.device = device(request.deviceInfo);
        order.payInfo = "INTENT".equals(order.channel)
                ? "upi://pay?pa=standin@upi&pn=Stand-in&tr=" + order.orderNo + "&tn=" + order.productId
                : baseUrl() + "/pay/" + order.orderNo;
        orders.add(order);
        return order;
    }

    /** The payment history page (main info's policyUrl). */
    public String paymentHistoryUrl() {
        return baseUrl() + "/payment_history";
    }

    private MessageNano paymentChannelsV2(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannelsV2Response response =
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannelsV2Response();
        response.resultCode = 1;
        response.channels = paymentChannels.toArray(new com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannel[0]);
        return response;
    }

    /** A token for the requesting device's payment history. */
    private MessageNano paymentHistoryToken(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentHistoryTokenRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentHistoryTokenRequest(), body);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentHistoryTokenResponse response =
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentHistoryTokenResponse();
        response.token = UUID.randomUUID().toString();
        historyTokens.put(response.token, device(request.deviceInfo));
        response.resultCode = 1;
        return response;
    }

    private static void replyHtml(HttpExchange exchange, int status, String html) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        byte[] body = html.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** GET /pay/ORDER: the payment page of an order. */
    private void serveOrderPage(HttpExchange exchange) throws IOException {
        String orderNo = exchange.getRequestURI().getPath().substring("/pay/".length());
        synchronized (requestLog) {
            requestLog.add("page " + exchange.getRequestURI());
        }
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo)) {
                replyHtml(exchange, 200, "<html><body><h1>Order " + escape(order.orderNo) + "</h1><p>" + escape(order.productId)
                        + "</p></body></html>");
                return;
            }
        }
        replyHtml(exchange, 404, "no such order");
    }

    /**
     * GET /payment_history: the history page, whose script reads the history token through the
     * app's jsInteractive bridge and opens the list; GET /payment_history/orders?token=T: the
     * orders of the device the token was handed to, newest first.
     */
    private void servePaymentHistory(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (requestLog) {
            requestLog.add("page " + exchange.getRequestURI());
        }
        if (!path.startsWith("/payment_history/orders")) {
            replyHtml(exchange, 200, "<html><body><script>var token = window.jsInteractive ? jsInteractive.getTitle() : '';"
                    + "location.replace('/payment_history/orders?token=' + encodeURIComponent(token));</script></body></html>");
            return;
        }
        String query = exchange.getRequestURI().getRawQuery();
        String token = "";
        for (String field : query == null ? new String[0] : query.split("&")) {
            if (field.startsWith("token=")) {
                token = java.net.URLDecoder.decode(field.substring("token=".length()), "UTF-8");
            }
        }
        String device = historyTokens.get(token);
        if (device == null) {
            replyHtml(exchange, 403, "invalid token");
            return;
        }
        StringBuilder list = new StringBuilder("<html><body><ul>");
        List<Order> mine = new ArrayList<>();
        for (Order order : orders) {
            if (order.device.equals(device)) {
                mine.add(0, order);
            }
        }
        for (Order order : mine) {
            list.append("<li>").append(escape(order.orderNo)).append(" ").append(escape(order.productId)).append(" ")
                    .append(escape(order.channel)).append("</li>");
        }
        replyHtml(exchange, 200, list.append("</ul></body></html>").toString());
    }

    /**
     * Payment reports as they arrived, each "MODE SKU CODE MESSAGE" (the app's request builder puts
     * the SKU in field amount, the report's mode in productId, its result code in purchaseToken and
     * its message in status).
     */
    public final List<String> paymentReports = new java.util.concurrent.CopyOnWriteArrayList<>();

    private MessageNano paymentReport(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentReportRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentReportRequest(), body);
        paymentReports.add(request.productId + " " + request.amount + " " + request.purchaseToken + " " + request.status);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentReportResponse response =
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentReportResponse();
        response.resultCode = 1;
        return response;
    }

    /** The account signed in on the device a request names, or null. */
    Account signedIn(MessageNano deviceInfo) {
        String device = device(deviceInfo);
        synchronized (accounts) {
            for (Account account : accounts.values()) {
                if (account.devices.contains(device)) {
                    return account;
                }
            }
        }
        return null;
    }

    /** The account a jid or user id names, or null. */
    private Account account(String key) {
        String local = key == null ? "" : key.contains("@") ? key.substring(0, key.indexOf('@')) : key;
        synchronized (accounts) {
            for (Account account : accounts.values()) {
                if (account.userId.equals(local)) {
                    return account;
                }
            }
        }
        return null;
    }

    private Anchor anchor(String key) {
        String local = key == null ? "" : key.contains("@") ? key.substring(0, key.indexOf('@')) : key;
        for (Anchor anchor : anchors) {
            if (anchor.name.equals(local)) {
                return anchor;
            }
        }
        return null;
    }

    /** Coin balances by user id; an account not in it has none. */
    public final Map<String, Long> coins = new ConcurrentHashMap<>();

    /**
     * A payment completed outside the app (a web or UPI order the payment side confirms): the
     * account's balance grows. The client hears of it through the hub's ReChargeSuccess IQ.
     */
    public void recharge(String userId, long amount) {
        coins.merge(userId, amount, Long::sum);
    }

    com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo accountInfo(Account account) {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo info = new com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo();
        info.accountName = account.userId + "@" + Prosody.DOMAIN;
        info.nickname = account.nickname;
        info.avatarUrl = account.avatar;
        info.country = account.country;
        info.userAccount = new com.lanreto.livechat.module.api.protocol.nano.VCProto$UserAccount();
        info.userAccount.balance = coins.getOrDefault(account.userId, 0L);
        info.userAccount.isActive = !account.guest;
        if (unlockedStickers.containsKey(account.userId)) {
            info.unlockInfo = new com.lanreto.livechat.module.api.protocol.nano.VCProto$UnlockInfo();
            info.unlockInfo.unlockedIds = unlockedStickers.get(account.userId).stream().mapToInt(Integer::intValue).toArray();
            // The call's sticker pages (LiveUtils.isPurchasable) read the same ids from giftIds.
            info.userAccount.giftIds = info.unlockInfo.unlockedIds;
        }
        return info;
    }

    /**
     * The account info of each jid the request names (targetJid), or of the requesting device's
     * account when it names none; jids the server does not know are left out (an anchor's has its
     * nickname and account type 1).
     */
    private MessageNano accountInfo(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountServiceRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountServiceRequest(), body);
        List<com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo> infos = new ArrayList<>();
        Account self = signedIn(request.deviceInfo);
        String[] keys = request.keys == null || request.keys.length == 0 ? new String[]{self == null ? null : self.userId} : request.keys;
        for (String key : keys) {
            Account account = account(key);
            Anchor anchor = anchor(key);
            if (account != null) {
                infos.add(accountInfo(account));
            } else if (anchor != null) {
                com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo info = new com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo();
                info.accountName = anchor.jid();
                info.nickname = anchor.nickname;
                info.accountType = 1;
                infos.add(info);
            }
        }
        com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountServiceResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountServiceResponse();
        response.resultCode = self != null && !infos.isEmpty() ? 1 : 0;
        response.accountInfos = infos.toArray(new com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo[0]);
        return response;
    }

    /** vCards by user id, as their owners last saved them. */
    public final Map<String, com.lanreto.livechat.module.api.protocol.nano.VCProto$VCard> vCards = new ConcurrentHashMap<>();

    private com.lanreto.livechat.module.api.protocol.nano.VCProto$VCard vCard(Account account) {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$VCard card = vCards.get(account.userId);
        if (card == null) {
            card = new com.lanreto.livechat.module.api.protocol.nano.VCProto$VCard();
            card.userId = account.userId;
            card.nickname = account.nickname;
            card.gender = account.gender;
            card.avatarUrl = account.avatar;
            card.countryCode = account.country;
        }
        return card;
    }

    /** The requesting device's account's vCard. */
    private MessageNano getVCard(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$VCardRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$VCardRequest(), body);
        Account account = signedIn(request.deviceInfo);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$VCardResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$VCardResponse();
        response.code = account != null ? 1 : 0;
        response.vcard = account != null ? vCard(account) : null;
        return response;
    }

    /** Saves the vCard of the requesting device's account; its nickname, gender and avatar become the account's. */
    private MessageNano updateVCard(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$UpdateVCardRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$UpdateVCardRequest(), body);
        Account account = signedIn(request.deviceInfo);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$UpdateVCardResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$UpdateVCardResponse();
        if (account == null || request.vCard == null || request.vCard.nickname == null || request.vCard.nickname.trim().isEmpty()) {
            response.code = 0;
            return response;
        }
        request.vCard.userId = account.userId;
        vCards.put(account.userId, request.vCard);
        account.nickname = request.vCard.nickname;
        account.gender = request.vCard.gender;
        if (request.vCard.avatarUrl != null && !request.vCard.avatarUrl.isEmpty()) {
            account.avatar = request.vCard.avatarUrl;
        }
        response.code = 1;
        return response;
    }

    /** Anchors' online status by jid name (0 offline, 1 online, 2 busy), as their own clients report it; an anchor not in it is offline. */
    public final Map<String, Integer> anchorStatus = new ConcurrentHashMap<>();

    /**
     * The status of each user and anchor jid the request names: a user is online (1) while a
     * device is signed in to his account, else offline (0); an anchor as anchorStatus says. Each
     * entry names its jid as the request did.
     */
    private MessageNano multiOnlineStatus(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMultiOnlineStatusRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMultiOnlineStatusRequest(), body);
        List<com.lanreto.livechat.module.api.protocol.nano.VCProto$OnlineStatusInfo> list = new ArrayList<>();
        List<String> jids = new ArrayList<>();
        for (String[] group : new String[][]{request.userIds, request.openIds}) {
            if (group != null) {
                jids.addAll(java.util.Arrays.asList(group));
            }
        }
        for (String jid : jids) {
            if (jid == null || jid.isEmpty()) {
                continue;
            }
            Account account = account(jid);
            Anchor anchor = anchor(jid);
            int status;
            if (account != null) {
                synchronized (accounts) {
                    status = account.devices.isEmpty() ? 0 : 1;
                }
            } else if (anchor != null) {
                status = anchorStatus.getOrDefault(anchor.name, 0);
            } else {
                continue;
            }
            com.lanreto.livechat.module.api.protocol.nano.VCProto$OnlineStatusInfo info = new com.lanreto.livechat.module.api.protocol.nano.VCProto$OnlineStatusInfo();
            info.status = jid;
            info.statusCode = status;
            info.online = status != 0;
            list.add(info);
        }
        com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMultiOnlineStatusResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMultiOnlineStatusResponse();
        response.resultCode = 1;
        response.statusList = list.toArray(new com.lanreto.livechat.module.api.protocol.nano.VCProto$OnlineStatusInfo[0]);
        return response;
    }

    /** Friends' jids by user id, in the order they became friends. */
    public final Map<String, java.util.Set<String>> friends = new ConcurrentHashMap<>();

    /** Makes the user and the jid friends of each other (the other side only when it is a user here). */
    public void befriend(String userId, String jid) {
        friends.computeIfAbsent(userId, k -> java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>())).add(jid);
        Account other = account(jid);
        if (other != null) {
            friends.computeIfAbsent(other.userId, k -> java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>())).add(userId + "@" + Prosody.DOMAIN);
        }
    }

    /**
     * The requesting device's account's friends, pageSize at a time after the jid the cursor
     * names (from the first when empty); the next cursor is the page's last jid while more follow.
     */
    private MessageNano friendList(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VeegoProto$GetAllFriendsListRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VeegoProto$GetAllFriendsListRequest(), body);
        Account self = signedIn(request.deviceInfo);
        com.lanreto.livechat.module.api.protocol.nano.VeegoProto$GetAllFriendsListResponse response = new com.lanreto.livechat.module.api.protocol.nano.VeegoProto$GetAllFriendsListResponse();
        if (self == null) {
            response.code = 0;
            return response;
        }
        List<String> all;
        java.util.Set<String> mine = friends.getOrDefault(self.userId, java.util.Collections.emptySet());
        synchronized (mine) {
            all = new ArrayList<>(mine);
        }
        int from = request.cursor == null || request.cursor.isEmpty() ? 0 : all.indexOf(request.cursor) + 1;
        int to = Math.min(all.size(), from + (request.pageSize > 0 ? request.pageSize : 20));
        List<com.lanreto.livechat.module.api.protocol.nano.VeegoProto$VeegoCard> cards = new ArrayList<>();
        for (String jid : all.subList(from, to)) {
            com.lanreto.livechat.module.api.protocol.nano.VeegoProto$VeegoCard card = new com.lanreto.livechat.module.api.protocol.nano.VeegoProto$VeegoCard();
            card.jid = jid;
            Account account = account(jid);
            Anchor anchor = anchor(jid);
            if (account != null) {
                card.vCard = vCard(account);
            } else {
                card.vCard = new com.lanreto.livechat.module.api.protocol.nano.VCProto$VCard();
                card.vCard.userId = jid;
                card.vCard.nickname = anchor != null ? anchor.nickname : jid;
            }
            card.visible = true;
            cards.add(card);
        }
        response.code = 1;
        response.cards = cards.toArray(new com.lanreto.livechat.module.api.protocol.nano.VeegoProto$VeegoCard[0]);
        response.nextCursor = to < all.size() ? all.get(to - 1) : "";
        return response;
    }

    /** How long the limited first-recharge offer lasts from the first time an account asks for it. */
    public static final long REWARD_OFFER_MILLIS = java.util.concurrent.TimeUnit.MINUTES.toMillis(10);
    /** When each account's limited offer ends, by user id. */
    public final Map<String, Long> rewardOfferEnds = new ConcurrentHashMap<>();

    /**
     * The limited first-recharge offer (reward type 2): on (rewardCoins 1) for an account that has
     * no coins yet, with the seconds it has left as bonusCoins, from its first ask until
     * REWARD_OFFER_MILLIS later; off once it ends or the account has coins.
     */
    private MessageNano reward(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$RewardRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$RewardRequest(), body);
        Account account = signedIn(request.deviceInfo);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$RewardResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$RewardResponse();
        if (account == null) {
            return response;
        }
        response.accountInfo = accountInfo(account);
        if (request.rewardType == 2 && coins.getOrDefault(account.userId, 0L) == 0L) {
            long now = System.currentTimeMillis();
            long left = (rewardOfferEnds.computeIfAbsent(account.userId, k -> now + REWARD_OFFER_MILLIS) - now) / 1000L;
            if (left > 0) {
                response.rewardCoins = 1;
                response.bonusCoins = (int) left;
            }
        }
        return response;
    }

    /** Log files uploaded to log_file_upload, by the key their upload was answered with. */
    public final Map<String, byte[]> uploadedLogs = new ConcurrentHashMap<>();

    /**
     * Takes a multipart upload whose part "file" is a log file, keeps its bytes and answers
     * {"key": KEY}. The client sends the multipart body under its own octet-stream content type,
     * so the boundary is read from the body's first line.
     */
    private void serveLogUpload(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readBody(exchange);
            String text = new String(body, "ISO-8859-1");
            String boundary = text.substring(0, text.indexOf("\r\n"));
            int part = text.indexOf("name=\"file\"");
            int start = text.indexOf("\r\n\r\n", part) + 4;
            int end = text.indexOf("\r\n" + boundary, start);
            if (!boundary.startsWith("--") || part < 0 || start < 4 || end < 0) {
                reply(exchange, 400, "no file part".getBytes("UTF-8"));
                return;
            }
            String key = "logs/" + UUID.randomUUID() + ".zip";
            uploadedLogs.put(key, java.util.Arrays.copyOfRange(body, start, end));
            synchronized (requestLog) {
                requestLog.add("log_file_upload");
            }
            reply(exchange, 200, new org.json.JSONObject().put("key", key).toString().getBytes("UTF-8"));
        } catch (Exception e) {
            reply(exchange, 400, String.valueOf(e).getBytes("UTF-8"));
        }
    }

    /** A call's log the client reported: its uploaded file's key, the call's sid, caller and callee. */
    public final List<String[]> webrtcLogs = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Records a call's log for an uploaded file (result 1); a file key that no upload gave is refused. */
    private MessageNano collectWebrtcLog(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$WebrtcLogCollectionRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$WebrtcLogCollectionRequest(), body);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$WebrtcLogCollectionResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$WebrtcLogCollectionResponse();
        // The request builder puts the file key in logContent, the caller in clientVersion and the callee in platform.
        if (request.logContent != null && uploadedLogs.containsKey(request.logContent)) {
            webrtcLogs.add(new String[]{request.logContent, request.callId, request.clientVersion, request.platform});
            response.resultCode = 1;
        }
        return response;
    }

    /** The server's review mode (the client's free-call state), off unless turned on. */
    public volatile boolean reviewMode;

    /**
     * The free-call state: a usable reply (remaining 1, as SessionManager's handler reads it) whose
     * expired flag is the review mode, for a signed-in device; remaining 0 for any other.
     */
    private MessageNano freeCallInfo(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$FreeCallInfoV2Request request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$FreeCallInfoV2Request(), body);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$FreeUserInfoV2Response response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$FreeUserInfoV2Response();
        if (signedIn(request.deviceInfo) != null) {
            response.remaining = 1;
            response.expired = reviewMode;
            response.eligible = !reviewMode;
        }
        return response;
    }

    /** The default avatars the server hands out for users with none, male and female, in the order the client picks them (by the user id's last digit). */
    public final List<String> maleAvatars = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<String> femaleAvatars = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The default avatar lists (male as tags, female as names); status 1 only when both are set. */
    private MessageNano veegoInfo(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VeegoProto$VeegoInfoResponse response = new com.lanreto.livechat.module.api.protocol.nano.VeegoProto$VeegoInfoResponse();
        response.tags = maleAvatars.toArray(new String[0]);
        response.names = femaleAvatars.toArray(new String[0]);
        response.status = maleAvatars.isEmpty() || femaleAvatars.isEmpty() ? 0 : 1;
        return response;
    }

    /** The languages users may prefer (code to name, in the dialog's order); empty until offered. */
    public final Map<String, String> userLanguageNames = new java.util.LinkedHashMap<>();
    /** How many of them a user may choose. */
    public int userLanguageLimit;
    /** Each account's chosen language codes, by user id. */
    public final Map<String, List<String>> userLanguages = new ConcurrentHashMap<>();

    /**
     * Offers the language preference: main_info turns the mine tab's language row on, user_language
     * lists the languages (the requesting account's choice selected), update_user_language keeps a
     * new choice (at most limit of the offered ones). Each entry reads "code|name".
     */
    public void offerUserLanguages(int limit, String... codeAndNames) {
        userLanguageLimit = limit;
        for (String entry : codeAndNames) {
            userLanguageNames.put(entry.split("\\|")[0], entry.split("\\|")[1]);
        }
        handlers.put("user_language", this::userLanguage);
        handlers.put("update_user_language", this::updateUserLanguage);
    }

    /** The rating level main_info serves (ratingInfo: the match tab asks for a rating after that many cards); none (0) unless set. */
    public volatile int ratingLevel;
    /** Each account's rating from the prompt's Submit (its score and comment), by user id; the latest kept. */
    public final Map<String, com.lanreto.livechat.module.api.protocol.nano.VCProto$RatingRequest> ratings = new ConcurrentHashMap<>();

    /** Keeps the signed-in account's score and comment; the reply's one field (rating) is 1 once kept. */
    private MessageNano rating(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$RatingRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$RatingRequest(), body);
        Account account = signedIn(request.deviceInfo);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$RatingResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$RatingResponse();
        if (account != null) {
            ratings.put(account.userId, request);
            response.rating = 1;
        }
        return response;
    }

    /** The chat's sticker categories main_info serves (materialCategories), none until offered; a category's count is its price in coins (0: free). */
    public final List<com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory> stickerCategories = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The priced sticker categories each account has unlocked (vpb_deal), by user id; its account info's unlockInfo and userAccount.giftIds. */
    public final Map<String, java.util.Set<Integer>> unlockedStickers = new ConcurrentHashMap<>();

    /**
     * Offers sticker categories, each "id|name|price" (price 0: free), of three stickers each, in
     * main_info, which vpb_deal unlocks for the requesting account, once, for its price.
     */
    public void offerStickers(String... idNamePrices) {
        for (String entry : idNamePrices) {
            String[] fields = entry.split("\\|");
            com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory category = new com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory();
            category.categoryId = Integer.parseInt(fields[0]);
            category.sortOrder = 1; // the emoji (sticker) type, beauty.ConfigResult.EMOJI
            category.name = fields[1];
            category.count = Integer.parseInt(fields[2]);
            category.coverUrl = pageUrl("stickers/" + fields[0] + ".png");
            category.materials = new com.lanreto.livechat.module.api.protocol.nano.VCProto$Material[3];
            for (int i = 0; i < category.materials.length; i++) {
                category.materials[i] = new com.lanreto.livechat.module.api.protocol.nano.VCProto$Material();
                category.materials[i].id = fields[0] + "-" + i;
                category.materials[i].name = fields[1] + " " + i;
                category.materials[i].url = pageUrl("stickers/" + fields[0] + "-" + i + ".png");
                category.materials[i].height = i;
            }
            stickerCategories.add(category);
        }
    }

    /** Unlocks the sticker category dealId for the requesting account: its price is taken from the coins once (result 1, with the account's info); refused (0) while they do not cover it. */
    private MessageNano vpbDeal(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBDealRequest request = MessageNano.mergeFrom(new com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBDealRequest(), body);
        Account account = signedIn(request.deviceInfo);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBDealResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBDealResponse();
        for (com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory category : stickerCategories) {
            if (account != null && String.valueOf(category.categoryId).equals(request.dealId)) {
                java.util.Set<Integer> unlocked = unlockedStickers.computeIfAbsent(account.userId, k -> ConcurrentHashMap.newKeySet());
                synchronized (unlocked) {
                    if (unlocked.contains(category.categoryId)) {
                        response.resultCode = 1;
                    } else if (coins.getOrDefault(account.userId, 0L) >= category.count) {
                        coins.merge(account.userId, (long) -category.count, Long::sum);
                        unlocked.add(category.categoryId);
                        response.resultCode = 1;
                    }
                }
                response.accountInfo = accountInfo(account);
            }
        }
        return response;
    }

    private MessageNano userLanguage(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageRequest request = MessageNano.mergeFrom(new com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageRequest(), body);
        Account account = signedIn(request.deviceInfo);
        List<String> chosen = account == null ? null : userLanguages.get(account.userId);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageResponse();
        response.resultCode = account == null ? 0 : 1;
        response.total = userLanguageLimit;
        List<com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageInfo> list = new ArrayList<>();
        for (Map.Entry<String, String> language : userLanguageNames.entrySet()) {
            com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageInfo info = new com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageInfo();
            info.languageCode = language.getKey();
            info.languageName = language.getValue();
            info.selected = chosen != null && chosen.contains(language.getKey());
            list.add(info);
        }
        response.languages = list.toArray(new com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageInfo[0]);
        return response;
    }

    private MessageNano updateUserLanguage(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$UpdateUserLanguageRequest request = MessageNano.mergeFrom(new com.lanreto.livechat.module.api.protocol.nano.VCProto$UpdateUserLanguageRequest(), body);
        Account account = signedIn(request.deviceInfo);
        List<String> chosen = new ArrayList<>();
        for (com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageInfo info : request.userLanguages) {
            if (userLanguageNames.containsKey(info.languageCode)) {
                chosen.add(info.languageCode);
            }
        }
        com.lanreto.livechat.module.api.protocol.nano.VCProto$UpdateUserLanguageResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$UpdateUserLanguageResponse();
        if (account != null && !chosen.isEmpty() && chosen.size() <= userLanguageLimit) {
            userLanguages.put(account.userId, chosen);
            response.code = 1;
        }
        return response;
    }

    /** The anchors recommended to the signed-in user (recommend_friend_list); none until recommended. */
    public final List<Anchor> recommendedAnchors = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The recommendation rule main_info hands out (ruleType: seconds between the dialog's shows, maxCount: its most shows); none while null. */
    public volatile com.lanreto.livechat.module.api.protocol.nano.VCProto$RecommendFriendListRuleInfo recommendRule;

    /**
     * Turns friend recommendations on: main_info carries the rule (every seconds, at most maxShows
     * times) and recommend_friend_list answers the anchors (each made a user of the chat server,
     * as a listing does) to a signed-in device.
     */
    public void recommendFriends(int seconds, int maxShows, Anchor... recommended) {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$RecommendFriendListRuleInfo rule = new com.lanreto.livechat.module.api.protocol.nano.VCProto$RecommendFriendListRuleInfo();
        rule.ruleType = seconds;
        rule.maxCount = maxShows;
        recommendRule = rule;
        recommendedAnchors.addAll(java.util.Arrays.asList(recommended));
        handlers.put("recommend_friend_list", this::recommendFriendList);
    }

    private MessageNano recommendFriendList(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$RecommendFriendListRequest request = MessageNano.mergeFrom(new com.lanreto.livechat.module.api.protocol.nano.VCProto$RecommendFriendListRequest(), body);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$RecommendFriendListResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$RecommendFriendListResponse();
        if (signedIn(request.deviceInfo) != null) {
            List<com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorInfo> list = new ArrayList<>();
            for (Anchor anchor : recommendedAnchors) {
                list.add(anchorInfo(anchor));
            }
            response.errorCode = 1;
            response.anchors = list.toArray(new com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorInfo[0]);
        }
        return response;
    }

    /** Likes on match cards: for each user id, the user ids he liked. */
    public final Map<String, java.util.Set<String>> matchLikes = new ConcurrentHashMap<>();

    /**
     * The match cards: the other users signed in now, who wait to be matched (at most the limit
     * asked for); a card is marked verified when its user has already liked the asker.
     */
    private MessageNano matchCards(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorListRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorListRequest(), body);
        Account self = signedIn(request.deviceInfo);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorListResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorListResponse();
        List<com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorItem> items = new ArrayList<>();
        if (self != null) {
            synchronized (accounts) {
                for (Account other : accounts.values()) {
                    if (other == self || other.devices.isEmpty() || items.size() >= request.limit) {
                        continue;
                    }
                    com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorItem item = new com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorItem();
                    item.id = other.userId + "@" + Prosody.DOMAIN;
                    item.vCard = vCard(other);
                    item.name = other.nickname;
                    item.avatar = other.avatar;
                    item.online = true;
                    item.verified = matchLikes.getOrDefault(other.userId, java.util.Collections.emptySet()).contains(self.userId);
                    items.add(item);
                }
            }
            response.code = 1;
        }
        response.items = items.toArray(new com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorItem[0]);
        return response;
    }

    /**
     * Records the asker's like of a card's user; when that user has already liked the asker it is
     * a match, and the reply's liked and rewarded (the matched user is waiting to call) say so.
     */
    private MessageNano userClickLike(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$UserClickLikeRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$UserClickLikeRequest(), body);
        Account self = signedIn(request.deviceInfo);
        Account liked = account(request.roomId);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$UserClickLikeResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$UserClickLikeResponse();
        if (self != null && liked != null && liked != self) {
            matchLikes.computeIfAbsent(self.userId, k -> ConcurrentHashMap.newKeySet()).add(liked.userId);
            boolean match = matchLikes.getOrDefault(liked.userId, java.util.Collections.emptySet()).contains(self.userId);
            response.resultCode = 1;
            response.liked = match;
            response.rewarded = match;
        }
        return response;
    }

    /** The coin products the server sells (main_info's iab SKUs), by product id, in catalog order. */
    public final Map<String, com.lanreto.livechat.module.api.protocol.nano.VCProto$IabSku> iabSkus = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    /** The server's gift catalog (main_info's prop categories), which the gift panels list; a prop's type is its price in coins. */
    public final List<com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory> propCategories = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * A gift message a user sent (the chat server's gift_charge module copies each to the gift
     * component): the gift's catalog price is taken from the sender's coins when they cover it.
     */
    private void chargeGift(org.w3c.dom.Element stanza) {
        org.w3c.dom.Element extras = standin.xmpp.XmlStream.child(stanza, "extras");
        org.w3c.dom.Element gift = extras == null ? null : standin.xmpp.XmlStream.child(extras, "gift-id");
        Account sender = account(stanza.getAttribute("from"));
        if (!"message".equals(stanza.getTagName()) || gift == null || sender == null) {
            return;
        }
        for (com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory category : propCategories) {
            for (com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp prop : category.props) {
                if (prop.name.equals(gift.getTextContent())) {
                    coins.computeIfPresent(sender.userId, (user, balance) -> balance >= prop.type ? balance - prop.type : balance);
                    return;
                }
            }
        }
    }

    /** Call-log collection as main_info turns it on for the clients; off (none) unless set. */
    public volatile com.lanreto.livechat.module.api.protocol.nano.VCProto$WebrtcLogCollectionProperty webrtcLogCollection;

    /**
     * The main info, from what the server holds: the coin products and gift catalog, the
     * requesting device's account (its coins), the review mode, one language tab per anchor language, the language
     * row while languages are offered, the channel picker while payment channels are offered, the
     * payment history page, call-log collection, the search entry and the server's clock.
     */
    private MessageNano mainInfo(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoRequest(), body);
        Account account = signedIn(request.deviceInfo);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse();
        response.statusCode = 1;
        synchronized (iabSkus) {
            response.iabSkus = iabSkus.values().toArray(new com.lanreto.livechat.module.api.protocol.nano.VCProto$IabSku[0]);
        }
        response.propCategories = propCategories.toArray(new com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory[0]);
        response.materialCategories = stickerCategories.toArray(new com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory[0]);
        if (ratingLevel > 0) {
            response.ratingInfo = new com.lanreto.livechat.module.api.protocol.nano.VCProto$RatingInfo();
            response.ratingInfo.ratingLevel = ratingLevel;
        }
        response.accountInfo = account == null ? null : accountInfo(account);
        response.languageInfos = languages();
        response.commonConfig = new com.lanreto.livechat.module.api.protocol.nano.VCProto$CommonConfig();
        response.commonConfig.languageLoading = !userLanguageNames.isEmpty();
        response.enableFeatureB = !paymentChannels.isEmpty();
        // The server's review mode, which the app keeps as is_sight (free and price-less calls, no visit reports).
        response.enableFeatureC = reviewMode;
        response.policyUrl = paymentHistoryUrl();
        response.webrtcLogCollectionProperty = webrtcLogCollection;
        response.needPremium = needPremium;
        response.callbackEnabled = callbackEnabled;
        response.recommendRuleInfo = recommendRule;
        response.enableFeatureN = searchEnabled;
        response.serverTime = System.currentTimeMillis();
        return response;
    }

    /** How long a device whose install attribution is not known yet waits before it asks again. */
    public static final long ATTRIBUTION_RECHECK_SECONDS = java.util.concurrent.TimeUnit.HOURS.toSeconds(1);
    /** Each device's install attribution (the Adjust attribution JSON it last reported), by device. */
    public final Map<String, org.json.JSONObject> attributions = new ConcurrentHashMap<>();

    /**
     * The device's install attribution: one it reports (the request's requestId, the stored Adjust
     * attribution) is kept; a known one is answered with its network, campaign and ad group
     * (channel) and no further request (-1), an unknown one with the time to ask again.
     */
    private MessageNano attribution(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$GetAttributionResultRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$GetAttributionResultRequest(), body);
        String device = device(request.deviceInfo);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$GetAttributionResultResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$GetAttributionResultResponse();
        try {
            if (request.requestId != null && !request.requestId.isEmpty()) {
                attributions.put(device, new org.json.JSONObject(request.requestId));
            }
        } catch (org.json.JSONException e) {
            return response;
        }
        org.json.JSONObject known = attributions.get(device);
        response.resultCode = 1;
        if (known == null) {
            response.timestamp = System.currentTimeMillis() / 1000L + ATTRIBUTION_RECHECK_SECONDS;
        } else {
            response.timestamp = -1;
            response.network = known.optString("network");
            response.campaign = known.optString("campaign");
            response.channel = known.optString("adgroup");
        }
        return response;
    }

    /** The languages an anchor serves in (his list language); status 0 for a user who is no anchor. */
    private MessageNano anchorServeLanguages(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VeegoProto$AnchorLanguagesRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VeegoProto$AnchorLanguagesRequest(), body);
        Anchor anchor = anchor(request.anchorId);
        com.lanreto.livechat.module.api.protocol.nano.VeegoProto$AnchorLanguagesResponse response = new com.lanreto.livechat.module.api.protocol.nano.VeegoProto$AnchorLanguagesResponse();
        if (anchor != null) {
            response.resultCode = 1;
            response.languages = new String[]{anchor.language};
        }
        return response;
    }

    /** Each account's visits to anchors' pages ("anchorJid root source", as attribution_info reports them), by user id. */
    public final Map<String, List<String>> pageVisits = new ConcurrentHashMap<>();

    private MessageNano attributionInfo(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$AttributionRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$AttributionRequest(), body);
        Account account = signedIn(request.deviceInfo);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$AttributionResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$AttributionResponse();
        if (account != null) {
            pageVisits.computeIfAbsent(account.userId, k -> new java.util.concurrent.CopyOnWriteArrayList<>())
                    .add(request.adId + " " + request.source + " " + request.campaign);
            response.result = 1;
        }
        return response;
    }

    /** Call prices in coins per minute, by the jid the app knows the callee by (an anchor's listed name, a user's jid); a callee not in it costs the app's default price. */
    public final Map<String, Integer> unitPrices = new ConcurrentHashMap<>();

    /** The call prices the server keeps, one unit price each, named by its jid. */
    private MessageNano unitPrice(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$UnitPriceResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$UnitPriceResponse();
        List<com.lanreto.livechat.module.api.protocol.nano.VCProto$UnitPrice> prices = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : unitPrices.entrySet()) {
            com.lanreto.livechat.module.api.protocol.nano.VCProto$UnitPrice price = new com.lanreto.livechat.module.api.protocol.nano.VCProto$UnitPrice();
            price.name = entry.getKey();
            price.priceValue = entry.getValue();
            prices.add(price);
        }
        response.code = 1;
        response.unitPrices = prices.toArray(new com.lanreto.livechat.module.api.protocol.nano.VCProto$UnitPrice[0]);
        return response;
    }

    /**
     * Whether the requesting device's account and the jid it names (the request builder puts the
     * target in userId) are friends: success true when they are (result 1), result 0 for a device
     * signed in to no account.
     */
    private MessageNano friendRelative(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VeegoProto$FriendRelativeRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VeegoProto$FriendRelativeRequest(), body);
        Account self = signedIn(request.deviceInfo);
        com.lanreto.livechat.module.api.protocol.nano.VeegoProto$FriendRelativeResponse response = new com.lanreto.livechat.module.api.protocol.nano.VeegoProto$FriendRelativeResponse();
        if (self != null) {
            String target = standin.xmpp.XmlStream.bare(request.userId == null ? "" : request.userId);
            java.util.Set<String> mine = friends.getOrDefault(self.userId, java.util.Collections.emptySet());
            synchronized (mine) {
                for (String jid : mine) {
                    response.success |= standin.xmpp.XmlStream.bare(jid).equals(target);
                }
            }
            response.code = 1;
        }
        return response;
    }

    /** The paid messages each account has unlocked ("targetJid messageId"), by user id. */
    public final Map<String, java.util.Set<String>> unlockedMessages = new ConcurrentHashMap<>();

    /**
     * Unlocks a paid chat message for the requesting device's account (the request builder puts the
     * price in type, the message id in requestId, the sender in token): the price is taken from the
     * account's coins once per message (result 1, with the account's info); refused (0) when the
     * coins do not cover it or no account is signed in.
     */
    private MessageNano unlockPrivate(byte[] body) throws IOException {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$UnlockPrivateRequest request = MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$UnlockPrivateRequest(), body);
        Account account = signedIn(request.deviceInfo);
        com.lanreto.livechat.module.api.protocol.nano.VCProto$UnlockPrivateResponse response = new com.lanreto.livechat.module.api.protocol.nano.VCProto$UnlockPrivateResponse();
        if (account == null) {
            return response;
        }
        java.util.Set<String> unlocked = unlockedMessages.computeIfAbsent(account.userId, k -> ConcurrentHashMap.newKeySet());
        synchronized (unlocked) {
            String message = request.token + " " + request.requestId;
            if (unlocked.contains(message)) {
                response.code = 1;
            } else if (request.type >= 0 && coins.getOrDefault(account.userId, 0L) >= request.type) {
                coins.merge(account.userId, (long) -request.type, Long::sum);
                unlocked.add(message);
                response.code = 1;
            }
        }
        response.accountInfo = accountInfo(account);
        return response;
    }

    /** Whether main_info tells the clients that chatting needs a premium account (the chat footer's unlock); off unless set. */
    public volatile boolean needPremium;

    /** Whether main_info offers call-backs (an anchor calls back a user whose call she missed; CallbackService); off unless set. */
    public volatile boolean callbackEnabled;

    /** Whether main_info offers the search (enableFeatureN: Home's search entry); on unless turned off. */
    public volatile boolean searchEnabled = true;
}
