/*
 * Chat input bar that slides above the soft keyboard when shown and back down when hidden, sending
 * typed text to a LivePresentPresenter. showView and hideView both go through updateInputVision,
 * which moves the view and reports the signed offset; the keyboard is raised or dismissed only
 * when the view actually changed state. A KeyboardHeightObserver, created on first show and
 * detached in destroy, feeds keyboard reports back into showView and hideView. The translation
 * toggle writes "is_open_translate" to ConfigurationStore; this view, registered in initView and
 * removed on detach, answers that key by fading a hint tip in and auto-hiding it after two
 * seconds.
 */
package com.lanreto.livechat.module.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.ClickActions;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.live.present.LivePresentPresenter;
import com.lanreto.livechat.utility.Callback;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.KeyboardHeightObserver;
import com.lanreto.livechat.utility.UIHelper;

import app.dispatch2.CallEndCallback;
import app.callback.DeferredAction;
import app.config2.ConfigurationStore;
import app.databinding.TranslateInputBinding;
import app.tasks.CallbackAdapter;
import app.chat.message.TranslateManager;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.Disposable;

public class VideoChatInputView extends AbsWidgetView<String,TranslateInputBinding> implements ConfigurationStore.OnConfigurationChangeListener{

    /**
     * Pending auto-hide of the translation tip; it is disposed whenever the tip is shown again or
     * hidden, so an old timer cannot hide a new tip.
     */
    private Disposable hideTranslationDisposable;
    /**
     * Must be a LivePresentPresenter when set, because the send click casts it; when it is null,
     * sending is skipped but the field is still cleared.
     */
    private TextRequestSendListener textRequestSendListener;
    /**
     * Height latched from the first visible keyboard report; nothing in this class resets it, so
     * later visible reports do not show the view again.
     */
    private int keyboardHeight;
    /**
     * Created on the first showView and detached in destroy.
     */
    private KeyboardHeightObserver keyboardChangeListener;
    /**
     * Saves every visible height through UIHelper, then lets mergeKeyboardHeight decide whether to
     * show or hide.
     */
    private KeyboardHeightObserver.KeyboardListener keyboardListener = new KeyboardHeightObserver.KeyboardListener() {
        @Override
        public void onKeyboardVisibilityChanged(int keyboardHeight, boolean visible) {
            if (visible) {
                UIHelper.saveKeyboardHeight(keyboardHeight);
            }
            mergeKeyboardHeight(visible, keyboardHeight);
        }

    };

    public VideoChatInputView(Context context) {
        super(context);
    }

    public VideoChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Removes the global-layout listener from the observed root and clears rootView, so calling
     * destroy again does nothing; the configuration listener is removed separately in
     * onDetachedFromWindow.
     */
    public void destroy() {
        if (this.keyboardChangeListener != null) {
            View rootView = this.keyboardChangeListener.rootView;
            if (rootView != null) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardChangeListener);
                this.keyboardChangeListener.rootView = null;
            }
        }

    }

    /**
     * Only the first visible report, while keyboardHeight is still 0, shows the view, and any
     * hidden report hides it. With reports of 800 and then 820, the view is shown once and 800 is
     * kept.
     */
    private void mergeKeyboardHeight(boolean visible, int keyboardHeight) {
        if (visible) {
            if (this.keyboardHeight == 0) {
                this.keyboardHeight = keyboardHeight;
                showView();
            }
        } else {
            hideView();
        }

    }

    private int ensureKeyboardHeight() {
        // Reads the height from UIHelper under the "video_input" key, not from the keyboardHeight
        // field.
        return UIHelper.ensureKeyboardHeight("video_input");
    }

    private void hideFooterTip(View view) {
        // Fades out while moving down 10dp over 250ms; FooterTipHideAnimator then sets the view to
        // GONE.
        view.animate().alpha(0.0F).translationY(DimensionUtils.dpToPx(10)).setDuration(250L).setListener(new FooterTipHideAnimator(view)).start();
    }

    private boolean hideKeyBoard() {
        UIHelper.hideSystemKeyBoard(this.getContext(), (this.binding).inputView);
        // Always reports true.
        return true;
    }

    private void showFooterTip(View view, AnimatorListenerAdapter adapter) {
        // Fades in and returns to its resting position over 140ms; the wrapped adapter receives
        // the start, end and cancel events.
        view.animate().alpha(1.0F).translationY(0.0F).setDuration(140L).setListener(new FooterTipShowAnimator(view, adapter)).start();
    }

    private void onTranslateClick(View view) {
        // Flips the state currently held by TranslateManager; the tip reacts later, in
        // onConfigurationChange, when the store reports this key.
        boolean enabled = !TranslateManager.getInstance().translateOpen;
        ConfigurationStore.getInstance().putBoolean2("is_open_translate", enabled);
        (this.binding).translateView.onChecked(enabled, true);
    }

    private void showKeyBoard() {
        (this.binding).inputView.requestFocus();
        // Focus is requested first so that the keyboard attaches to the input field.
        UIHelper.showSystemKeyBoard(this.getContext(), (this.binding).inputView);

    }

    // Slides the input up by the keyboard height when shown and back down when hidden.
    private boolean updateInputVision(boolean visible) {
        // The offset is negative when showing, lifting the view above the keyboard: a height of
        // 800 gives translationY -800, and hiding animates to +800.
        int keyboardHeight = this.ensureKeyboardHeight();
        if (visible) {
            keyboardHeight = -keyboardHeight;
        }

        int visibility = visible ? View.VISIBLE : View.GONE;
        this.getTranslationY();
        // Does nothing when the view is already at the target offset with the matching visibility;
        // returning false makes showView and hideView skip the keyboard call.
        if (this.getTranslationY() == (float)keyboardHeight && this.getVisibility() == visibility) {
            return false;
        } else {
            // The 200ms slide starts first; alpha and visibility then change at once rather than
            // at the end of the animation.
            this.animate().translationY((float)keyboardHeight).setDuration(200L).start();
            if (visible) {
                this.setAlpha(1.0F);
                this.setVisibility(View.VISIBLE);
                // A follow-up action is posted to the view's queue, so it runs after this call
                // returns.
                this.post(new DeferredAction(this, 14));
            } else {
                this.setAlpha(0.0F);
                this.setVisibility(View.GONE);
            }

            if (visibilityListener != null) {
                // Listeners receive the signed offset, which is negative when the view is shown.
                visibilityListener.onItemToggled(keyboardHeight, visible);
            }

            return true;
        }
    }

    /**
     * Static bridges to the private handlers, for callers that hold only the view.
     */
    public static void onTranslateClickOf(VideoChatInputView videoChatInputView, View view) {
        videoChatInputView.onTranslateClick(view);
    }



    public static void showKeyBoardOf(VideoChatInputView videoChatInputView){
        videoChatInputView.showKeyBoard();
    }

    private void showTranslationTip() {
        // There is nothing to animate before the binding exists.
        if (this.binding == null) {
            return;
        }

        // Cancels any pending auto-hide so it cannot cut short the tip being shown now.
        if (this.hideTranslationDisposable != null) {
            this.hideTranslationDisposable.dispose();
        }
        (this).showFooterTip((this).binding.hintView, new TranslationTipAnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                // A cancelled show hides the tip right away.
                VideoChatInputView.this.hideTranslationTip();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Once the fade-in ends, waits 2000ms and then delivers on the main thread, with
                // errors going to the CallbackAdapter; the disposable is kept so that a new show
                // or a hide can cancel it.
                VideoChatInputView.this.hideTranslationDisposable = Observable.just(0).delay(2000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallEndCallback(VideoChatInputView.this, 19), new CallbackAdapter(this, 18), Functions.EMPTY_ACTION);
            }
        });
    }

    /**
     * Disposes any pending auto-hide before fading out, so the timer does not start a second hide.
     */
    public final void hideTranslationTip() {
        if ((this.binding) == null) {
            return;
        }

        if (this.hideTranslationDisposable != null) {
            this.hideTranslationDisposable.dispose();
        }

        this.hideFooterTip((this.binding).hintView);
    }





    @Override
    public int getLayoutId() {
        return R.layout.video_message_input;
    }

    @Override
    public void initView() {
        this.binding.translateView.initBitmapForVideo();
        // Shows the TranslateManager state that is current when the view is built.
        this.binding.translateView.onChecked(TranslateManager.getInstance().translateOpen, false);
        this.binding.translateView.setOnClickListener(new ClickActions(this, 10));
        // setOutSideListener can replace the divider's handler, and resetListener puts this view
        // back as the handler.
        this.binding.dividerView.setOnClickListener(this);
        this.binding.sendView.setOnClickListener(this);
        this.binding.inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the icon changes with whether the field is empty; onClick does not check
                // the text length.
                binding.sendView.setImageResource(s.length() > 0 ? R.drawable.ic_video_send : R.drawable.ic_video_send_disabled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Registered here and removed in onDetachedFromWindow.
        ConfigurationStore.getInstance().addListener(this);
    }


    public void initKeyboardChangeListener() {
        // Created once; later calls keep the same observer and listener.
        if (keyboardChangeListener == null) {
            keyboardChangeListener = new KeyboardHeightObserver(this);
            keyboardChangeListener.listener = keyboardListener;
        }
    }

    /**
     * Declares no methods; the send click casts any instance to LivePresentPresenter.
     */
    public interface TextRequestSendListener {

    }

    @Override
    public boolean showView() {
        // The keyboard observer has to exist before the first show, so that a later hidden report
        // can call hideView.
        this.initKeyboardChangeListener();
        // The keyboard is raised only when the view actually moved.
        if (this.updateInputVision(true)) {
            this.showKeyBoard();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hideView() {
        // The keyboard is dismissed only when the view actually changed state.
        if (this.updateInputVision(false)) {
            this.hideKeyBoard();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_send: {
                // With no listener the typed text is discarded but still cleared below.
                if (textRequestSendListener != null) {
                    String content = binding.inputView.getText().toString();
                    ((LivePresentPresenter) textRequestSendListener).sendTextMessage(content);
                }
                binding.inputView.setText("");
                binding.inputView.setHint("");
                break;
            }
            case R.id.v_touch:{
                // Only dismisses the keyboard; the observer's hidden report then reaches hideView
                // through mergeKeyboardHeight.
                hideKeyBoard();
                break;
            }
        }
    }

    public int getKeyboardHeight() {
        // Returns UIHelper's stored height, not the latched keyboardHeight field.
        return ensureKeyboardHeight();
    }

    public void resetListener() {
        // Does nothing before the binding exists.
        if(binding!=null && binding.dividerView!=null){
            binding.dividerView.setOnClickListener(this);
        }
    }

    public void setInputTextEventsListener(TextRequestSendListener textRequestSendListener) {
        this.textRequestSendListener = textRequestSendListener;
    }


    public void setOnEmojiClickListener(OnClickListener onEmojiClickListener) {
        // Requires the binding to exist already, because there is no null check here.
        binding.emojiView.setOnClickListener(onEmojiClickListener);
    }




    public void setOutSideListener(OnClickListener outSideListener) {
        if(this.binding!=null && binding.dividerView!=null){
            this.binding.dividerView.setOnClickListener(outSideListener);
        }
    }

    @Override
    public boolean showView(Callback<Boolean> callback) {
        // The callback receives the same result that is returned.
        if (this.showView()) {
            if (callback != null) {
                callback.onResult(true);
            }

            return true;
        } else {
            if (callback != null) {
                callback.onResult(false);
            }

            return false;
        }
    }

    @Override
    public boolean hideView(Callback<Boolean> callback) {
        // The callback receives the same result that is returned.
        if (this.hideView()) {
            if (callback != null) {
                callback.onResult(true);
            }

            return true;
        } else {
            if (callback != null) {
                callback.onResult(false);
            }

            return false;
        }
    }

    @Override
    public boolean hideView(Callback<Boolean> callback, boolean animation) {
        // The animation flag has no effect; this behaves exactly like hideView(callback).
        return  this.hideView(callback);
    }




    @Override
    public void onConfigurationChange(ConfigurationStore.ConfigKey<?> key) {
        // Any other key is ignored, and the value is read back from the store rather than from
        // TranslateManager.
        if (key != null && key.matches("is_open_translate")) {
            boolean open = ConfigurationStore.getInstance().readBoolean("is_open_translate");
            if (open) {
                this.showTranslationTip();
            } else {
                this.hideTranslationTip();
            }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters before detaching so the store stops calling into this view; the keyboard
        // observer is released only through destroy.
        ConfigurationStore.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * The translation tip's show-animation listener; the auto-hide timer's error path
     * (CallbackAdapter kind 18) reaches the view through outer.
     */
    public class TranslationTipAnimatorListener extends AnimatorListenerAdapter {
        /**
         * Gives anonymous subclasses a handle to the enclosing view.
         */
        public final VideoChatInputView outer = VideoChatInputView.this;
    }
}
