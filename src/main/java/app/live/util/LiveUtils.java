/*
 * Gathers static helpers for live-chat screens. The prop and material lookups treat main info
 * whose statusCode isn't 1 as empty. getAllProps flattens the session's prop categories, and the
 * finders, fillGiftInfo and fillPropDetails each rebuild and scan that list. Other helpers check
 * account level and verification, resolve a call's source, drive the shared SoundPlayer for the
 * ringtone, load avatars, build purchase event parameters and dispose subscriptions.
 */
package app.live.util;

import beauty.ConfigResult;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserAccount;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreCallback;
import com.lanreto.livechat.module.live.view.AbsWidgetView;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import com.lanreto.livechat.utility.AnimationHelper;
import com.lanreto.livechat.utility.Callback;
import com.lanreto.livechat.utility.SoundPlayer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

import account.AccountHelper;
import account.SessionManager;
import analytics.EventLogger;
import androidx.appcompat.widget.EventParamHelpers;
import androidx.collection.ArrayMap;
import gift.GiftDemandInfo;
import app.message.ChatMessageInfo;
import app.message.TranslatableMessage;
import gift.GiftUtils;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.remote.ShareInfoMapper;
import app.remote.RequestHelper;

public final class LiveUtils {
    /**
     * Created on the first getMainHandler call and bound to the main looper; later calls reuse it.
     */
    public static Handler mainHandler;

    // Copies the matching prop's details onto the message
    public static TranslatableMessage fillGiftInfo(TranslatableMessage message) {
        // A null message is returned as is, so callers can pass a message straight through.
        if (message == null) {
            return message;
        }
        for (VCProto$VPBProp prop : (ArrayList<VCProto$VPBProp>) getAllProps()) {
            // The gift message keeps the prop id in text, its picture in subtitle (as the gift
            // card loads it), the animation resource in title and the price in count.
            if (TextUtils.equals(message.text, prop.name)) {
                message.subtitle = prop.thumbnail;
                message.title = GiftUtils.getGiftResource(prop);
                message.count = prop.type;
                // Only the first prop with a matching name is used, and count receives the prop's
                // type field; with no match, the message comes back unchanged.
                break;
            }
        }
        return message;
    }

    // Logs the attribution event and reports it to the server
    public static void uploadAttribution(String targetJid, String root, String source) {
        // The analytics event keys the target as target_jid, while the request sends the same
        // value as anchorJid.
        ArrayMap params = EventParamHelpers.twoEntries("target_jid", targetJid, "root", root);
        params.put("source", source);
        EventLogger.sendEvent("event_upload_root", params);
        int defaultType = RequestFactory.DEFAULT_TYPE;
        RequestParams requestParams = new RequestParams();
        // putValue takes the value first and the key second.
        requestParams.putValue(targetJid, "anchorJid");
        requestParams.putValue(root, "root");
        requestParams.putValue(source, "source");
        RequestHelper.subscribe(RemoteRequests.fetchWith("attribution_info", new ShareInfoMapper(requestParams, 0)),
                new com.facebook.StreamFilters(23), new com.facebook.StreamErrorHandlers(17));
    }

    /**
     * Only flag 1 needs a check, which passes when the session's account info holds an active user
     * account; any other flag, such as 0, returns true without looking at the account.
     */
    public static boolean checkVerifiedAccount(int flag) {
        if (flag == 1) {
            VCProto$AccountInfo accountInfo = SessionManager.getInstance().getAccountInfo();
            boolean verified = accountInfo != null &&
                    accountInfo.userAccount != null &&
                    accountInfo.userAccount.isActive;
            if (!verified) {
                return false;
            }
        }
        return true;
    }

    // Keeps only the categories that contain visible props
    public static ArrayList filterPropCategories(VCProto$MainInfoResponse effectType) {
        // Returns a new list, but rewrites each kept category's props array in place, so the
        // response passed in is changed as well. An argument that is null, or has a statusCode
        // other than 1, yields an empty list.
        ArrayList<VCProto$PropCategory> categories = new ArrayList<VCProto$PropCategory>();
        
        if (effectType != null && effectType.statusCode == 1) {
            if (effectType.propCategories != null && effectType.propCategories.length > 0) {
                for (VCProto$PropCategory category : effectType.propCategories) {
                    if (category != null)
                        categories.add(category);
                }
            }
        }

        Iterator<VCProto$PropCategory> iterator = categories.iterator();

        while (iterator.hasNext()) {
            VCProto$PropCategory category = iterator.next();
            // Example: props [visible A, hidden B, null] become [A]; a category with no visible
            // prop, or with no props at all, is removed from the result.
            if (category != null && category.props != null && category.props.length > 0) {
                ArrayList<VCProto$VPBProp> arrayList = new ArrayList<VCProto$VPBProp>();
                for (VCProto$VPBProp prop : category.props) {
                    if (prop != null && prop.visible)
                        arrayList.add(prop);
                }

                if (arrayList.size() > 0) {
                    category.props = arrayList.toArray(
                            new VCProto$VPBProp[arrayList.size()]);
                } else {
                    iterator.remove();
                }
            } else {
                iterator.remove();
            }
        }
        return categories;
    }

    // Gift description
    public static String getPropDesc(VCProto$VPBProp prop) {
        // The demand's description is used only when its value is non-null and the prop is the
        // demanded gift; otherwise the default string resource is returned. If the demand has no
        // description, a selected prop gets the empty string.
        String value = "";
        GiftDemandInfo giftDescHolder = RequestHelper.giftDemand;

        if (giftDescHolder != null && giftDescHolder.demand != null && giftDescHolder.demand.getDescription() != null) {
            value = giftDescHolder.demand.getDescription().value;
        }

        if (value != null && isPropSelected(prop)) {
            return value;
        }

        return MiApp.instance.getString(R.string.gift_demand_desc);
    }

    public static String getCallSource(Call target) {
        // A missing call or an empty source falls back to app_receiver.
        return target != null && !TextUtils.isEmpty(target.getSource()) ?
                target.getSource() : "app_receiver";
    }

    public static String getCallSourceById(String str) {
        Call target = null;
        // A lookup that throws is printed and treated as no call, which gives the same fallback.
        try {
            target = XMPPCallManager.shared().getCallById(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getCallSource(target);
    }

    /**
     * startTimeMillis must come from SystemClock.elapsedRealtime. Partial seconds round up: 2500
     * ms elapsed gives ceil(2.5) = 3. A start of 0 or less gives 0, and a clock reading before the
     * start is clamped to 0.
     */
    public static long getElapsedSeconds(long startTimeMillis) {
        return (long) Math.ceil(
                (startTimeMillis > 0 ? Math.max(
                        0L, SystemClock.elapsedRealtime() - startTimeMillis
                ) : 0L) / 1000.0f
        );
    }

    /**
     * Matches the message content against prop names and returns the first match, or null.
     */
    public static VCProto$VPBProp findPropByItem(ChatMessageInfo target) {

        if (target == null) {
            return null;
        }

        ArrayList<VCProto$VPBProp> props = getAllProps();

        for (VCProto$VPBProp prop : props) {
            if (TextUtils.equals(target.content, prop.name)) {
                return prop;
            }
        }

        return null;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        return mainHandler;
    }

    /**
     * Keeps the material categories whose sortOrder equals the config's type. configResult is read
     * for each non-null category, so it must be non-null whenever such categories exist.
     */
    public static ArrayList getMaterialsByType(ConfigResult configResult) {
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        ArrayList<VCProto$MaterialCategory> categories = new ArrayList<VCProto$MaterialCategory>();
        if (mainInfo != null && mainInfo.statusCode == 1 && mainInfo.materialCategories != null && mainInfo.materialCategories.length > 0) {
            for (VCProto$MaterialCategory category : mainInfo.materialCategories) {
                if (category != null && category.sortOrder == configResult.getType())
                    categories.add(category);
            }
        }
        return categories;
    }

    /**
     * Example: 1_500_000 microseconds gives 1.5 seconds.
     */
    public static double microsToSeconds(long micros) {
        return (double) micros / 1_000_000.0;
    }

    /**
     * Linear scan by name; TextUtils.equals lets a null name match only a prop whose name is also
     * null.
     */
    public static VCProto$VPBProp findPropById(String name) {
        ArrayList<VCProto$VPBProp> props = getAllProps();

        for (int i = 0; i < props.size(); i++) {
            if (TextUtils.equals(name, props.get(i).name)) {
                return props.get(i);
            }
        }

        return null;
    }

    // Collects the props of all categories
    public static ArrayList getAllProps() {
        ArrayList<VCProto$VPBProp> props = new ArrayList<VCProto$VPBProp>();
        VCProto$MainInfoResponse response = SessionManager.getInstance().getMainInfo();
        if (response != null && response.statusCode == 1 && response.propCategories != null) {
            for (VCProto$PropCategory category : response.propCategories) {
                if (category.props == null)
                    continue;

                for (VCProto$VPBProp prop : category.props) {
                    if (prop != null)
                        props.add(prop);
                }
            }
        }
        return props;
    }

    /**
     * Review mode unlocks every level; otherwise the balance check in hasReachedLevel decides.
     */
    public static boolean isLevelUnlocked(int n) {
        return SessionManager.getInstance().isForReview() || hasReachedLevel(n);
    }

    // Whether the prop is the currently demanded gift
    public static boolean isPropSelected(VCProto$VPBProp prop) {
        // Compares the prop's name with the demand's propId, so a prop counts as selected only
        // while a gift demand exists.
        GiftDemandInfo holder = RequestHelper.giftDemand;
        return holder != null && holder.demand != null && prop != null
                && TextUtils.equals(prop.name, holder.demand.propId);
    }

    /**
     * No main info means the feature is off.
     */
    public static boolean isFeatureEnabled() {
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        return mainInfo != null && mainInfo.featureEnabled;
    }

    /**
     * The balance must be non-negative and at least level: a balance of 50 passes level 50 but
     * fails level 100, and a negative balance fails even a negative level.
     */
    public static boolean hasReachedLevel(final int level) {
        AccountHelper.getInstance().getClass();
        if (AccountHelper.getBalance() >= 0L) {
            AccountHelper.getInstance().getClass();
            if (AccountHelper.getBalance() >= level) {
                return true;
            }
        }
        return false;
    }

    public static void loadAvatar(UserProfile user, RoundedImageView imageView) {
        // A null user or an empty avatar URL leaves the view as it was; otherwise Glide shows the
        // placeholder until the image loads.
        if (user != null) {
            String avatarUrl = SessionManager.getProfileAvatar(user);

            if (!TextUtils.isEmpty(avatarUrl))
                ((RequestBuilder) Glide.with(imageView)
                        .load(avatarUrl)
                        .placeholder(R.drawable.ic_empty_conversation))
                        .into(imageView);
        }
    }

    /**
     * Every view's hideView runs, with no early exit, and the result is true if any call returned
     * true. For results false, true, false, all three views are still asked and true is returned.
     * No views gives false.
     */
    public static boolean hideViews(final boolean isVisible, final Callback<Boolean> finishListener, final AbsWidgetView... views) {
        if (views.length > 0) {
            boolean b = false;
            for (final AbsWidgetView view : views) {
                if (view.hideView(finishListener, isVisible)) {
                    b = true;
                }
            }
            return b;
        } else {
            return false;
        }
    }

    // Plays the incoming call sound in a loop
    public static void playRingtone() {
        // Creates the shared SoundPlayer under a class lock if none exists yet.
        if (SoundPlayer.instance == null) {
            synchronized (SoundPlayer.class) {
                if (SoundPlayer.instance == null) {
                    SoundPlayer.instance = new SoundPlayer();
                }
            }
        }

        SoundPlayer soundPlayer = SoundPlayer.instance;
        Uri ringtone = Uri.parse("android.resource://com.lanreto.live.chat/2131755018");
        // The existing listener is reused for all four callbacks of the new player.
        SoundPlayer.PlayerListener listener = soundPlayer.listener;
        // The previous player is released before a new one replaces it in the shared instance.
        soundPlayer.release();
        try {
            MediaPlayer player = soundPlayer.player = new MediaPlayer();
            soundPlayer.uri = ringtone;
            player.setDataSource(MiApp.instance, ringtone);
            soundPlayer.player.setLooping(true);
            soundPlayer.player.setOnCompletionListener(listener);
            soundPlayer.player.setOnErrorListener(listener);
            soundPlayer.player.setOnBufferingUpdateListener(listener);
            soundPlayer.player.setOnPreparedListener(listener);
            // prepareAsync returns at once, and preparation finishes later through the listener;
            // looping keeps the sound repeating until it is released.
            soundPlayer.player.prepareAsync();
        } catch (Exception e) {
            // Clearing both fields on failure keeps the shared player from pointing at a
            // half-built MediaPlayer.
            soundPlayer.player = null;
            soundPlayer.uri = null;
            e.printStackTrace();
        }
    }


    public static void notifyCoinStoreListener(CoinStoreCallback callback, boolean z) {
        if (callback != null)
            callback.onStateChanged(z);
    }

    /**
     * A null purchase gives an empty map. Only the first SKU is used, under both fb_iap_product_id
     * and sku, and the time and auto-renew flag are stored as strings.
     */
    public static HashMap buildPurchaseParams(Purchase purchase) {
        HashMap<String, String> params = new HashMap<String, String>();

        if (purchase != null) {
            ArrayList<String> skus = purchase.getSkus();
            if (!skus.isEmpty()) {
                params.put("fb_iap_product_id", skus.get(0));
                params.put("sku", skus.get(0));
            }

            params.put("orderId", purchase.getOrderId());
            params.put("fb_iap_purchase_token", purchase.getPurchaseToken());

            params.put("fb_iap_purchase_time", String.valueOf(purchase.getPurchaseTime()));
            params.put("fb_iap_subs_auto_renewing", String.valueOf(purchase.isAutoRenewing()));
            params.put("fb_iap_package_name", purchase.getPackageName());
        }

        return params;
    }

    /**
     * Entries that are already disposed are skipped, and an exception from one dispose is printed
     * without stopping the rest; a null or empty set does nothing.
     */
    public static void disposeAll(HashSet disposables) {
        if (disposables != null && disposables.size() > 0) {
            for (Disposable disp : (HashSet<Disposable>) disposables) {
                try {
                    if (!disp.isDisposed()) {
                        disp.dispose();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Checks run in order: a user with gender 1 is refused, then a null category, then a category
     * whose id is among the account's giftIds. Anything left is purchasable only if its count is
     * above 0. Example: giftIds [3, 7] refuses id 7, while id 5 with count 2 passes.
     */
    public static boolean isPurchasable(VCProto$MaterialCategory category) {
        VCProto$UserInfo user = SessionManager.getInstance().getUserInfo();
        boolean isMale = user != null && user.gender == 1;

        if (isMale) {
            return false;
        }

        if (category == null) {
            return false;
        }

        AccountHelper.getInstance().getClass();
        VCProto$UserAccount userAccount = AccountHelper.getUserAccount();

        if (userAccount != null && userAccount.giftIds != null && userAccount.giftIds.length > 0) {
            for (int id : userAccount.giftIds) {
                if (category.categoryId == id) {
                    return false;
                }
            }
            return category.count > 0;
        } else {
            return category.count > 0;
        }
    }

    /**
     * Creates the shared SoundPlayer if needed, so release always has an instance to act on.
     */
    public static void releaseRingtone() {
        if (SoundPlayer.instance == null) {
            synchronized (SoundPlayer.class) {
                if (SoundPlayer.instance == null) {
                    SoundPlayer.instance = new SoundPlayer();
                }
            }
        }

        SoundPlayer.instance.release();
    }

    /**
     * Alpha is set to 0 before the bitmap so the new image starts invisible. With bitmap2 present,
     * it is shown and fades to 1 over 300 ms; otherwise bitmap is shown and fades only to 0.5.
     */
    public static void fadeInImage(final ImageView imageView, final Bitmap bitmap, final Bitmap bitmap2) {
        imageView.setAlpha(0.0f);
        imageView.setImageBitmap((bitmap2 != null) ? bitmap2 : bitmap);

        AnimationHelper.alphaAnimator(imageView, 300, new LinearInterpolator(),
                0.0f, (bitmap2 == null) ? 0.5f : 1.0f
        ).start();
    }

    /**
     * Fills a gift message from the prop its text names: the prop's description as its title and
     * the prop's picture as its subtitle (what the gift bubbles show).
     */
    public static TranslatableMessage fillPropDetails(TranslatableMessage message) {
        // Unlike fillGiftInfo, message must be non-null here; a text that names no prop leaves the
        // message unchanged.
        VCProto$VPBProp prop = findPropById(message.text);
        if (prop != null) {
            message.title = prop.description;
            message.subtitle = prop.thumbnail;
        }
        return message;
    }
}
