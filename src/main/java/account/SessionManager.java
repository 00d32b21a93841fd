/*
 * Keeps the logged-in session's server data (main info, user info, account info, veego info and
 * user profile) in one lazily created singleton and passes changes on to registered listener sets.
 * The constructor restores main, veego and user info from ResponseCache, registers for
 * configuration changes and subscribes to recharge events on the main thread. Server responses
 * from fetchMainInfo, and the values handed to them by other callers, go through the apply
 * methods. These skip a message equal to the held one, persist it where a cache key exists and
 * notify listeners inside synchronized(this). handleMainInfo then reschedules refreshTask, so main
 * info is polled for as long as the handler runs it. Getters return instances rebuilt through
 * mergeMessage, not the held fields, and clearSession resets state by calling the same apply
 * methods with null.
 */
package account;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import app.attribution.AttributionManager;
import auth.AuthManager;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;
import app.config2.ConfigurationStore;
import app.config3.AppConstants;
import cache.CurrentUserCache;
import app.remote.ErrorConsumer;
import events.ConnectionState;
import events.ConnectionStateEvent;
import events.MessageFilter;
import helpers.GiftPayChecker;
import app.remote.RequestHelper;
import app.languagepref.LanguageDialogState;
import material.MaterialCache;
import material.MaterialDiffMapper;
import app.chat.api.AnchorService;
import remote.FreeCallInfoMapper;
import app.remote.MainInfoMapper;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.remote.UnitPriceMapper;
import app.remote.VeegoInfoMapper;
import settings.AppSettings;

import co.weldania.core.dao.User;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.facebook.StreamSources;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$BlockInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$CommonConfig;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$ComponentInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguagePageConfig;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$WorkInfo;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$VeegoInfoResponse;
import com.lanreto.livechat.module.home.AccountInfoObserver;
import com.lanreto.livechat.module.notify.NotificationHelper;
import com.lanreto.livechat.utility.Callback;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.LocaleSetter;
import com.lanreto.livechat.utility.LogMessages;
import com.lanreto.livechat.utility.RandomUtil;
import com.lanreto.livechat.utility.ResponseCache;
import com.lanreto.livechat.utility.UIHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableCreate;

/**
 * Listens for configuration changes so that a new push token is sent again once the session has
 * started.
 */
public final class SessionManager implements ConfigurationStore.OnConfigurationChangeListener {

    // Users
    public com.lanreto.livechat.model.UserProfile userProfile;
    /**
     * Held directly. getUserInfo hands out a rebuilt instance, while loadTargetUser and
     * notifyBlockChange read this field itself.
     */
    public VCProto$UserInfo userInfo;

    /**
     * Set at the start of configListener.onStart and cleared by clearSession.
     * onConfigurationChange re-sends the push token only while it is true.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AttributionManager attributionTracker;
    /**
     * LinkedHashSets keep listeners in registration order and ignore duplicate adds. The add and
     * remove methods shown lock on this, the same monitor that the notify loops hold while they
     * iterate.
     */
    public final LinkedHashSet<LogoutListener> logoutListeners;
    public final LinkedHashSet<UserInfoListener> userInfoListeners;
    public final LinkedHashSet<AccountInfoListener> accountListeners;
    public final LinkedHashSet<StatusListener> statusListeners;
    public final LinkedHashSet<MainInfoListener> mainInfoListeners;
    public final LinkedHashSet<ProfileListener> profileListeners;
    /**
     * Holds configListener, which the constructor adds.
     */
    public final LinkedHashSet<ItemClickListener> stateListeners;
    public LanguageDialogState languageConfig;
    public VeegoProto$VeegoInfoResponse veegoInfo;
    public final NotificationHelper notifier;

    /**
     * Volatile so that the unlocked first check in getInstance never sees a reference to a
     * half-built instance.
     */
    public static volatile SessionManager instance;
    public VCProto$MainInfoResponse mainInfo;
    /**
     * Its onStart runs the session start sequence: main info fetch, push token, profile lookup,
     * unit prices, currency channels and attribution.
     */
    public final ItemClickListener configListener;
    /**
     * Posted by handleMainInfo. Running it fetches main info, whose completion posts it again,
     * which makes a repeating poll.
     */
    public final Runnable refreshTask = new Runnable() {

        @Override
        public final void run() {
            fetchMainInfo(null);
        }
    };
    /**
     * Bound to the application's main looper, so MiApp.instance must already exist when the
     * singleton is first created.
     */
    public final Handler handler = new Handler(MiApp.instance.getMainLooper());

    public VCProto$AccountInfo accountInfo;
    /**
     * A null value counts as false in isForReview.
     */
    public Boolean cachedForReview;

    public int counter = 0;

    public SessionManager() {
        mainInfoListeners = new LinkedHashSet<>();
        userInfoListeners = new LinkedHashSet<>();
        accountListeners = new LinkedHashSet<>();
        statusListeners = new LinkedHashSet<>();
        profileListeners = new LinkedHashSet<>();
        logoutListeners = new LinkedHashSet<>();
        stateListeners = new LinkedHashSet<>();
        attributionTracker = new AttributionManager();
        configListener = new ItemClickListener() {

            @Override
            public final void onStart() {
                // Set before any request is made, so a push token change that arrives during start
                // is sent again by onConfigurationChange.
                started.set(true);
                fetchMainInfo(null);
                enablePushToken();
                // The held jid is mapped to a profile off the request chain; UserProfileConsumer
                // stores the result and UserProfileErrorHandler logs failures.
                Observable<String> jidSource = Observable.just(getUserInfo().jid);
                JidToProfileMapper profileMapper = new JidToProfileMapper();
                RequestHelper.subscribe(jidSource.map(profileMapper), new UserProfileConsumer(SessionManager.this), new UserProfileErrorHandler(SessionManager.this));
                UnitPriceManager priceStore = UnitPriceManager.getInstance();
                // Atomically claims the price store's loading flag, so overlapping starts issue
                // one unit price request.
                if (!priceStore.loading.getAndSet(true)) {
                    int defaultType = RequestFactory.DEFAULT_TYPE;
                    RequestHelper.subscribe(RemoteRequests.fetchWith("unit_price", new UnitPriceMapper()), new UnitPriceSuccessConsumer(priceStore), new UnitPriceErrorConsumer(priceStore));
                }
                // Requests currency channels using the currency code that was saved in
                // configuration.
                CurrentUserCache.getInstance().requestChannels(null, ConfigurationStore.getInstance().readString("gp_currency"));
                AttributionManager tracker = attributionTracker;
                // Chooses the attribution request type: "attribution" when stored attribution
                // params exist, otherwise "active".
                if (!TextUtils.isEmpty(ConfigurationStore.getInstance().readString("adjust_attribution_params"))) {
                    tracker.requestAttribution("attribution");
                } else {
                    tracker.requestAttribution("active");
                }
            }
        };
        try {
            // Missing or empty bytes leave mainInfo null. applyMainInfo(null) saves an empty
            // array, which this length check treats as no cache. Corrupt bytes are caught and
            // logged.
            byte[] mainInfoBin = ResponseCache.getInstance().readBytes("main_info_cache");
            if (mainInfoBin != null && mainInfoBin.length > 0)
                mainInfo = MessageNano.mergeFrom(new VCProto$MainInfoResponse(), mainInfoBin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Same restore rule as main info: empty bytes leave veegoInfo null.
            byte[] veegoInfoBin = ResponseCache.getInstance().readBytes("veego_info_cache");
            if (veegoInfoBin != null && veegoInfoBin.length > 0)
                veegoInfo = MessageNano.mergeFrom(new VeegoProto$VeegoInfoResponse(), veegoInfoBin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only a null array is skipped here. An empty array saved by applyUserInfo(null)
            // merges into a default VCProto$UserInfo, so userInfo becomes non-null with default
            // fields.
            byte[] userBytes = ResponseCache.getInstance().readBytes("user_info_cache");
            if (userBytes != null) {
                userInfo = MessageNano.mergeFrom(new VCProto$UserInfo(), userBytes);
            }
        } catch (Exception ignored) {
        }
        // attach callback
        ConfigurationStore.getInstance().addListener(this);
        // Registered after the caches are restored, so a start that follows construction sees the
        // restored data.
        stateListeners.add(configListener);
        Observable<ConnectionStateEvent> eventSource = AuthManager.events().sourceOnMain();
        MessageFilter rechargeFilter = new MessageFilter(ConnectionState.ReCharge);
        // Only ReCharge events pass the filter. Each one makes ChargeResultConsumer reload account
        // info, and stream errors go to StackTraceLogger.
        eventSource.filter(rechargeFilter).subscribe(new ChargeResultConsumer(this), new StackTraceLogger(), Functions.EMPTY_ACTION);

        notifier = new NotificationHelper();
    }

    /**
     * True when the server's show-vip switch is on or the user is a vip.
     */
    public static boolean isVip() {
        return SessionManager.isShowVip() || SessionManager.isVipUser();
    }

    /**
     * Without account info it falls back to the "is_vip_user" flag that applyAccountInfo last
     * stored; otherwise it uses userAccount.isActive.
     */
    public static boolean isVipUser() {
        VCProto$AccountInfo accountInfo = SessionManager.getInstance().getAccountInfo();
        if (accountInfo == null) {
            return ConfigurationStore.getInstance().readBoolean("is_vip_user");
        }
        return accountInfo.userAccount != null && accountInfo.userAccount.isActive;
    }

    public static boolean isShowVip() {
        boolean flag = ConfigurationStore.getInstance().readBoolean("is_show_vip");
        return flag;
    }

    /**
     * Does nothing unless a push token is stored. Otherwise it sends the token, the current locale
     * string, the package string and the number 24 to the push API, and the completion and error
     * callbacks do nothing.
     */
    public static void enablePushToken() {
        if (!TextUtils.isEmpty(ConfigurationStore.getInstance().readString("fcm_push_token"))) {
            AnchorService pushApi = AuthManager.pushApi();
            String token = ConfigurationStore.getInstance().readString("fcm_push_token");
            MiApp app = MiApp.instance;
            String tag = DimensionUtils.TAG;
            pushApi.enablePush(token, LocaleSetter.getInstance().getLocale().toString(), "com.example.live.chat", 24).subscribe(new Action() {

                @Override
                public final void run() throws Exception {
                }
            }, new Consumer<Object>() {

                @Override
                public final void accept(Object o) throws Exception {
                    Throwable err = (Throwable) o;
                }
            });
        }
    }

    @Override
    public final void onConfigurationChange(ConfigurationStore.ConfigKey<?> changedProperty) {
        // Both conditions are needed: the token key must have changed and the session must have
        // started.
        if (changedProperty.matches("fcm_push_token") && started.get()) {
            enablePushToken();
        }
    }

    /**
     * Null listeners are ignored.
     */
    public final synchronized void addAccountListener(AccountInfoListener listener) {
        if (listener != null) {
            accountListeners.add(listener);
        }
    }

    public final synchronized void removeAccountListener(AccountInfoListener listener) {
        if (listener != null) {
            accountListeners.remove(listener);
        }
    }

    /**
     * A null componentInfo writes nothing. Otherwise each service address is copied under its
     * xmpp_ key and the whole bundle is handed to AppSettings.update.
     */
    public static void saveComponentInfo(final VCProto$ComponentInfo componentInfo) {
        final Bundle savedBundle;
        if (componentInfo == null) {
            savedBundle = null;
        } else {
            savedBundle = new Bundle();
            savedBundle.putString("xmpp_video_service", componentInfo.videoService);
            savedBundle.putString("xmpp_push_service", componentInfo.pushService);
            savedBundle.putString("xmpp_follow_service", componentInfo.followService);
            savedBundle.putString("xmpp_report_service", componentInfo.reportService);
            savedBundle.putString("xmpp_upload_service", componentInfo.uploadService);
            savedBundle.putString("xmpp_help_service", componentInfo.helpService);
            savedBundle.putString("xmpp_anchorlist_service", componentInfo.anchorListService);
            savedBundle.putString("xmpp_anchorvideo_service", componentInfo.anchorVideoService);
            savedBundle.putString("xmpp_pubsub_service", componentInfo.pubsubService);
            savedBundle.putString("xmpp_pubsub_node", componentInfo.pubsubNode);
            savedBundle.putString("xmpp_gift_service", componentInfo.giftService);
            savedBundle.putString("xmpp_ejabberd_upload_service", componentInfo.ejabberdUploadService);
            savedBundle.putString("xmpp_pay_help_service", componentInfo.payHelpService);
            savedBundle.putString("xmpp_user_list_service", componentInfo.userListService);
            savedBundle.putString("xmpp_trumpet_node", componentInfo.trumpetNode);
            savedBundle.putString("xmpp_match_service", componentInfo.matchService);
            savedBundle.putString("xmpp_match_video_service", componentInfo.videoService);
        }
        if (savedBundle == null) {
            return;
        }
        AppSettings.instance.update(savedBundle);
    }

    public final synchronized void addMainInfoListener(MainInfoListener listener) {
        if (listener != null) {
            mainInfoListeners.add(listener);
        }
    }

    /**
     * The configuration keys and AuthManager.forReview are written before the equality check, so
     * they are refreshed even when info equals the held message. A null info sets forReview to
     * true.
     */
    public final void applyMainInfo(VCProto$MainInfoResponse info) {
        if (info != null) {
            ConfigurationStore.getInstance().putBoolean2("is_sight", info.enableFeatureC);
            ConfigurationStore.getInstance().putBoolean2("is_show_vip", info.enableFeatureJ);
            // putInt2 takes the value before the key, which is the opposite order to putBoolean2.
            ConfigurationStore.getInstance().putInt2(info.logUploadLevel, "home_tab_order");
            ConfigurationStore.getInstance().putInt2(info.logUploadInterval, "vip_recommend_show_time");
        }
        if (info != null) {
            AuthManager.forReview = info.enableFeatureC;
            Log.w("VideoChat", LogMessages.format("更新 forReview = " + AuthManager.forReview));
        } else {
            AuthManager.forReview = true;
            Log.w("VideoChat", LogMessages.format("重置 forReview = " + AuthManager.forReview));
        }
        // Returns here when both are null or both are equal. In that case nothing is cached, no
        // listener is notified and the client IP is not pushed again.
        if (MessageNano.messageNanoEquals(this.mainInfo, info)) {
            return;
        }
        this.mainInfo = info;
        // A null info is saved as an empty array, which the constructor's length check reads back
        // as absent.
        ResponseCache.getInstance().saveAsync("main_info_cache", this.mainInfo == null ? new byte[0] : MessageNano.toByteArray(this.mainInfo));
        synchronized (this) {
            if (info != null) {
                GiftPayChecker.applyLanguageInfos(info.languageInfos);
            }
            try {
                // The try block wraps the whole loop, so a listener that throws stops the later
                // listeners from hearing this change.
                for (MainInfoListener listener : mainInfoListeners) {
                    listener.onChange(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 同步 ip 信息至 webrtc
        XMPPCallManager.shared().setClientIP(this.mainInfo == null ? null : this.mainInfo.serverMessage);
        // Each of the four monitor settings is written with its own edit and apply.
        if (info != null && info.autoReport != null) {	//自动上报首帧率
            ConfigurationStore.getInstance().preferences.edit().putString("main_monitor_status", info.autoReport.enabled ? "on" : "off").apply();
            ConfigurationStore.getInstance().preferences.edit().putInt("main_monitor_interval", info.autoReport.interval).apply();
            ConfigurationStore.getInstance().preferences.edit().putInt("main_monitor_quality", info.autoReport.quality).apply();
            ConfigurationStore.getInstance().preferences.edit().putInt("main_monitor_firstframe", info.autoReport.firstFrame).apply();
        }
    }

    /**
     * Equal messages, including two nulls, end here with no cache write and no listener call.
     */
    public final void applyUserInfo(VCProto$UserInfo info) {
        if (MessageNano.messageNanoEquals(this.userInfo, info)) {
            return;
        }

        // Runs before the field is replaced, so it compares the new info against the held one.
        notifyBlockChange(info);
        this.userInfo = info;
        // Null is saved as an empty array. The constructor still merges that into a default user
        // info, because it checks only for null.
        ResponseCache.getInstance().saveAsync("user_info_cache", this.userInfo == null ? new byte[0] : MessageNano.toByteArray(this.userInfo));
        synchronized (this) {
            for (UserInfoListener listener : userInfoListeners) {
                listener.onUserInfoChanged(info);
            }
        }
    }

    /**
     * Unlike the other apply methods, this has no equality check, so profile listeners are
     * notified on every call, even for the same profile.
     */
    public final void applyUserProfile(final com.lanreto.livechat.model.UserProfile profile) {
        this.userProfile = profile;
        synchronized (this) {
            try {
                for (ProfileListener listener : profileListeners) {
                    // A listener that throws ends the loop for the remaining listeners.
                    listener.onChange(profile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Order matters: the user, main and account info are cleared through their apply methods so
     * their listeners fire, and the main info reset also sets forReview to true. The logout
     * listeners run last, under the lock.
     */
    public final void clearSession() {
        applyUserInfo(null);
        UnitPriceManager.getInstance().prices.clear();
        applyMainInfo(null);
        // A null account info does not rewrite "is_vip_user", so isVipUser then returns the last
        // stored flag.
        applyAccountInfo(null);
        // Resets the currency cache so the next user triggers a fresh channel request.
        CurrentUserCache currencyCache = CurrentUserCache.getInstance();
        currencyCache.response = null;
        currencyCache.userId = null;
        currencyCache.timestamp = 0L;
        synchronized (this) {
            started.set(false);
            for (LogoutListener listener : logoutListeners) {
                listener.onLogout();
            }
        }
    }

    /**
     * Equal messages, or two nulls, return before anything is written or notified.
     */
    public final void applyAccountInfo(VCProto$AccountInfo info) {
        if (MessageNano.messageNanoEquals(this.accountInfo, info))
            return;

        // The vip flag is stored only when userAccount exists, which keeps isVipUser's fallback in
        // line with the last real account.
        if (info != null && info.userAccount != null) {
            ConfigurationStore.getInstance().putBoolean2("is_vip_user", info.userAccount.isActive);
        }
        this.accountInfo = info;
        synchronized (this) {
            for (AccountInfoListener listener : accountListeners) {
                listener.onChange(accountInfo);
            }
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads from both constructing one.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the text between the first '_' and the first '@'. For "user_12345@host", first is 5
     * and last is 10, giving "12345". A missing '_', or an '@' that comes before it, gives "".
     */
    public static String extractUserId(String jid) {
        if (jid != null) {
            int first = jid.indexOf("_") + 1, last = jid.indexOf("@");
            if (first > 0 && last > first) {
                return jid.substring(first, last);
            }
        }
        return "";
    }

    public static String getUserAvatar(User user) {
        if (user == null) return null;
        String jid = user.getEntityID();
        return resolveAvatarUrl(user.getGender(), jid, user.getGoddnessUrl(), user.getAvatarURL());
    }

    public static String getProfileAvatar(com.lanreto.livechat.model.UserProfile profile) {
        if (profile == null) return null;
        String jid = profile.entityId;
        return resolveAvatarUrl(profile.gender, jid, profile.goddessUrl, profile.avatarUrl);
    }

    /**
     * The user's own jid always gets avatarUrl as given. When no user info is held, getSelfJid is
     * empty, so only an empty jid matches.
     */
    public static String resolveAvatarUrl(int gender, String jid, String goddessUrl, final String avatarUrl) {
        if (TextUtils.equals(jid, getSelfJid())) {
            return avatarUrl;
        }
        String resultUrl;
        if (UIHelper.isAnchor(jid)) {
            resultUrl = TextUtils.isEmpty(goddessUrl) || !(goddessUrl.startsWith("http://") || goddessUrl.startsWith("https://")) ? avatarUrl : goddessUrl;
        } else {
            // Only gender 2 picks the female list; every other value, including 0, picks the male
            // list.
            boolean isMale = gender != 2;
            List<String> allUrls;
            // Veego info lists are used only when both tags and names are non-empty, with tags for
            // male and names for female. Otherwise the bundled resource arrays are used.
            if (SessionManager.getInstance().getVeegoInfo() != null && SessionManager.getInstance().getVeegoInfo().tags != null
                    && SessionManager.getInstance().getVeegoInfo().tags.length > 0 && SessionManager.getInstance().getVeegoInfo().names != null
                    && SessionManager.getInstance().getVeegoInfo().names.length > 0) {

                allUrls = Arrays.asList(isMale && SessionManager.getInstance().getVeegoInfo() != null ? SessionManager.getInstance().getVeegoInfo().tags : SessionManager.getInstance().getVeegoInfo().names);
            } else {
                allUrls = Arrays.asList(MiApp.instance.getResources().getStringArray(isMale ? R.array.male_head_urls : R.array.female_head_urls));
            }
            // default avatar is chosen by the last digit of the user id, or at random
            final String extractUserID = extractUserId(jid);
            int index;
            // The assignment inside the condition sets index, so the empty branch keeps it. For
            // user id "12347" the last char '7' gives index 7. A non-digit last char or an empty
            // id falls through to the random pick.
            if (extractUserID.length() > 0 && (index = extractUserID.charAt(extractUserID.length() - 1) - '0') >= 0 && index <= 9) {

            } else {
                // Random pick from RandomUtil.nextInt(0, 10) when no trailing digit is available.
                index = RandomUtil.nextInt(0, 10);
            }
            // A list with no entry at index yields null rather than an exception.
            if (allUrls.size() > index) {
                resultUrl = allUrls.get(index);
            } else {
                resultUrl = null;
            }
        }
        return resultUrl;
    }

    /**
     * A held main info with statusCode 1 goes to callback on the calling thread. Anything else
     * triggers a fetch, and callback then runs when the response arrives.
     */
    public final void getMainInfoAsync(final Callback<VCProto$MainInfoResponse> callback) {
        final VCProto$MainInfoResponse main = getMainInfo();
        if (main == null || main.statusCode != 1) {
            fetchMainInfo(callback);
        } else {
            callback.onResult(main);
        }
    }

    /**
     * Only a result with statusCode 1 is applied, together with its account and component info.
     * Other results leave the held state as it was but still reach callback.
     */
    public static void handleMainInfo(final SessionManager inst, final VCProto$MainInfoResponse result, final Callback<VCProto$MainInfoResponse> callback) {
        if (result != null && result.statusCode == 1) {
            inst.applyMainInfo(result);
            inst.applyAccountInfo(result.accountInfo);
            saveComponentInfo(result.componentInfo);
        }
        // refresh
        inst.handler.removeCallbacks(inst.refreshTask);
        // The server's serverVersion is used as the poll interval in minutes when positive. For
        // example, 30 gives 1,800,000 ms; otherwise the interval is 120 minutes.
        long pollMinutes = 120L;
        if (inst.mainInfo != null && inst.mainInfo.serverVersion > 0) {
            pollMinutes = inst.mainInfo.serverVersion;
        }
        inst.handler.postDelayed(inst.refreshTask, TimeUnit.MINUTES.toMillis(pollMinutes));

        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Starts two independent requests: main info, which drives applying and polling, and veego
     * info, which only updates veegoInfo and its cache.
     */
    public final void fetchMainInfo(final Callback<VCProto$MainInfoResponse> callback) {
        int defaultType = RequestFactory.DEFAULT_TYPE;
        // ErrorConsumer has a callback field of its own, which would hide the parameter below.
        final Callback<VCProto$MainInfoResponse> mainInfoCallback = callback;
        RequestHelper.subscribe(
                RemoteRequests.fetchWith("main_info", new MainInfoMapper()), new Consumer<Object>() {

                    @Override
                    public final void accept(Object o) throws Exception {
                        VCProto$MainInfoResponse result = (VCProto$MainInfoResponse) o;
                        MaterialCache materialCache = MaterialCache.getInstance();
                        VCProto$MainInfoResponse current = getMainInfo();
                        try {
                            // A material diff is run only when both the new and the held main info
                            // have statusCode 1, comparing the new categories with the old ones
                            // through MaterialDiffMapper on the material cache.
                            if (result != null && result.statusCode == 1 && current != null && current.statusCode == 1) {
                                VCProto$MaterialCategory[] newCategories = result.materialCategories;
                                VCProto$MaterialCategory[] oldCategories = current.materialCategories;
                                Observable materialSource = Observable.create(new k5.CachePathAndTabSteps(materialCache, 13));
                                MaterialDiffMapper diffMapper = new MaterialDiffMapper(materialCache, newCategories, oldCategories);
                                RequestHelper.subscribe(materialSource.map(diffMapper), new com.facebook.StreamFilters(14), new ErrorConsumer());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even if the diff setup threw, because that exception is caught
                        // above.
                        handleMainInfo(SessionManager.this, result, callback);
                    }
                }, new ErrorConsumer() {

                    @Override
                    public final void accept(final Throwable err) throws Exception {
                        // On failure the held main info is passed on, so callback still gets the
                        // cached value and the poll is rescheduled. Re-applying an equal message
                        // only rewrites the config keys before the equality check returns.
                        handleMainInfo(SessionManager.this, getMainInfo(), mainInfoCallback);
                    }
                });

        RequestHelper.subscribe(
                RemoteRequests.fetchWith("veegoInfo", new VeegoInfoMapper()), new Consumer<Object>() {

                    @Override
                    public final void accept(Object o) throws Exception {
                        VeegoProto$VeegoInfoResponse result = (VeegoProto$VeegoInfoResponse) o;
                        if (result != null) {
                            // Only status 1 responses replace veegoInfo and are persisted;
                            // anything else keeps the previous value.
                            if (result.status == 1) {
                                result.toString();
                                veegoInfo = result;
                                ResponseCache.getInstance().saveAsync("veego_info_cache", veegoInfo == null ? new byte[0] : MessageNano.toByteArray(veegoInfo));
                            }
                        }
                    }
                }, new ThrowableLogger()
        );
    }

    public final synchronized void removeMainInfoListener(MainInfoListener listener) {
        if (listener != null) {
            mainInfoListeners.remove(listener);
        }
    }

    /**
     * Reads the held field directly, with no rebuilt copy; false when no main info is held.
     */
    public static boolean isSearchEnabled() {
        return getInstance().mainInfo != null && getInstance().mainInfo.enableFeatureN;
    }

    public static boolean isFeatureMEnabled() {
        VCProto$MainInfoResponse mainInfo = getInstance().mainInfo;
        return mainInfo != null && mainInfo.enableFeatureM;
    }

    /**
     * Does nothing while no user info is held. Otherwise it asks for account info with the user's
     * own jid as a one-element targetJid array and the single mode action.
     */
    public final void loadTargetUser(final AccountInfoObserver callback) {
        if (userInfo == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.putValue(new String[]{userInfo.jid}, "targetJid");
        params.putValue(AppConstants.modeSingle, "action");
        RequestHelper.subscribe(RequestFactory.accountInfo(params), new TargetUserConsumer(this, callback), new TargetUserErrorHandler(callback));
    }

    public final void loadFreeCallInfo() {
        int defaultType = RequestFactory.DEFAULT_TYPE;
        // Subscribes on the io scheduler and delivers on the main thread; results and errors go to
        // the two handlers built here.
        RemoteRequests.fetchWith("free_call_info_v2", new FreeCallInfoMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new m0.AnchorPageCallbacks(this, 27), new StreamSources(28), Functions.EMPTY_ACTION);
    }

    public final void notifyBlockChange(VCProto$UserInfo newInfo) {
        // Reads the userInfo field directly; nothing is notified while it is still null.
        if (newInfo != null && userInfo != null && newInfo.gender != userInfo.gender) {
            synchronized (this) {
                for (StatusListener listener : statusListeners) {
                    listener.onStatusChange();
                }
            }
        }
    }

    /**
     * Empty string when no user info or jid is held.
     */
    public static String getSelfJid() {
        // Goes through getUserInfo, so it reads a rebuilt instance rather than the field.
        VCProto$UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return "";
        }
        final String jid = userInfo.jid;
        return jid == null ? "" : jid;
    }

    public static boolean isAnchorId(String userId) {
        // A case-sensitive prefix test; null gives false.
        return userId != null && userId.startsWith("anchor");
    }

    /**
     * True only when main info is held and its blockInfo says blocked.
     */
    public static boolean isBlocked() {
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        VCProto$BlockInfo blockInfo = mainInfo == null ? null : mainInfo.blockInfo;
        return blockInfo != null && blockInfo.blocked;
    }

    /**
     * Serializes value and merges it into defaultValue, giving a separate instance. A null value
     * returns null, and if serializing fails the original value is returned.
     */
    public static MessageNano mergeMessage(ParcelableMessageNano defaultValue, ParcelableMessageNano value) {
        if (value != null) {
            try {
                return MessageNano.mergeFrom(defaultValue, MessageNano.toByteArray(value));
            } catch (IOException exp) {
                exp.printStackTrace();
            }
        }
        return value;
    }

    public static boolean isSight() {
        return ConfigurationStore.getInstance().readBoolean("is_sight");
    }

    /**
     * Created on first use, then refreshed from main info's common config on every call. Without
     * main info or common config, the previous values are kept.
     */
    public final LanguageDialogState getLanguageConfig() {
        if (languageConfig == null) {
            languageConfig = new LanguageDialogState();
        }
        final VCProto$MainInfoResponse mainInfo = this.mainInfo;
        if (mainInfo != null) {
            final VCProto$CommonConfig commonConfig = mainInfo.commonConfig;
            if (commonConfig != null) {
                final VCProto$UserLanguagePageConfig pageConfig = commonConfig.languagePageConfig;
                if (pageConfig != null) {
                    LanguageDialogState languageConfig = this.languageConfig;
                    languageConfig.pageIndex = pageConfig.pageIndex;
                    // The dialog's pageSize is taken from the server's pageCount.
                    languageConfig.pageSize = pageConfig.pageCount;
                }
                // Set whenever commonConfig exists, even when it has no language page config.
                languageConfig.loading = commonConfig.languageLoading;
            }
        }
        return this.languageConfig;
    }

    public final VCProto$MainInfoResponse getMainInfo() {
        // Callers get an instance rebuilt from serialized bytes, separate from the held field.
        return (VCProto$MainInfoResponse) mergeMessage(new VCProto$MainInfoResponse(), mainInfo);
    }

    /**
     * Returns "" when there is no main info or no work info.
     */
    public final String getWorkInfoTitle() {
        final VCProto$MainInfoResponse mainInfo = this.mainInfo;
        VCProto$WorkInfo workInfo = null;
        if (mainInfo != null) {
            workInfo = mainInfo.workInfo;
        }
        if (workInfo != null) {
            return workInfo.description;
        }
        return "";
    }

    public final VCProto$UserInfo getUserInfo() {
        return (VCProto$UserInfo) mergeMessage(new VCProto$UserInfo(), userInfo);
    }

    public final VeegoProto$VeegoInfoResponse getVeegoInfo() {
        return (VeegoProto$VeegoInfoResponse) mergeMessage(new VeegoProto$VeegoInfoResponse(), veegoInfo);
    }

    public final synchronized void removeUserInfoListener(UserInfoListener listener) {
        if (listener != null) {
            userInfoListeners.remove(listener);
        }
    }

    /**
     * False until cachedForReview is set to true.
     */
    public final boolean isForReview() {
        return cachedForReview != null && cachedForReview;
    }

    /**
     * Checks userAccount.isVip, while isVipUser checks isActive; these are two different flags.
     */
    public final boolean isAccountVip() {
        VCProto$AccountInfo accountInfo = getAccountInfo();
        if (accountInfo == null) {
            return false;
        }
        return accountInfo.userAccount != null && accountInfo.userAccount.isVip;
    }

    public final VCProto$AccountInfo getAccountInfo() {
        // Returns null when no account info is held, because mergeMessage passes null through.
        return (VCProto$AccountInfo) SessionManager.mergeMessage(new VCProto$AccountInfo(), this.accountInfo);
    }

    /** Whether the user was asked this session to turn notifications on (LikeDialog sets it). */
    public final NotificationState notificationState = new NotificationState();

    public static final class NotificationState {
        public boolean asked;
    }

    /**
     * The main-info switch for the chat's auto story tip. Which of main info's flags it is, is not
     * known: enableFeatureL (tag 73), one that nothing else reads, is taken.
     */
    public static boolean isMainFlagZ() {
        VCProto$MainInfoResponse mainInfo = getInstance().mainInfo;
        return mainInfo != null && mainInfo.enableFeatureL;
    }

    /** The OnCam card counts (FaceLayout bumps finishedCount while enabled). */
    public final MatchStats matchStats = new MatchStats();

    public final MatchStats getMatchStats() {
        return matchStats;
    }

    public static final class MatchStats {
        public boolean enabled;
        public int finishedCount;
    }
}
