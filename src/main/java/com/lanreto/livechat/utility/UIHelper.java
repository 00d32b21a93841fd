/*
 * Static helpers for the app's Android UI: loading and shaping bitmaps (circle crop, blur,
 * rotation, copy), reading screen, status-bar, navigation-bar and keyboard sizes, and starting
 * camera, gallery, crop, store, mail and browser intents. They also style TabLayout and ViewPager
 * through reflection, run one-shot view-tree callbacks, and keep a friend-id list stored as one
 * comma-delimited string in ConfigurationStore. Most methods stand alone. The shared state is the
 * cached screen heights, the keyboard height and friend list in ConfigurationStore, and the
 * request codes 16 to 19 and 6709 that an activity's result handler must match. Many helpers catch
 * and log failures and return a default such as null, 0 or an empty string instead of throwing.
 */
package com.lanreto.livechat.utility;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import co.weldania.core.dao.User;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorItem;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.ui.widgets.BackPressHandler;
import com.lanreto.livechat.ui.widgets.DurationScroller;
import com.lanreto.livechat.ui.widgets.SpeedyLinearLayoutManager;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import auth.AuthManager;
import fragment.RootAware;
import cache.RemoteSourceCache;
import app.config2.ConfigurationStore;
import com.soundcloud.android.crop.Crop;
import app.databinding.TitleItemBinding;
import friend.FriendManager;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import app.remote.ErrorConsumer;
import helpers.GiftPayChecker;
import app.remote.RequestHelper;
import imaging.BlurUtil;
import app.live.util.LiveUtils;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import account.SessionManager;
import account.UnitPriceManager;
import io.reactivex.ObservableSource;
import operators.ObservableSubscriber;
import webview.Destroyable;

/**
 * All members are static, and the only mutable state is the screenHeightReal cache used by
 * getScreenRealHeight.
 */
public class UIHelper implements EscapeProguard {
    /**
     * resourceIdToUri joins this prefix, the package name and FOREWARD_SLASH to build a resource
     * uri.
     */
    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final int DURATION_2000 = 2000;
    public static final String FOREWARD_SLASH = "/";
    private static final String GUIDE_ID_CAMERA = "guide_camera";
    private static final String GUIDE_ID_MUSIC = "guide_music";
    private static final String GUIDE_ID_SLIDE = "guide_slide";
    /**
     * ensureKeyboardHeight compares its source argument to SOURCE_VIDEO_INPUT to pick the larger
     * floor; any other value, SOURCE_DEFAULT included, gets the smaller one.
     */
    public static final String SOURCE_DEFAULT = "default";
    public static final String SOURCE_VIDEO_INPUT = "video_input";
    /**
     * Display-metrics height read once when the class loads, so MiApp.instance must already exist
     * the first time UIHelper is used; being final, it is not updated later, for example after
     * rotation.
     */
    private static final int screenHeightDeprecated = getScreenHeightDeprecated();

    /**
     * Cache for getScreenRealHeight, 0 until the first successful read.
     */
    private static int screenHeightReal = 0;

    /**
     * Resolves the jid to a user, loads that user's avatar at size by size, crops it to a circle
     * and hands it to callback. A short jid, a missing user or avatar, or a failed load makes it
     * crop the placeholder resource instead. With no usable placeholder the result is null, and
     * callback may itself be null.
     */
    public static void loadCircleAvatarFromJid(final String jid, final int size, final int placeholderResId, final Callback<Bitmap> callback) {
        final Callback<Bitmap> avatarCallback = callback;
        ObservableSource source = Observable.just(jid);
        Function mapper = new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                String userJid = (String) o;
                // A jid needs at least two characters to be looked up; shorter or empty ones go
                // straight to the placeholder.
                if (!TextUtils.isEmpty(userJid) && userJid.length() > 1) {
                    try {
                        User user = AuthManager.getInstance().loadUserFromJid(userJid);
                        if (user != null) {
                            String userAvatar = SessionManager.getUserAvatar(user);
                            if (!TextUtils.isEmpty(userAvatar)) {
                                // Hardware bitmaps are turned off because getCroppedBitmap draws
                                // the result onto a software Canvas, which cannot read a hardware
                                // bitmap.
                                FutureTarget<Bitmap> target = Glide.with(MiApp.instance).asBitmap().load(userAvatar)
                                        .apply(new RequestOptions().set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE))
                                        .submit(size, size);
                                // target.get() blocks until Glide finishes, so this mapper must
                                // run off the main thread; a failed load throws here, is caught
                                // below and falls through to the placeholder.
                                return UIHelper.getCroppedBitmap(target.get(), size);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Placeholder ids of 0 or less are skipped; decode or crop failures,
                // OutOfMemoryError included, are swallowed and null is returned.
                if (placeholderResId > 0) {
                    try {
                        return UIHelper.getCroppedBitmap(BitmapFactory.decodeResource(MiApp.instance.getResources(), placeholderResId), size);
                    } catch (Throwable ignored) {

                    }
                }
                return null;
            }
        };
        RequestHelper.subscribe(new ObservableSubscriber<>(source, mapper), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Bitmap bitmap = (Bitmap) o;
                if (callback != null) {
                    callback.onResult(bitmap);
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors reach the callback as a null bitmap, the same as a missing avatar, so
                // callers cannot tell the two apart. ErrorConsumer's own callback field hides the
                // parameter in here, so the callback is read through its alias.
                if (avatarCallback != null) {
                    avatarCallback.onResult(null);
                }
            }
        });
    }

    /**
     * A non-empty local path wins over url. With no path, nothing is loaded unless both imageView
     * and url are set, and placeholder options come from GiftPayChecker.placeholder in both
     * branches.
     */
    public static void loadUrlOrPathImage(ImageView imageView, String url, String path, int placeholderResId) {
        if (TextUtils.isEmpty(path)) {
            if (imageView != null && !TextUtils.isEmpty(url)) {
                Glide.with(imageView).load(url).apply(GiftPayChecker.placeholder(placeholderResId)).into(imageView);
            }
        } else {
            Glide.with(imageView).load(Uri.fromFile(new File(path))).apply(GiftPayChecker.placeholder(placeholderResId)).into(imageView);
        }
    }

    /**
     * Stores a measured soft-keyboard height under message_soft_input_height. Zero or negative
     * heights are ignored, and the store is written only when the value differs from the saved
     * one.
     */
    public static void saveKeyboardHeight(int height) {
        if (height > 0) {
            ConfigurationStore instance = ConfigurationStore.getInstance();
            int readInt = instance.readInt("message_soft_input_height");
            if (readInt <= 0 || readInt != height) {
                ConfigurationStore.getInstance().putInt2(height, "message_soft_input_height");
            }
        }
    }

    /**
     * Returns the saved keyboard height, but no less than a floor of dpToPx(250), or dpToPx(288)
     * for SOURCE_VIDEO_INPUT. Example: with a saved 600 and a floor of 750 it returns 750; with a
     * saved 900 it returns 900.
     */
    public static int ensureKeyboardHeight(String source) {
        int readInt = ConfigurationStore.getInstance().readInt("message_soft_input_height");
        int dpToPx = DimensionUtils.dpToPx(250);
        if (TextUtils.equals(source, SOURCE_VIDEO_INPUT)) {
            dpToPx = DimensionUtils.dpToPx(288);
        }
        return readInt < dpToPx ? dpToPx : readInt;
    }

    /**
     * Sets the typeface of one tab's label found through getTextViewFromTab. Only indices 1 to
     * tabCount - 1 are handled, so index 0 and out-of-range indices leave every tab unchanged.
     */
    public static void initTabStyle(TabLayout tabLayout, int index, Typeface typeface) {
        int tabCount = tabLayout.getTabCount();
        if (index > 0 && index < tabCount) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(index);
            if (tabAt != null) {
                TextView textViewFromTab = getTextViewFromTab(tabAt);
                if (textViewFromTab != null) {
                    textViewFromTab.setTypeface(typeface);
                }
            }
        }
    }

    /**
     * Adds a listener that, on each selection, gives the selected tab selectedTypeface and every
     * other tab normalTypeface. It reacts only to later selections, so the tab selected at call
     * time keeps its font until the selection changes.
     */
    public static void updateTabStyle(final TabLayout tabLayout, final Typeface selectedTypeface, final Typeface normalTypeface) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                int tabCount = tabLayout.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    if (tabAt != null) {
                        TextView textViewFromTab = UIHelper.getTextViewFromTab(tabAt);
                        if (textViewFromTab != null) {
                            if (i == position) {
                                textViewFromTab.setTypeface(selectedTypeface);
                            } else {
                                textViewFromTab.setTypeface(normalTypeface);
                            }
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Reaches a tab's label by reading the private view field of TabLayout.Tab through reflection,
     * then the private textView field of that TabView; any reflection failure is logged and gives
     * null.
     */
    public static TextView getTextViewFromTab(TabLayout.Tab tab) {
        TextView textView = null;
        if (tab == null) {
            return null;
        }
        try {
            Field declaredField = TabLayout.Tab.class.getDeclaredField("view");
            declaredField.setAccessible(true);
            Object tabView = declaredField.get(tab);
            // Looks up the TabView class of the material TabLayout; if that class is not present,
            // the exception is logged and null is returned, so callers must handle a null
            // TextView.
            Field declaredField2 = Class.forName("com.google.android.material.tabs.TabLayout$TabView").getDeclaredField("textView");
            declaredField2.setAccessible(true);
            Object text = declaredField2.get(tabView);
            // A field holding something other than a TextView also leaves the result null.
            if (text instanceof TextView) {
                textView = (TextView) text;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return textView;
    }

    /**
     * Rebuilds the layout params of each tab view inside the private slidingTabIndicator strip so
     * every tab gets equal width (weight 1) and no padding. Outer edges get the full margin and
     * inner edges half, so neighbouring tabs end up margin apart. With margin 20 and three tabs
     * the start/end margins are 20/10, 10/10 and 10/20.
     */
    public static void setTabIndicatorWidth(TabLayout tabLayout, int margin) {
        LinearLayout linearLayout = null;
        Field field = null;
        try {
            field = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            if (field != null) {
                linearLayout = (LinearLayout) field.get(tabLayout);
            }
            int i = 0;
            // If the field lookup failed, linearLayout is null and no tab is changed.
            while (linearLayout != null && i < linearLayout.getChildCount()) {
                View childAt = linearLayout.getChildAt(i);
                childAt.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1.0 shares the strip equally among all tabs, whatever their
                // label lengths.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                layoutParams.setMarginStart(i == 0 ? margin : margin / 2);
                layoutParams.setMarginEnd(i == linearLayout.getChildCount() - 1 ? margin : margin / 2);
                childAt.setLayoutParams(layoutParams);
                childAt.invalidate();
                i++;
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the video gallery picker with request code 18; nothing happens when no activity can
     * handle the pick.
     */
    public static void getVideoFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 18);
        }
    }

    /**
     * True when RemoteSourceCache reports the url as downloaded, or when the url is non-empty and
     * does not start with http, which counts as already local. Since && binds before ||, an empty
     * url gives false unless the cache says otherwise.
     */
    public static boolean hasDownloaded(String url) {
        RemoteSourceCache.getInstance();
        return RemoteSourceCache.isDownloaded(url) || !TextUtils.isEmpty(url) && !url.startsWith("http");
    }

    public static File takePhoto(Activity activity) {
        return takePhotoInner(activity, false);
    }

    /**
     * Same as takePhoto, but the capture intent is limited to the camera package that
     * checkLicaInstalled checks for.
     */
    public static File takePhotoLica(Activity activity) {
        return takePhotoInner(activity, true);
    }

    /**
     * Starts image capture with request code 17, writing into a new temp JPEG in the external
     * cache directory, and returns that file so the caller can read it when the result arrives.
     * Returns null when no camera activity resolves or the file cannot be created. If a later step
     * throws, the file is still returned though no capture started.
     */
    private static File takePhotoInner(Activity activity, boolean useLica) {
        File file = null;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ComponentName componentName = intent.resolveActivity(activity.getPackageManager());
        if (componentName != null) {
            // The timestamp pattern yyyyMMdd_HHmmss goes into the temp file prefix; createTempFile
            // adds its own random part, so two photos in the same second still get distinct names.
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            try {
                file = File.createTempFile("JPEG_" + format + "_", ".jpg", activity.getExternalCacheDir());
                // This authority must match a FileProvider in the manifest; getUriForFile builds
                // the same form from the package name.
                Uri uri = FileProvider.getUriForFile(activity, "com.lanreto.live.chat.fileprovider", file);
                // output is the value of MediaStore.EXTRA_OUTPUT, which tells the camera where to
                // write the full-size photo.
                intent.putExtra("output", uri);
                if (useLica) {
                    intent.setPackage("com.lbe.camera.pro");
                }
                // Read and write on the uri go to each matching package so the camera can write the
                // photo.
                for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    activity.grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                activity.startActivityForResult(intent, 17);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * True only when the camera package is installed with versionCode 17 or higher. Otherwise it
     * opens that package's store page through launchAppDetail and returns false, so a false result
     * already comes with a visible side effect.
     */
    public static boolean checkLicaInstalled(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.lbe.camera.pro", 0);
        } catch (Exception e) {
            packageInfo = null;
        }
        if (packageInfo != null && packageInfo.versionCode >= 17) {
            return true;
        }
        launchAppDetail(context, "com.lbe.camera.pro", "com.android.vending");
        return false;
    }

    public static void launchAppDetail(Context context, String appPackage, String marketPackage) {
        try {
            if (TextUtils.isEmpty(appPackage)) {
                return;
            }
            Uri parse = Uri.parse("market://details?id=" + appPackage);
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            if (!TextUtils.isEmpty(marketPackage)) {
                intent.setPackage(marketPackage);
            }
            // Needed when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void takeVideo(Activity activity) {
        takeVideoInner(activity, false);
    }

    public static void takeVideoLica(Activity activity) {
        takeVideoInner(activity, true);
    }

    /**
     * Starts video capture with request code 19. The extras are MediaStore's duration limit in
     * seconds and its video quality, where 1 asks for high quality; the restricted variant starts
     * only when that package resolves.
     */
    private static void takeVideoInner(Activity activity, boolean useLica) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra("android.intent.extra.durationLimit", 30);
        intent.putExtra("android.intent.extra.videoQuality", 1);
        if (useLica) {
            intent.setPackage("com.lbe.camera.pro");
        }
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 19);
        }
    }

    /**
     * Builds, without starting, an animator over values that sets the view's rotation in degrees
     * on each frame.
     */
    public static Animator createRotationAnimator(final ImageView imageView, int duration, Interpolator interpolator, float... values) {
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(values);
        ofFloat.setDuration((long) duration).setInterpolator(interpolator);
        // Each cycle restarts from the first value, and it repeats forever, so the caller must
        // cancel it.
        ofFloat.setRepeatMode(ValueAnimator.RESTART);
        ofFloat.setRepeatCount(ValueAnimator.INFINITE);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The value is read from the captured animator rather than the callback argument;
                // both are the same object here.
                float floatValue = ((Float) ofFloat.getAnimatedValue()).floatValue();
                imageView.setRotation(floatValue);
                imageView.invalidate();
            }
        });
        return ofFloat;
    }

    /**
     * Same pattern as createRotationAnimator, but each value is a horizontal translation in
     * pixels.
     */
    public static Animator createTranslationXAnimator(final ImageView imageView, int duration, Interpolator interpolator, float... values) {
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(values);
        ofFloat.setDuration((long) duration).setInterpolator(interpolator);
        ofFloat.setRepeatMode(ValueAnimator.RESTART);
        ofFloat.setRepeatCount(ValueAnimator.INFINITE);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = ((Float) ofFloat.getAnimatedValue()).floatValue();
                imageView.setTranslationX(floatValue);
                imageView.invalidate();
            }
        });
        return ofFloat;
    }

    /**
     * Animates alpha, so values should lie between 0 and 1. No repeat mode is set, so
     * ValueAnimator's default RESTART applies and this animator also runs until cancelled.
     */
    public static Animator createAlphaAnimator(final ImageView imageView, int duration, Interpolator interpolator, float... values) {
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(values);
        ofFloat.setDuration((long) duration).setInterpolator(interpolator);
        ofFloat.setRepeatCount(ValueAnimator.INFINITE);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = ((Float) ofFloat.getAnimatedValue()).floatValue();
                imageView.setAlpha(floatValue);
                imageView.invalidate();
            }
        });
        return ofFloat;
    }

    /**
     * Shows a short, centred toast built from the toast layout with message bound as its title. It
     * uses the application context, so it works without an Activity.
     */
    public static void showLbeToast(String message) {
        MiApp app = MiApp.instance;
        TitleItemBinding binding = (TitleItemBinding) DataBindingUtil.bind(LayoutInflater.from(app).inflate(R.layout.toast, (ViewGroup) null));
        binding.setTitle(message);
        Toast toast = new Toast(app);
        toast.setView(binding.getRoot());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size in which only a centred circle of radius
     * min(width, height) / 2 keeps the source pixels; the rest is transparent. Example: a 100 by
     * 60 bitmap gives a circle centred at (50, 30) with radius 30. Null input gives null, and the
     * source is not changed.
     */
    public static Bitmap clipCircleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawCircle((float) (width / 2), (float) (height / 2), (float) (Math.min(width, height) / 2), paint);
        // The circle is drawn first as a mask, and SRC_IN then keeps source pixels only where that
        // mask is opaque, so the paint colour itself never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return createBitmap;
    }

    /**
     * Short toast shown from the application context, so any thread holding no Activity can call
     * it on the main looper.
     */
    public static void showToast(String message) {
        Context context = MiApp.instance;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the store's https details page for packageName. No NEW_TASK flag is added and nothing
     * is caught, so the context and an available handler decide whether the start succeeds.
     */
    public static void gotoWebPlayStoreByPackageName(Context context, String packageName) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://play.google.com/store/apps/details?id=");
        sb.append(packageName);
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
    }

    /**
     * Opens uri only in the store app package, and does nothing when that app cannot handle it;
     * NEW_TASK lets a non-Activity context start it.
     */
    public static void goToGpPlayStore(Context context, Uri uri) {
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.setPackage("com.android.vending");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Tests screen coordinates, such as a MotionEvent's raw x and y, against the view's on-screen
     * area: the drawing rect is shifted by the view's screen location before the contains check.
     */
    public static boolean isViewInBounds(View view, int x, int y) {
        Rect rect = new Rect();
        int[] location = new int[2];
        view.getDrawingRect(rect);
        view.getLocationOnScreen(location);
        rect.offset(location[0], location[1]);
        return rect.contains(x, y);
    }

    /**
     * True only when the fragment handles back itself through BackPressHandler; null or other
     * fragments give false, so the caller falls back to default back handling.
     */
    public static boolean dispatchBackable(Fragment fragment) {
        return fragment != null && (fragment instanceof BackPressHandler) && ((BackPressHandler) fragment).onBackPressed();
    }

    /**
     * Class name of the top activity in the most recent task, or an empty string on any failure;
     * on newer Android, getRunningTasks reports only the caller's own tasks.
     */
    public static String getForegroundActivity() {
        try {
            return ((ActivityManager) MiApp.instance.getSystemService(Activity.ACTIVITY_SERVICE)).getRunningTasks(1).get(0).topActivity.getClassName();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Compares the app's package with the package of the top activity in the most recent task; any
     * failure gives false.
     */
    public static boolean appIsForeground() {
        try {
            return TextUtils.equals(MiApp.instance.getPackageName(), ((ActivityManager) MiApp.instance.getSystemService(Activity.ACTIVITY_SERVICE)).getRunningTasks(1).get(0).topActivity.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Does nothing when context, view or the input method service is missing.
     */
    public static void showSystemKeyBoard(Context context, View view) {
        InputMethodManager inputMethodManager;
        if (context != null && view != null && (inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)) != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /**
     * Starts the crop screen with request code 6709, passing the aspect ratio and a maximum output
     * of 1000 pixels per aspect unit; for example, aspect 3:4 allows at most 3000 by 4000. Each
     * extra is put through its own getIntent(activity) call, so they reach the launched intent
     * only if getIntent returns the same intent object every time.
     */
    public static void cropPhoto(Uri uri, Uri output, int aspectX, int aspectY, Activity activity) {
        Crop builder = Crop.of(uri, output);
        builder.getIntent(activity).putExtra("aspect_x", aspectX);
        builder.getIntent(activity).putExtra("aspect_y", aspectY);
        builder.getIntent(activity).putExtra("max_x", aspectX * 1000);
        builder.getIntent(activity).putExtra("max_y", aspectY * 1000);
        builder.getIntent(activity).setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(builder.getIntent(activity), 6709);
    }

    /**
     * Same as the other cropPhoto, with a fixed 10:12 aspect and a 1000 by 1200 maximum.
     */
    public static void cropPhoto(Uri uri, Uri output, Activity activity) {
        Crop builder = Crop.of(uri, output);
        builder.getIntent(activity).putExtra("aspect_x", 10);
        builder.getIntent(activity).putExtra("aspect_y", 12);
        builder.getIntent(activity).putExtra("max_x", 1000);
        builder.getIntent(activity).putExtra("max_y", 1200);
        builder.getIntent(activity).setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(builder.getIntent(activity), 6709);
    }

    /**
     * Hides the keyboard using the view's window token, so the view should be attached to the
     * window that owns the keyboard.
     */
    public static void hideSystemKeyBoard(Context context, View view) {
        InputMethodManager inputMethodManager;
        if (context != null && (inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)) != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Fills rect with the view's bounds in screen coordinates: left and top from
     * getLocationOnScreen, right and bottom adding the current width and height.
     */
    public static void fillViewRect(View view, Rect rect) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static void forceEnableMenuIcon(PopupMenu menu) {
        // Nothing is done with the menu; the call always ends in a logged NullPointerException.
        try {
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grows the view's layout height by the status bar height and puts that height into top
     * padding, with main_title_padding on both sides, so content sits below the status bar. Each
     * call adds again, so calling it twice on one view adds the height twice. The view must
     * already have layout params.
     */
    public static void fixStatusBar(View view) {
        int dimension = (int) MiApp.instance.getResources().getDimension(R.dimen.main_title_padding);
        int insetStatusBarHeight = getInsetStatusBarHeight(MiApp.instance);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height += insetStatusBarHeight;
        view.setLayoutParams(layoutParams);
        view.setPadding(dimension, insetStatusBarHeight, dimension, 0);
    }

    /**
     * Opens a chooser of mail apps for address with the subject filled in and an empty body; the
     * subject also serves as the chooser title.
     */
    public static void performSendMailAction(Context context, String address, String subject) {
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + address));
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", "");
        context.startActivity(Intent.createChooser(intent, subject));
    }

    /**
     * Sets immersive sticky full screen with the navigation bar hidden. setSystemUiVisibility
     * replaces every earlier flag, so a later setAndroidNativeLightStatusBar undoes this.
     */
    public static void hideNavigationBar(Activity activity) {
        try {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } catch (Exception e) {

        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Parses the view's text as a long. Empty text gives -1, and text that is not a whole number
     * gives 0 and is logged. Example: 42 gives 42, and 12a gives 0.
     */
    public static long getTextNumber(TextView textView) {
        long number;
        CharSequence text = textView.getText();
        try {
            if (TextUtils.isEmpty(text)) {
                number = -1;
            } else {
                number = Long.parseLong(String.valueOf(text));
            }
            return number;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads the global animator duration scale; anything above 0.001 counts as enabled, so a scale
     * of 0 gives false. When the setting is missing, animations are taken as enabled.
     */
    public static boolean isAnimationSettingEnable(Context context) {
        boolean enabled = false;
        try {
            if (Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE) > 0.001f) {
                enabled = true;
            }
            return enabled;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Appends userId to the stored friend list unless it is already there. Example: a stored ,5,
     * plus id 7 becomes ,5,,7,.
     */
    public static void addFriend(String userId) {
        String readString = ConfigurationStore.getInstance().readString("friend_relationship");
        // The friend list is one string of ids each stored as ",id,", so a membership test matches
        // the whole id only, never part of a longer id or of two neighbours.
        if (!readString.contains("," + userId + ",")) {
            ConfigurationStore.getInstance().putString2("friend_relationship", readString + "," + userId + ",");
        }
    }

    public static boolean isFriend(String userId) {
        if (userId == null) {
            return false;
        }
        // Same whole-id test as addFriend; an empty id matches only where two stored ids meet (",,").
        return ConfigurationStore.getInstance().readString("friend_relationship").contains("," + userId + ",");
    }

    /**
     * Picks a head image string for a match item: a random entry of vCard.tags when there are any,
     * else a non-empty vCard.intro, else vCard.userId. A missing item or vCard gives an empty
     * string, and the tag index comes from RandomUtil.nextInt(0, length).
     */
    public static String getAnchorHeadUrl(VCProto$MatchAnchorItem matchAnchorItem) {
        if (matchAnchorItem != null && matchAnchorItem.vCard != null && matchAnchorItem.vCard.tags != null && matchAnchorItem.vCard.tags.length > 0) {
            return matchAnchorItem.vCard.tags[RandomUtil.nextInt(0, matchAnchorItem.vCard.tags.length)];
        }
        if (matchAnchorItem != null && matchAnchorItem.vCard != null && !TextUtils.isEmpty(matchAnchorItem.vCard.intro)) {
            return matchAnchorItem.vCard.intro;
        } else if (matchAnchorItem == null || matchAnchorItem.vCard == null) {
            return "";
        } else {
            return matchAnchorItem.vCard.userId;
        }
    }

    /**
     * True only for a non-null activity that is neither destroyed nor finishing; check it before
     * touching the activity from an async callback.
     */
    public static boolean isValidActivity(Activity activity) {
        return (activity == null || activity.isDestroyed() || activity.isFinishing()) ? false : true;
    }

    /**
     * Decides whether userId counts as charged. Empty ids count as charged, and ids that are not
     * anchors count as free. Anchor ids are free only when LiveUtils.isLevelUnlocked accepts the
     * price value that UnitPriceManager holds for that id.
     */
    public static boolean isCharge(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return true;
        }
        if (!isAnchor(userId) || LiveUtils.isLevelUnlocked(UnitPriceManager.getInstance().getPrice(userId).priceValue)) {
            return false;
        }
        return true;
    }

    /**
     * Age from a birthday string, measured against the server time in the session's main info when
     * it is present, and the device clock otherwise. An empty birthday or any parse failure gives
     * 0.
     */
    public static int getAge(String birthday) {
        int age = 0;
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }
        long currentTimeMillis = System.currentTimeMillis();
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        if (mainInfo != null) {
            currentTimeMillis = mainInfo.serverTime;
        }
        try {
            age = ChatTimeFormatter.calculateAge(currentTimeMillis, UserProfile.Birthday.parse(birthday));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;
    }

    /**
     * A random album image of the user, or the avatar url when there are no albums, or an empty
     * string for a null user; the index comes from RandomUtil.nextInt(0, size).
     */
    public static String getRandomImage(UserProfile user) {
        if (user != null && user.albums != null && user.albums.size() > 0) {
            return user.albums.get(RandomUtil.nextInt(0, user.albums.size()));
        } else if (user != null) {
            return user.avatarUrl;
        } else {
            return "";
        }
    }

    /**
     * On Android 6.0 and up, lays content out behind the status bar and either asks for dark
     * status bar icons (lightStatusBar true) or keeps a stable layout. All earlier system UI flags
     * are replaced; older versions and errors leave the window as it was.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean lightStatusBar) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = activity.getWindow().getDecorView();
                if (lightStatusBar) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }
        } catch (Exception ignored) {

        }
    }

    public static void onViewPreDrawCallback(final View view, final Runnable runnable) {
        onViewPreDrawCallback(view, true, runnable);
    }

    /**
     * Runs runnable once, just before the view's next draw, and then removes itself. When
     * proceedDrawing is false, that frame is skipped, which lets the caller reposition first and
     * draw on the next pass; a null view registers nothing.
     */
    public static void onViewPreDrawCallback(final View view, final boolean proceedDrawing, final Runnable runnable) {
        if (view != null) {
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing first keeps the listener one-shot even if runnable throws or
                    // triggers another pre-draw.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (runnable != null && view.getViewTreeObserver().isAlive()) {
                        runnable.run();
                    }
                    return proceedDrawing;
                }
            });
        }
    }

    /**
     * Runs runnable on each of the first times layout passes and removes the listener on the last
     * one, which still runs. Example: times 3 runs on passes 1, 2 and 3. With times 0 or less the
     * count never matches, so the listener stays and runs on every layout.
     */
    public static void onViewGlobalLayoutCallback(final View view, final int times, final Runnable runnable) {
        final AtomicInteger atomicInteger = new AtomicInteger(0);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (atomicInteger.addAndGet(1) == times) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * One-shot form: runnable runs on the next layout pass only.
     */
    public static void onViewGlobalLayoutCallback(final View view, final Runnable runnable) {
        onViewGlobalLayoutCallback(view, true, runnable);
    }

    /**
     * Runs runnable on the next layout pass; when removeListener is false it keeps running on
     * every later pass for as long as the view tree lives.
     */
    public static void onViewGlobalLayoutCallback(final View view, final boolean removeListener, final Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (removeListener) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    public static void onViewGlobalLayoutCallback(final View view, final AlphaUpdateListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener type declares no callback, so a layout pass always fails here.
                throw null;
            }
        });
    }

    /**
     * Context variant: true only when the context is itself an Activity that passes the Activity
     * check, so wrapped contexts give false; getActivityFromView can unwrap them.
     */
    public static boolean isValidActivity(Context context) {
        return (context instanceof Activity) && isValidActivity((Activity) context);
    }

    /**
     * Screen width times ratio, rounded to the nearest pixel by adding 0.5 before truncation.
     * Example: 1080 * 0.33 = 356.4, plus 0.5 is 356.9, giving 356.
     */
    public static int getScreenWidth(float ratio) {
        return (int) ((((float) MiApp.instance.getResources().getDisplayMetrics().widthPixels) * ratio) + 0.5);
    }

    /**
     * Same rounding applied to the display-metrics height, which may leave out system bars;
     * getScreenRealHeight gives the full height.
     */
    public static int getScreenHeight(float ratio) {
        return (int) ((((float) MiApp.instance.getResources().getDisplayMetrics().heightPixels) * ratio) + 0.5);
    }

    /**
     * The integer division happens before 0.5 is added, so the result is 70% of the width rounded
     * down: 1081 gives 7567 / 10 = 756.
     */
    public static int getScreen70Width() {
        return (int) (MiApp.instance.getResources().getDisplayMetrics().widthPixels * 7 / 10 + 0.5);
    }

    /**
     * 30% of the screen height plus 122 dp as converted by DimensionUtils.
     */
    public static int getVideoBottomMaskHeight() {
        int screenHeight = getScreenHeight(0.3f);
        return DimensionUtils.dpToPx(MiApp.instance, 122) + screenHeight;
    }

    /**
     * A SpeedyLinearLayoutManager with stackFromEnd, so a short list sits at the bottom and new
     * items appear there.
     */
    public static SpeedyLinearLayoutManager getStackEndSpeedyLinearLayoutManager(Activity activity) {
        SpeedyLinearLayoutManager layoutManager = new SpeedyLinearLayoutManager(activity);
        layoutManager.setStackFromEnd(true);
        return layoutManager;
    }

    /**
     * Calls a static hasSmartBar method on android.os.Build by reflection. When it exists and
     * returns true the bar counts as 48 dp; otherwise, including when the method is missing, the
     * result is 0.
     */
    public static int getSmartBarHeight(Context context) {
        boolean hasSmartBar = false;
        try {
            hasSmartBar = (Boolean) Class.forName("android.os.Build").getMethod("hasSmartBar").invoke(null);
        } catch (Exception e) {
        }
        if (hasSmartBar) {
            return DimensionUtils.dpToPx(context, 48);
        } else {
            return 0;
        }
    }

    /**
     * Opens the image gallery picker with request code 16; nothing happens when no activity can
     * handle the pick.
     */
    public static void getPhotoFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 16);
        }
    }

    /**
     * Uses the system photo picker action with the same request code 16 as getPhotoFromAlbum, so
     * one result handler covers both.
     */
    public static void openPhotoSelector(Activity activity) {
        Intent intent = new Intent("android.provider.action.PICK_IMAGES");
        intent.setType("image/*");
        activity.startActivityForResult(intent, 16);
    }

    /**
     * 1 is View.LAYOUT_DIRECTION_RTL.
     */
    public static boolean isRTL(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == 1;
    }

    /**
     * Reads the platform status_bar_height dimension and falls back to the app's statusbar_height
     * dimension when it is missing or 0; a null context uses the application.
     */
    public static int getStatusBarHeight(Context context) {
        int height = 0;
        if (context == null) {
            context = MiApp.instance;
        }
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            height = resources.getDimensionPixelSize(identifier);
        }
        if (height == 0) {
            return context.getResources().getDimensionPixelSize(R.dimen.statusbar_height);
        }
        return height;
    }

    /**
     * Same lookup for navigation_bar_height with the app's navigationbar_height as fallback. It
     * does not check whether a navigation bar is shown; getBottomNavigationBarHeight does.
     */
    public static int getNavigationBarHeight(Context context) {
        int height;
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (identifier > 0) {
            height = resources.getDimensionPixelSize(identifier);
        } else {
            height = 0;
        }
        if (height == 0) {
            return context.getResources().getDimensionPixelSize(R.dimen.navigationbar_height);
        }
        return height;
    }

    /**
     * Difference between the display's real size and its usable size. Width is compared first, so
     * a bar on the side in landscape yields its width; otherwise the height difference is used,
     * and 0 when both match. Example: real 1080 by 2400 and usable 1080 by 2274 give 126.
     */
    public static int getInsetNavigationBarHeight(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        Point realPoint = new Point();
        defaultDisplay.getSize(point);
        defaultDisplay.getRealSize(realPoint);
        if (point.x < realPoint.x) {
            return realPoint.x - point.x;
        }
        if (point.y < realPoint.y) {
            return realPoint.y - point.y;
        }
        return 0;
    }

    /**
     * Resolves the theme's actionBarSize attribute to pixels and falls back to the toolbar_height
     * dimension when the theme does not define it.
     */
    public static int getToolbarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(net.garrimex.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return context.getResources().getDimensionPixelSize(R.dimen.toolbar_height);
    }

    /**
     * Usable display height from Display.getSize, which leaves out system decorations such as a
     * navigation bar, so it can be smaller than getScreenRealHeight.
     */
    public static int getScreenHeightWithStatusBar(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point.y;
    }

    public static int getScreenHalfWidth() {
        return getScreenHalfWidth(MiApp.instance);
    }

    /**
     * Integer division comes first, so an odd width rounds down: 1081 gives 540, and the added 0.5
     * has no effect.
     */
    public static int getScreenHalfWidth(Context context) {
        return (int) (context.getResources().getDisplayMetrics().widthPixels / 2 + 0.5);
    }

    public static int getScreenHalfHeight(Context context) {
        return (int) (context.getResources().getDisplayMetrics().heightPixels / 2 + 0.5);
    }

    public static int getInsetStatusBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    /**
     * Walks the ContextWrapper chain from the view's context until it finds an Activity, and
     * returns null when the chain ends first, for example for a view built with the application
     * context.
     */
    public static Activity getActivityFromView(View view) {
        for (Context context = view.getContext(); (context instanceof ContextWrapper); context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }

    /**
     * Null when the context does not implement RootAware.
     */
    public static String getRoot(Context context) {
        if (context instanceof RootAware) {
            return ((RootAware) context).getRoot();
        }
        return null;
    }

    /**
     * Swaps ViewPager's private mScroller for a DurationScroller, so page changes animate over the
     * given duration; if the field cannot be found or set, the pager silently keeps its default
     * speed.
     */
    public static void setViewPagerScrollSmooth(ViewPager viewPager, int duration) {
        try {
            Field declaredField = ViewPager.class.getDeclaredField("mScroller");
            declaredField.setAccessible(true);
            declaredField.set(viewPager, new DurationScroller(viewPager.getContext(), duration));
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Degrees of rotation stated in the image's EXIF orientation, for use with rotateBitmap or
     * rotateImageFile; an unreadable file gives 0.
     */
    public static int getPhotoDegree(String path) {
        int degree = 0;
        try {
            int attributeInt = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Any other orientation, including a mirrored one, gives 0.
            if (attributeInt == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
            return degree;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Measured height of the support action bar, or the theme's actionBarSize when the bar has not
     * been laid out yet. The activity must be an AppCompatActivity with a support action bar, and
     * if the attribute is also missing, 0 is returned.
     */
    public static int getActionBarHeight(Activity activity) {
        AppCompatActivity compatActivity = (AppCompatActivity) activity;
        int height = compatActivity.getSupportActionBar().getHeight();
        if (height != 0) {
            return height;
        }
        TypedValue typedValue = new TypedValue();
        if (!compatActivity.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return height;
        }
        return TypedValue.complexToDimensionPixelSize(typedValue.data, activity.getResources().getDisplayMetrics());
    }

    /**
     * Guesses whether a bitmap is fully transparent by sampling five random pixels: true only if
     * all five are 0, that is, transparent black. A null bitmap counts as transparent, and any
     * exception counts as not transparent.
     */
    public static boolean isBitmapTransparent(Bitmap bitmap) {
        if (bitmap == null) {
            return true;
        }
        try {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            Random random = new Random();
            int transparentCount = 0;
            for (int i = 0; i < 5; i++) {
                if (bitmap.getPixel(random.nextInt(width - 1), random.nextInt(height - 1)) == 0) {
                    transparentCount++;
                }
            }
            return transparentCount == 5;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the same bitmap when degree is 0, and otherwise a new, filtered, rotated copy; the
     * input is not recycled, so the caller owns both.
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate((float) degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Overwrites file with bitmap as a JPEG at quality 100, deleting any existing file first. JPEG
     * has no alpha, so transparent areas do not survive. IO errors are logged and can leave the
     * file missing or partly written.
     */
    public static void saveBitmap(Bitmap bitmap, File file) {
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounds to one decimal place, with halves going up. Example: 1.25 becomes 12.5, Math.round
     * gives 13, and the result is 1.3; -1.25 gives -12, so the result is -1.2.
     */
    public static float round(float value) {
        return ((float) Math.round(value * 10.0f)) / 10.0f;
    }

    /**
     * Decodes the image at path, rotates it by degree and writes it back over the same file as
     * JPEG; 0 degrees or an undecodable file leaves it unchanged.
     */
    public static void rotateImageFile(String path, int degree) {
        Bitmap decodeFile = BitmapFactory.decodeFile(path);
        if (decodeFile != null && degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate((float) degree);
            saveBitmap(Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true), new File(path));
        }
    }

    /**
     * An anchor id is any id starting with the word anchor; isCharge and its pricing lookup rely
     * on this test.
     */
    public static boolean isAnchor(String userId) {
        return !TextUtils.isEmpty(userId) && userId.startsWith("anchor");
    }

    /**
     * True for builds whose fingerprint starts with generic; otherwise the answer is the platform
     * config_showNavigationBar flag, and a missing flag resource gives false.
     */
    public static boolean hasNavBar(Context context) {
        if (Build.FINGERPRINT.startsWith("generic")) {
            return true;
        }
        int identifier = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (identifier <= 0 || !context.getResources().getBoolean(identifier)) {
            return false;
        }
        return true;
    }

    /**
     * Real display height, read through getRealMetrics by reflection, minus the usable height from
     * Display.getHeight; the gap is the height taken by on-screen bars, and the result is 0 when
     * the reflective call fails.
     */
    public static int getVirtualBarHeigh(Context context) {
        int height = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        try {
            Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class).invoke(defaultDisplay, displayMetrics);
            height = displayMetrics.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    /**
     * Display-metrics height, which may leave out system bars; it serves as the lower bound for
     * the real height.
     */
    @Deprecated
    private static int getScreenHeightDeprecated() {
        return MiApp.instance.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Caches the real display height. The cache is re-read while it is below the display-metrics
     * height captured at class load, so the first call reads getRealMetrics, and once the real
     * value reaches that bound it is reused. If the read throws, the current metrics height is
     * returned and the cache is left untouched.
     */
    public static int getScreenRealHeight() {
        if (screenHeightReal < screenHeightDeprecated) {
            try {
                WindowManager windowManager = (WindowManager) MiApp.instance.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
                screenHeightReal = displayMetrics.heightPixels;
            } catch (Exception e) {
                return getScreenHeightDeprecated();
            }
        }
        return screenHeightReal;
    }

    /**
     * Returns the real height when it is at least the display-metrics height captured at class
     * load, and the current display-metrics height otherwise.
     */
    public static int getScreenHeight() {
        int screenRealHeight = getScreenRealHeight();
        if (screenRealHeight < screenHeightDeprecated) {
            return getScreenHeightDeprecated();
        }
        return screenRealHeight;
    }

    public static Drawable getDrawable(Context context, int id) {
        return ResourcesCompat.getDrawable(context.getResources(), id, null);
    }

    public static Drawable resizeDrawable(Drawable drawable, int size) {
        return resizeDrawable(drawable, size, size);
    }

    /**
     * Sets the bounds on the given drawable itself and returns it, without copying, so every other
     * user of the same drawable sees the new size.
     */
    public static Drawable resizeDrawable(Drawable drawable, int width, int height) {
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }


    /**
     * Wraps the drawable with DrawableCompat and sets the tint list on the wrapper, so callers
     * should use the returned drawable rather than the argument.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList) {
        Drawable wrap = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrap, colorStateList);
        return wrap;
    }

    /**
     * The authority is the package name plus .fileprovider; takePhotoInner spells out the same
     * form literally, so both must match the provider in the manifest.
     */
    public static Uri getUriForFile(File file) {
            return FileProvider.getUriForFile(MiApp.instance, MiApp.instance.getPackageName() + ".fileprovider", file);
    }

    public static void refreshMedia(String path) {
        Context ctx = MiApp.instance;
        // Tell the media scanner about the new file so that it is immediately available to the user.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(path));
        mediaScanIntent.setData(contentUri);
        ctx.sendBroadcast(mediaScanIntent);
    }

    /**
     * Opens the video at path in a viewer through a content uri from getUriForFile, granting read
     * access on that uri to the receiving app.
     */
    public static void viewVideo(Context context, String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(getUriForFile(new File(path)), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Same as viewVideo, for an image.
     */
    public static void viewPhoto(Context context, String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(getUriForFile(new File(path)), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Opens url in any app that handles it. A missing handler or a permission failure is logged
     * instead of thrown, and NEW_TASK lets a non-Activity context start it.
     */
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        }
    }

    public static void launchHomeActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // Clears the task so back from home cannot return to the screen that launched it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The fade transition applies only when context is an Activity; other contexts get the
        // default animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Text in the form Thread:<name> ID:<id>, meant for log lines.
     */
    public static String getCurrentThreadInfo() {
        return "Thread:" + Thread.currentThread().getName() + " ID:" + Thread.currentThread().getId();
    }

    /**
     * Appends each id of arr that is not already in the stored list and writes the whole list
     * once. Each id is checked against the list read before the loop, so an id repeated within arr
     * is appended once per occurrence.
     */
    public static void addFriends(String[] arr) {
        String readString = ConfigurationStore.getInstance().readString("friend_relationship");
        StringBuilder sb = new StringBuilder(readString);
        for (String s : arr) {
            if (!readString.contains("," + s + ",")) {
                sb.append(",").append(s).append(",");
            }
        }
        ConfigurationStore.getInstance().putString2("friend_relationship", sb.toString());
    }

    /**
     * Removes userId from the stored list and notifies FriendManager, but only when the id is
     * present; otherwise nothing is written or notified.
     */
    public static void removeFriend(String userId) {
        String readString = ConfigurationStore.getInstance().readString("friend_relationship");
        if (readString.contains("," + userId + ",")) {
            // replace removes every ",id," entry of exactly this id (duplicates too); longer ids
            // that contain it are kept.
            ConfigurationStore.getInstance().putString2("friend_relationship", readString.replace("," + userId + ",", ""));
            FriendManager.getInstance().notifyRemoved(userId);
        }
    }

    /**
     * Replaces the stored list with the ids of arr in the same ,id, form; an empty arr stores an
     * empty string.
     */
    public static void setFriends(String[] arr) {
        StringBuilder sb = new StringBuilder();
        for (String s : arr) {
            sb.append(",").append(s).append(",");
        }
        ConfigurationStore.getInstance().putString2("friend_relationship", sb.toString());
    }

    public static int getFabFullPadding(Context context) {
        return 0;
    }

    public static String getFilterApplyPath(String path) {
        return path;
    }

    /**
     * On one manufacturer's devices, clears the static sHelper field of the platform
     * BubblePopupHelper class by reflection so it stops holding a reference. On other devices, or
     * when the class or field is absent, nothing changes.
     */
    public static void fixLGBubblePopupHelperLeak() {
        if (Build.MANUFACTURER.equalsIgnoreCase("LGE")) {
            try {
                Field declaredField = Class.forName("android.widget.BubblePopupHelper").getDeclaredField("sHelper");
                declaredField.setAccessible(true);
                declaredField.set(null, null);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Rect serves only as a holder of left, top, right and bottom padding; getViewPadding fills it
     * the same way, so the pair can save and restore padding.
     */
    public static void setViewPadding(View view, Rect rect) {
        view.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static void getViewPadding(View view, Rect rect) {
        rect.set(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * The visible area of the view's window in screen coordinates; its bottom rises when a soft
     * keyboard covers part of the window.
     */
    public static Rect getViewDisplayFrame(View view) {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        return rect;
    }

    /**
     * Sets the view's height to exactly the status bar height, so unlike fixStatusBar, repeated
     * calls give the same result.
     */
    public static void fixStatusBar2(View view) {
        int statusBarHeight = getInsetStatusBarHeight(MiApp.instance);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Disposes only a non-null subscription that is not yet disposed, so it can be called
     * repeatedly.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Clears private InputMethodManager fields that still point at a view of context, so that view
     * can be collected after its screen is gone. A field holding a view of a different context
     * ends the whole loop and leaves the remaining names unchecked. Fields that do not exist on
     * the running Android version throw and are logged and skipped.
     */
    public static void fixInputMethodManagerLeak(Context context) {
        if (context != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                for (String fieldName : new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"}) {
                    try {
                        Field declaredField = inputMethodManager.getClass().getDeclaredField(fieldName);
                        if (!declaredField.isAccessible()) {
                            declaredField.setAccessible(true);
                        }
                        Object obj = declaredField.get(inputMethodManager);
                        if (obj != null && (obj instanceof View)) {
                            if (((View) obj).getContext() != context) {
                                return;
                            }
                            declaredField.set(inputMethodManager, null);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Tears a WebView down: detaches it from its parent, stops loading, turns off JavaScript, and
     * clears history, content, children and cache. It then drops the clients, destroys the view,
     * destroys each extra Destroyable and empties viewGroup. A null webView does nothing, not even
     * for the destroyables.
     */
    public static void fixWebViewLeak(WebView webView, ViewGroup viewGroup, Destroyable... destroyables) {
        if (webView != null) {
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.clearCache(true);
            try {
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
            } catch (Throwable th) {

            }
            try {
                webView.destroy();
            } catch (Throwable th2) {

            }
            for (Destroyable destroyable : destroyables) {
                if (destroyable != null) {
                    destroyable.destroy();
                }
            }
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
        }
    }

    /**
     * Decodes a resource at its default density; any exception or OutOfMemoryError gives null, and
     * the OutOfMemoryError is not logged.
     */
    public static Bitmap loadBitmap(Resources resources, int id) {
        try {
            return BitmapFactory.decodeResource(resources, id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (OutOfMemoryError e2) {
            return null;
        }
    }

    public static Bitmap loadBitmap(Resources resources, int id, BitmapFactory.Options options) {
        try {
            return BitmapFactory.decodeResource(resources, id, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (OutOfMemoryError e2) {
            return null;
        }
    }

    /**
     * Decodes the resource and returns it as is when it already has the requested size, and
     * otherwise a filtered, scaled copy; a failed decode, an exception or an OutOfMemoryError
     * gives null.
     */
    public static Bitmap loadBitmap(Resources resources, int id, int width, int height) {
        Bitmap result = null;
        try {
            Bitmap loadBitmap = BitmapFactory.decodeResource(resources, id);
            if (loadBitmap != null) {
                if (loadBitmap.getWidth() == width && loadBitmap.getHeight() == height) {
                    result = loadBitmap;
                } else {
                    result = Bitmap.createScaledBitmap(loadBitmap, width, height, true);
                }
            }
            return result;
        } catch (Exception e) {
            return result;
        } catch (OutOfMemoryError e2) {
            return result;
        }
    }

    public static Bitmap buildViewDrawCache(View view) {
        return buildViewDrawCache(view, true);
    }

    /**
     * Returns the view's drawing cache with a transparent or black background. That bitmap belongs
     * to the view, and the next call here destroys the cache first, so copy it with
     * createAndCopyBitmap before keeping it. A null view or any failure gives null.
     */
    public static Bitmap buildViewDrawCache(View view, boolean isTransparent) {
        Bitmap result = null;
        if (view == null) {
            return null;
        }
        try {
            // The old cache is dropped first so the bitmap reflects the current content.
            view.destroyDrawingCache();
            if (isTransparent) {
                view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
            } else {
                view.setDrawingCacheBackgroundColor(Color.BLACK);
            }
            if (!view.isDrawingCacheEnabled()) {
                view.setDrawingCacheEnabled(true);
            }
            result = view.getDrawingCache();
            return result;
        } catch (Throwable th) {
            return result;
        }
    }

    /**
     * Copies bitmap into a new one with the same config.
     */
    public static Bitmap createAndCopyBitmap(Bitmap bitmap) {
        return createAndCopyBitmap(bitmap, bitmap != null ? bitmap.getConfig() : null);
    }

    /**
     * Draws bitmap at the origin into a new bitmap of the same size; when the config is null,
     * ARGB_8888 is used. The copy does not share pixels with the source, so the source can be
     * recycled afterwards.
     */
    public static Bitmap createAndCopyBitmap(Bitmap bitmap, Bitmap.Config config) {
        if (bitmap == null) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config != null ? config : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        canvas.save();
        canvas.restore();
        return createBitmap;
    }

    public static Bitmap getBlurBitmap(Bitmap bitmap) {
        return getBlurBitmap(bitmap, 8);
    }

    /**
     * Blurs through BlurUtil with the given radius, and the one-argument form uses 8; null input
     * or any failure, errors included, gives null.
     */
    public static Bitmap getBlurBitmap(Bitmap bitmap, int radius) {
        if (bitmap != null) {
            try {
                return BlurUtil.blur(bitmap, radius);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Circle-crops like clipCircleBitmap, but the radius is half the width, then scales the result
     * to size by size without filtering when size is positive. Example: a 200 by 200 avatar with
     * size 96 becomes a 96 by 96 circle. Null input or any exception gives null.
     */
    public static Bitmap getCroppedBitmap(Bitmap bitmap, int size) {
        try {
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(-12434878);
            canvas.drawCircle((float) (bitmap.getWidth() / 2), (float) (bitmap.getHeight() / 2), (float) (bitmap.getWidth() / 2), paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            if (size > 0) {
                return Bitmap.createScaledBitmap(createBitmap, size, size, false);
            }
            return createBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Uri resourceIdToUri(Context context, int resId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + FOREWARD_SLASH + resId);
    }

    /**
     * The platform navigation_bar_height, but only when hasNavBar says a bar is shown; otherwise,
     * or when the dimension is missing, the result is 0. Unlike getNavigationBarHeight, there is
     * no fallback dimension.
     */
    public static int getBottomNavigationBarHeight(Context context) {
        if (hasNavBar(context)) {
            Resources resources = context.getResources();
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier > 0) {
                return resources.getDimensionPixelSize(identifier);
            }
        }
        return 0;
    }

    /**
     * Declares no methods; the onViewGlobalLayoutCallback overload that takes it never calls into
     * it.
     */
    public interface AlphaUpdateListener {
    }
}
