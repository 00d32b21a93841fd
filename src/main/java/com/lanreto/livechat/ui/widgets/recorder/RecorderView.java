/*
 * Press-and-hold voice recording overlay: pressing the tip layout shows it, makes the indicator
 * (avatar) visible, starts a MediaRecorder writing an AMR file, and feeds amplitude samples into
 * the wave view every 32 ms. While the finger moves, the tip follows the touch point, and its
 * window position switches cancel mode on or off, which swaps the indicator background and
 * notifies the listener. Release, touch cancel or onTimeOut hide the tip, snap the indicator back
 * to its resting spot and stop both animators. They then report onRecordCanceled or
 * onRecordFinished, depending on enableCancel at that moment. animateValue is the shared glide
 * progress, reset at each press, release, timeout and cancel-state flip.
 */
package com.lanreto.livechat.ui.widgets.recorder;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import com.facebook.StreamSources;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.activities.view.ViewDispatchUpdateListener;
import com.lanreto.livechat.module.chat.content.user.MiMessageUserFragment;
import com.lanreto.livechat.ui.widgets.animtebtn.ElasticInterpolator;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import app.audio.RecordTimer;
import app.audio.VoiceRecorder;
import app.databinding.RecordWaveBinding;
import functions.RxConsumers;
import mainthread.MainThreadScheduler;
import app.dispatch2.CallEndCallback;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import recording.RecordListener;
import recording.TouchDispatcher;
import schedulers.Schedulers;
import app.chat.message.TranslateSessionHolder;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import app.shop.catalog.BannerItem;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class RecorderView extends ConstraintLayout {
    /**
     * Inflated once in init; every public entry point returns early while it is null.
     */
    private RecordWaveBinding dataBinding;
    /**
     * Receives cancel-state changes and the final outcome; on touch down it is cast to
     * MiMessageUserFragment.FragmentRecordListener, so any other implementation throws
     * ClassCastException there.
     */
    private RecordListener listener;
    /**
     * True while the dragged tip sits within recordCancelDistance of the resting spot; read at
     * release or timeout to choose cancel over finish.
     */
    private boolean enableCancel = false;
    /**
     * The 60 dp start value is replaced in init from the screen height and again in onSizeChanged
     * from this view's height.
     */
    private int recordCancelDistance = DimensionUtils.dpToPx(60);
    /**
     * Repeating animators created by startInvalidateAnim; the fields keep the last instances so
     * stopInvalidateAnim can cancel them.
     */
    private ValueAnimator invalidateAnimator;
    private ValueAnimator calculateAnimator;

    /**
     * Lifts the tip 90 dp above the finger so it stays visible while dragging.
     */
    private final int offsetY=DimensionUtils.dpToPx(90);
    private Interpolator interpolator=new ElasticInterpolator(0.5F);
    /**
     * Fresh object per press, passed to onRecordFinished.
     */
    private BannerItem voiceInfo;
    private boolean isRecordShowing=false;
    /**
     * 0.6 at full height, 0.45 when the view shrinks; sets both the indicator's resting height and
     * the record_cancel constraint bias.
     */
    private float verticalBias=0.6F;
    /**
     * Tallest height seen so far, used to detect a shrunken view.
     */
    private int defaultHeight=0;
    /**
     * Cancel distance is height * 0.3 / 2, e.g. 2000 px gives 300 px.
     */
    private float recordCancelRatio=0.3F;
    public RecorderView(Context context) {
        super(context);
        init();
    }

    /**
     * Resets animateValue only on the transition into cancel mode, so repeated calls from each
     * move event continue the current glide rather than restarting it; the listener is still
     * notified on every call.
     */
    private void animateCancel() {
        if (!enableCancel) {
            animateValue = 0f;
        }
        enableCancel = true;
        if (listener != null)
            listener.onCancelStateChanged(true);
        if (dataBinding != null) {
            dataBinding.avatar.setBackgroundResource(R.drawable.bg_oval_record_cancel);
        }
    }

    /**
     * Fades to zero over 250 ms, then HideOnEndListener sets GONE.
     */
    private void hideRecordTip(View view) {
        view.animate()
                .alpha(0)
                .setDuration(250)
                .setListener(new HideOnEndListener(view))
                .start();
    }

    private void hideTarget() {
        if (dataBinding == null) return;
        isRecordShowing = false;
        hideRecordTip(dataBinding.tipLayout);
    }

    /**
     * With a 2400 px screen the cancel distance is 2400 * 0.3 / 2 = 360 px; the wave view's
     * maximum is toSeconds(60000) = 60.
     */
    private void init() {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_recorder, this, true);
        this.recordCancelDistance = (int) (UIHelper.getScreenHeight() * this.recordCancelRatio / 2F);
        dataBinding.waveView.setMaxProgress((int) TimeUnit.MILLISECONDS.toSeconds(1000 * 60));
    }

    /**
     * Starts 70 dp lower at zero scale and grows into place over 340 ms; alpha returns to 1 after
     * an earlier hideRecordTip faded it out.
     */
    private void showRecorder(View view) {
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(DimensionUtils.dpToPx(70));
        view.setScaleX(0);
        view.setScaleY(0);
        view.animate().alpha(1f)
                .scaleY(1)
                .scaleX(1)
                .translationY(0)
                .setDuration(340)
                .setListener(new ShowAnimationListener())
                .start();
    }

    private void showTarget() {
        if (dataBinding == null) return;
        isRecordShowing = true;
        showRecorder(dataBinding.tipLayout);
    }
    /**
     * Glide progress from 0 to 1, stepped by 0.005 per update, so a full glide takes 200 updates.
     */
    private float animateValue=0f;

    // Moves the recording indicator toward the tip while cancelling, otherwise back to its resting spot.
    private void updatePosition(ValueAnimator animator) {
        if (dataBinding == null) return;
        int[] location = new int[2];
        dataBinding.avatar.getLocationInWindow(location);
        // A (0, 0) window location means the indicator is not laid out yet, so no move is
        // attempted.
        if (location[0] == 0 && location[1] == 0) {
            return;
        }

        int[] imgLocation=new int[2];
        dataBinding.tipLayout.getLocationInWindow(imgLocation);
        // Centres are in parent coordinates, matching the setX/setY calls below.
        final int sourceX = (int) (dataBinding.avatar.getX() + dataBinding.avatar.getWidth() / 2);
        final int sourceY = (int) (dataBinding.avatar.getY() + dataBinding.avatar.getHeight() / 2);
        final int targetX = (int) (dataBinding.tipLayout.getX() + dataBinding.tipLayout.getWidth() / 2);
        final int targetY = (int) (dataBinding.tipLayout.getY() + dataBinding.tipLayout.getHeight() /2);
        if (enableCancel) {
            // The source is re-read each call, so each update moves the centre a fraction of the
            // remaining distance, e.g. centre 100, target 300, fraction 0.1 gives 120; subtracting
            // half the size turns the centre back into a left/top coordinate.
            animateValue = Math.min(1, animateValue += 0.005f);
            float currentFraction = interpolator.getInterpolation(animateValue);
            dataBinding.avatar.setX(currentFraction * (targetX - sourceX) + sourceX - dataBinding.avatar.getWidth() / 2);
            dataBinding.avatar.setY(currentFraction * (targetY - sourceY) + sourceY - dataBinding.avatar.getHeight() / 2);
        } else {
            // Resting point is the layout's horizontal centre at verticalBias of its height, e.g.
            // height 1000 and bias 0.6 give y = 600.
            final int targetX1 = dataBinding.recorderLayout.getWidth() / 2;
            final int targetY1 = (int) (dataBinding.recorderLayout.getHeight()*verticalBias);
            animateValue = Math.min(1, animateValue += 0.005f);
            float currentFraction = interpolator.getInterpolation(animateValue);
            dataBinding.avatar.setX(currentFraction * (targetX1 - sourceX) + sourceX - dataBinding.avatar.getWidth() / 2);
            dataBinding.avatar.setY(currentFraction * (targetY1 - sourceY) + sourceY - dataBinding.avatar.getHeight() / 2);
        }
    }

    /**
     * Static entry point that forwards an animator update to updatePosition.
     */
    public static  void onInvalidateUpdate(RecorderView recorderView, ValueAnimator animator) {
        recorderView.updatePosition(animator);
    }
    /**
     * Mirror of animateCancel: resets progress only when leaving cancel mode, but notifies the
     * listener on every call.
     */
    private void resetCancel() {
        if (enableCancel) {
            animateValue = 0f;
        }
        enableCancel = false;
        if (listener != null)
            listener.onCancelStateChanged(false);
        if (dataBinding != null) {
            dataBinding.avatar.setBackgroundResource(R.drawable.bg_oval_record);
        }
    }
    private void startInvalidateAnim() {
        // Only invalidateAnimator is checked, so a second press while it runs does not stack a new
        // pair of animators.
        if (invalidateAnimator != null &&
                (invalidateAnimator.isStarted()
                        || invalidateAnimator.isRunning())) return;
        // Repeats forever in 10 s cycles; its only job is to post a redraw on every frame.
        invalidateAnimator = ValueAnimator.ofInt(0, 600);
        invalidateAnimator.addUpdateListener(animator ->
                postInvalidate()
        );
        invalidateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        invalidateAnimator.setRepeatMode(ValueAnimator.RESTART);
        invalidateAnimator.setDuration(10000);
        invalidateAnimator.start();

        // Repeats in 1 s cycles and drives a ViewDispatchUpdateListener built with 3 and this
        // view.
        calculateAnimator = ValueAnimator.ofInt(0, 6000);
        calculateAnimator.addUpdateListener(new ViewDispatchUpdateListener(3, this));
        calculateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        calculateAnimator.setRepeatMode(ValueAnimator.RESTART);
        calculateAnimator.setDuration(1000);
        calculateAnimator.start();
    }


    private void stopInvalidateAnim() {
        if (invalidateAnimator != null) {
            // Listeners are removed before cancel so no further update or end callback fires;
            // afterwards isStarted is false and startInvalidateAnim may create new animators.
            invalidateAnimator.removeAllUpdateListeners();
            invalidateAnimator.removeAllListeners();
            invalidateAnimator.cancel();
        }
        if (calculateAnimator != null) {
            calculateAnimator.removeAllUpdateListeners();
            calculateAnimator.removeAllListeners();
            calculateAnimator.cancel();
        }
    }

    public boolean isEnableCancel() {
        return enableCancel;
    }

    /**
     * Receives the values emitted by the 32 ms polling subscription set up on touch down.
     */
    public void onAmplitudeUpdate(double v) {
        if (dataBinding == null) return;
        dataBinding.waveView.onAmplitudeUpdate(v);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the infinite animators so they stop posting work for a detached view, and clears
        // both flags so a later attach starts from the idle state.
        stopInvalidateAnim();
        enableCancel = false;
        isRecordShowing = false;
    }

    public void onProgress(long progress) {
        if (dataBinding == null) return;
        // The long progress is narrowed to int for the wave view.
        dataBinding.waveView.onProgress((int) progress);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputed from this view's height rather than the screen, e.g. 1600 px gives 240 px.
        this.recordCancelDistance = (int) (this.getHeight() * this.recordCancelRatio / 2F);
        if(defaultHeight<h){
            defaultHeight=h;
        }

        // With a first height of 2000 the bias is 0.6; a later height of 1200 is below
        // defaultHeight and gives 0.45.
        if (h < defaultHeight) {
            verticalBias = 0.45F;
        } else {
            verticalBias = 0.6F;
        }
        // The bias is applied by cloning the current constraints, changing only record_cancel and
        // applying them back.
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.setVerticalBias(R.id.record_cancel, verticalBias);
        set.applyTo(this);

    }

    /**
     * Same ending as a release, but it does not check whether the tip is showing or whether the
     * indicator is already hidden before reporting to the listener.
     */
    public void onTimeOut() {

        if (dataBinding == null) return;
        animateValue = 0f;
        stopInvalidateAnim();
        hideTarget();
        dataBinding.avatar.setVisibility(View.GONE);
        final int targetX1 = dataBinding.recorderLayout.getWidth() / 2;
        final int targetY1 = (int) (dataBinding.recorderLayout.getHeight() *verticalBias);
        dataBinding.avatar.setX(targetX1 - dataBinding.avatar.getWidth() / 2);
        dataBinding.avatar.setY(targetY1 - dataBinding.avatar.getHeight() / 2);
        stopInvalidateAnim();
        if (this.listener != null) {
            if (enableCancel) {
                this.listener.onRecordCanceled();
            } else {
                this.listener.onRecordFinished(this.voiceInfo);
            }
        }
        enableCancel = false;
        this.setClickable(false);
        this.setFocusable(false);

    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * Hands the tip layout to the dispatcher and installs the gesture handler on it; the handler
     * returns false on every path.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setTouchDispatcher(TouchDispatcher dispatcher) {
        if (dataBinding == null) return;
        dispatcher.setTouchDispatcher(dataBinding.tipLayout);

        dataBinding.tipLayout.setOnTouchListener((view, event) -> {
            if (event == null) return false;
            if (dataBinding == null) return false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // If the indicator is already visible, a recording is in progress and only the
                    // tip and glide progress are refreshed.
                    if (!isRecordShowing) {
                        showTarget();
                    }
                    animateValue = 0f;
                    if (dataBinding.avatar.getVisibility() == View.VISIBLE) break;
                    this.setClickable(true);
                    this.setFocusable(true);
                    // The wave, indicator and animators are started before the recorder, so the
                    // catch below must undo them when setup fails.
                    dataBinding.waveView.reset();
                    dataBinding.avatar.setVisibility(View.VISIBLE);
                    startInvalidateAnim();
                    enableCancel = false;
                    this.voiceInfo = new BannerItem();
                    if (this.listener == null) break;
                    MiMessageUserFragment.InputController controller =
                            ((MiMessageUserFragment.FragmentRecordListener) this.listener).fragment.inputController;
                    if (controller == null) break;
                    // Controller preparation and stopping the chat helper happen before the
                    // recorder is built; these steps sit outside the try block.
                    controller.prepareRecord();
                    TranslateSessionHolder.getInstance().getChatHelper().stop();
                    String sdCardRootPath = TranslateSessionHolder.getInstance().getContactManager().tempPath;
                    VoiceRecorder voiceRecorder = TranslateSessionHolder.getInstance().getRoomHelper();
                    // The controller receives both the recorder's listener and its callback.
                    voiceRecorder.listener = controller;
                    voiceRecorder.callback = controller;
                    voiceRecorder.startTime = System.currentTimeMillis();
                    // Any failure while setting up the recorder is printed and the indicator is
                    // reset; onRecordStarted is called only after a successful start.
                    try {
                        voiceRecorder.mediaRecorder = new MediaRecorder();
                        // MediaRecorder requires this order: audio source, then output format,
                        // then encoder and output file, then prepare and start; otherwise it
                        // throws IllegalStateException.
                        voiceRecorder.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        // Mono AMR narrowband at 4000 bps.
                        voiceRecorder.mediaRecorder.setAudioChannels(1);
                        voiceRecorder.mediaRecorder.setAudioEncodingBitRate(4000);
                        voiceRecorder.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                        voiceRecorder.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                        voiceRecorder.mediaRecorder.setOnErrorListener(voiceRecorder);
                        // File name is the current time in milliseconds plus .amr, placed under
                        // the temp path.
                        voiceRecorder.filePath = sdCardRootPath + File.separator + System.currentTimeMillis() + ".amr";
                        voiceRecorder.mediaRecorder.setOutputFile(voiceRecorder.filePath);
                        voiceRecorder.mediaRecorder.prepare();
                        voiceRecorder.mediaRecorder.start();
                        voiceRecorder.timer = new RecordTimer(voiceRecorder);
                        voiceRecorder.timer.start();
                        // Any earlier polling subscription is disposed so only one stream feeds
                        // the wave view.
                        Disposable progressSubscription = voiceRecorder.progressSubscription;
                        if (progressSubscription != null) {
                            progressSubscription.dispose();
                        }
                        // Polls the recorder every 32 ms and delivers the result on the main thread.
                        Observable ticks = Observable.interval(32L, 32L, TimeUnit.MILLISECONDS, Schedulers.computation)
                                .subscribeOn(Schedulers.io)
                                .observeOn(MainThreadScheduler.get());
                        // Each tick is mapped through a CallEndCallback built on the recorder, and
                        // the result is read as a Number amplitude.
                        CallEndCallback mapper = new CallEndCallback(voiceRecorder, 0);
                        voiceRecorder.progressSubscription = new ObservableMap<>(ticks, mapper)
                                .subscribe(amplitude -> onAmplitudeUpdate(((Number) amplitude).doubleValue()), new StreamSources(14), RxConsumers.EMPTY_ACTION);
                        // Reached only when the recorder, timer and polling all started without an
                        // exception.
                        controller.fragment.onRecordStarted();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        dataBinding.avatar.setVisibility(View.GONE);
                        stopInvalidateAnim();
                        this.setClickable(false);
                        this.setFocusable(false);
                    }
                }
                break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:

                    // Hiding the tip and resetting progress happen even if no recording is active.
                    if (isRecordShowing) {
                        hideTarget();
                    }
                    animateValue = 0f;

                    // A GONE indicator means setup failed or the recording already ended, so
                    // nothing is reported twice.
                    if (dataBinding.avatar.getVisibility() == View.GONE) break;
                    dataBinding.avatar.setVisibility(View.GONE);
                    this.setClickable(false);
                    this.setFocusable(false);


                    // Snaps the indicator back to its resting spot for the next press.
                    final int targetX1 = dataBinding.recorderLayout.getWidth() / 2;
                    final int targetY1 = (int) (dataBinding.recorderLayout.getHeight()*verticalBias);
                    dataBinding.avatar.setX(targetX1 - dataBinding.avatar.getWidth() / 2);
                    dataBinding.avatar.setY(targetY1 - dataBinding.avatar.getHeight() / 2);
                    stopInvalidateAnim();
                    if (this.listener != null) {
                        // The cancel state from the last handled event decides the outcome.
                        if (enableCancel) {
                            this.listener.onRecordCanceled();
                        } else {
                            this.listener.onRecordFinished(this.voiceInfo);
                        }
                    }
                    enableCancel = false;


                    break;
            }
            // Before the tip is measured its width is 0, so fixed 58 dp and 30 dp offsets are used
            // in place of half its size; either way the tip is then raised by offsetY.
            if(dataBinding.tipLayout.getWidth()==0){
                dataBinding.tipLayout.setX(event.getRawX() - DimensionUtils.dpToPx(58));
                dataBinding.tipLayout.setY(event.getRawY() - DimensionUtils.dpToPx(30)-offsetY);
            }else {
                dataBinding.tipLayout.setX(event.getRawX() - dataBinding.tipLayout.getWidth() / 2);
                dataBinding.tipLayout.setY(event.getRawY() - dataBinding.tipLayout.getHeight() / 2-offsetY);
            }

            // Cancel mode is evaluated only while recording, after the tip has been moved to the
            // latest touch point.
            if (dataBinding.avatar.getVisibility() == View.VISIBLE) {

                int[] location = new int[2];
                dataBinding.avatar.getLocationInWindow(location);
                if (location[0] == 0 && location[1] == 0) {
                    return false;
                }
                int[] imgLocation=new int[2];
                // bias is the indicator's resting y in pixels, e.g. 0.6 * 1000 = 600; with a 360
                // px distance, a tip whose window top is at 960 or less enters cancel mode.
                int bias= (int) (dataBinding.recorderLayout.getHeight()*verticalBias);
                dataBinding.tipLayout.getLocationInWindow(imgLocation);
                // Dragging the tip close enough to the top switches into cancel mode.
                if(imgLocation[1]-bias<=recordCancelDistance){
                    animateCancel();
                }else {
                    resetCancel();
                }

            }

            return false;
        });
    }

    /**
     * Every constructor calls init, so the binding and cancel distance exist before any touch or
     * size callback.
     */
    public RecorderView(Context context, AttributeSet set) {
        super(context, set);
        init();
    }

    public RecorderView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        init();
    }
}
