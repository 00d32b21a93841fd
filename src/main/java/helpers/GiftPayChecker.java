/*
 * Static view helpers, each guarding or routing one small task: Glide loads into image views with
 * a default placeholder and an optional crop, and into bitmap targets with an optional dp size.
 * The rest bind text and hide the view when it is empty, close streams quietly, rebuild the shared
 * language tabs from server infos, check a balance against a gift and label call sources. Many
 * methods only forward to one implementation, so changing that implementation changes every alias.
 * The tabs array is replaced whole on each update and never edited in place.
 */
package helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.Closeable;
import java.util.ArrayList;

import account.AccountHelper;
import app.shop.catalog.PropItem;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LanguageInfo;
import com.lanreto.livechat.module.home.tab.TabInfo;

import java.util.Locale;

/**
 * The app's shared view helpers: image loading into views and bitmap targets, text setting, quiet
 * closing, the language tabs the server sent, gift affordability and call source labels.
 */
public final class GiftPayChecker {
    /** Options shared by the video history rows (set by the first row that needs them). */
    public static RequestOptions requestOptions;
    /** The language tabs of the last login or main info. */
    public static TabInfo[] tabs = new TabInfo[0];


    // ---- options

    public static RequestOptions placeholder(int resId) {
        // The same drawable serves for loading and for failure, and each call builds new options,
        // so callers can add transforms without changing anyone else's.
        return new RequestOptions().placeholder(resId).error(resId);
    }

    /** The avatar placeholder options. */
    public static RequestOptions imageOptions() {
        // Url loads, avatars and the null-options fallback all use this default placeholder.
        return placeholder(R.drawable.ic_default);
    }

    /**
     * Returns new options on each call; it neither reads nor sets the static requestOptions field.
     */
    public static RequestOptions requestOptions() {
        return imageOptions();
    }

    // ---- into views

    public static void loadImage(ImageView view, String url) {
        // A null view is ignored, so callers need not check a view that may not be bound yet.
        if (view == null) {
            return;
        }
        // Glide.with(view) ties the request to the lifecycle of the view's host, and into(view)
        // replaces any earlier request on the same view.
        Glide.with(view).load(url).apply(imageOptions()).into(view);
    }

    public static void loadImage(ImageView view, Bitmap bitmap) {
        if (view == null) {
            return;
        }
        // Loads with Glide's defaults; no placeholder or error image is applied.
        Glide.with(view).load(bitmap).into(view);
    }

    public static void loadImage(ImageView view, RequestOptions options, String url) {
        if (view == null) {
            return;
        }
        // Null options fall back to the default avatar placeholder.
        Glide.with(view).load(url).apply(options != null ? options : imageOptions()).into(view);
    }

    public static void loadImageInto(ImageView view, String url) {
        loadImage(view, url);
    }

    /** A round avatar. */
    public static void loadAvatar(ImageView view, String url) {
        if (view == null) {
            return;
        }
        // The crop goes onto a fresh options object from imageOptions, so other default loads stay
        // uncropped.
        Glide.with(view).load(url).apply(imageOptions().transform(new CircleCrop())).into(view);
    }

    /** Corners rounded by the given radius in pixels. */
    public static void loadRoundedImage(ImageView view, String url, int radius) {
        if (view == null) {
            return;
        }
        // The radius is clamped to at least 1 px, so 0 or -4 become 1; Glide's RoundedCorners
        // rejects a radius that is not positive.
        Glide.with(view).load(url).apply(imageOptions().transform(new RoundedCorners(Math.max(1, radius)))).into(view);
    }

    /** A wide image (banner or album) with the anchor placeholder. */
    public static void loadBannerImage(ImageView view, String url) {
        if (view == null) {
            return;
        }
        // Uses the anchor placeholder for both loading and failure instead of the avatar one.
        Glide.with(view).load(url).apply(placeholder(R.drawable.bg_anchor_default)).into(view);
    }

    public static void loadPlaceholderImage(ImageView view, String url) {
        loadBannerImage(view, url);
    }

    // ---- into bitmap targets

    public static void loadBitmap(Context context, String url, Target<Bitmap> target) {
        // Unlike the view loaders nothing is checked for null, and the target receives the bitmap
        // itself.
        Glide.with(context).asBitmap().load(url).into(target);
    }

    /** The bitmap scaled to size dp square. */
    public static void loadBitmap(Context context, String url, int sizeDp, Target<Bitmap> target) {
        // Converts dp to pixels with the display density and truncates; for example 48 dp at
        // density 2.75 gives 132 px.
        int px = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        // override makes Glide decode to a px by px box instead of the target's own size.
        Glide.with(context).asBitmap().load(url).apply(new RequestOptions().override(px, px)).into(target);
    }

    public static void loadBitmapWithSize(Context context, String url, int sizeDp, Target<Bitmap> target) {
        loadBitmap(context, url, sizeDp, target);
    }

    /**
     * Forwards to the sized bitmap load; no circle crop is applied.
     */
    public static void loadAvatar(Context context, String url, int sizeDp, Target<Bitmap> target) {
        loadBitmap(context, url, sizeDp, target);
    }

    public static void loadImage(Context context, String url, Target<Bitmap> target) {
        loadBitmap(context, url, target);
    }

    public static void loadInfo(Context context, String url, Target<Bitmap> target) {
        loadBitmap(context, url, target);
    }

    // ---- text

    /** Sets the text; empty text hides the view. */
    public static void setText(TextView view, String text) {
        if (view == null) {
            return;
        }
        // TextUtils.isEmpty treats null as empty, so null and "" both hide the view, and later
        // non-empty text shows it again.
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Shows the text in the view when it is a text view. */
    public static void bindView(View view, String text) {
        // instanceof is false for null, so a null or non-text view is left alone.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public static void setLabel(View view, String text) {
        bindView(view, text);
    }

    // ---- io

    /** Closes each non-null closeable, ignoring failures. */
    public static void closeQuietly(Closeable... closeables) {
        // Each closeable is closed in its own try, so one failing close does not stop the rest.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                    // Closing is best effort.
                }
            }
        }
    }

    // ---- languages

    /** Keeps the language tabs the server sent: one per language, titled in the device language. */
    public static synchronized void applyLanguageInfos(VCProto$LanguageInfo[] infos) {
        // A fresh list is built and published only at the end, so readers of tabs never see a
        // half-filled array.
        ArrayList<TabInfo> list = new ArrayList<>();
        if (infos != null) {
            for (VCProto$LanguageInfo info : infos) {
                // Null entries and entries without a language code are skipped.
                if (info != null && !TextUtils.isEmpty(info.languageCode)) {
                    // The title is the language's name in the device's default locale; for example
                    // code "fr" reads "French" on an English device.
                    String title = new Locale(info.languageCode).getDisplayLanguage();
                    // When Locale cannot name the code, the code itself becomes the title.
                    list.add(new TabInfo(info.languageCode, TextUtils.isEmpty(title) ? info.languageCode : title));
                }
            }
        }
        // A null or fully skipped input leaves an empty array, never null.
        tabs = list.toArray(new TabInfo[0]);
    }

    public static void applyLanguages(VCProto$LanguageInfo[] infos) {
        applyLanguageInfos(infos);
    }

    public static void updateLanguages(VCProto$LanguageInfo[] infos) {
        applyLanguageInfos(infos);
    }

    // ---- gifts

    /** Whether the balance covers the gift's price. */
    public static boolean canAfford(PropItem item, Context context) {
        // A null item or prop reads as not affordable; a balance equal to prop.type is enough.
        return item != null && item.prop != null && AccountHelper.getBalance() >= item.prop.type;
    }

    // ---- call sources

    /** The call's source as the video history records it; none reads as "unknown". */
    public static String toSourceLabel(String source) {
        // Both null and "" become "unknown"; any other source passes through unchanged.
        return TextUtils.isEmpty(source) ? "unknown" : source;
    }

    public static String convertSource(String source) {
        return toSourceLabel(source);
    }

    public static String mapSource(String source) {
        return toSourceLabel(source);
    }

    public static String normalizeSource(String source) {
        return toSourceLabel(source);
    }

    // ---- stickers

    /**
     * A sticker tapped for sending: its picture is fetched into Glide's cache, so the sent bubble
     * shows it at once (what the tap did before sending is not known: this is a guess).
     */
    public static void bindAnim(app.shop.catalog.MaterialItem item) {
        // Nothing is fetched when there is no material or no url.
        if (item == null || item.material == null || TextUtils.isEmpty(item.material.url)) {
            return;
        }
        // Uses the application instance, so the preload is not tied to any screen and is not
        // cancelled when one closes.
        Glide.with(com.lanreto.livechat.MiApp.instance).load(item.material.url).preload();
    }
}
