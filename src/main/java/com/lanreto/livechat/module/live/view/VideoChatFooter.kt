/*
 * Drives a chat input bar that switches between idle, keyboard and emoji modes and carries a
 * translation switch. The mode lives in mShowType, and its observer shows or hides the side icons
 * and reports each mode to the OnShowListener. Click handlers and the KeyboardHeightObserver
 * callback write new modes and slide rootLayout up by the saved keyboard height or back to zero.
 * The translation switch writes a flag to ConfigurationStore, whose change listener fades a tip in
 * and out. Both constructors run initView to wire this up, and release undoes its registrations.
 */
package com.lanreto.livechat.module.live.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.lanreto.live.chat.R
import com.lanreto.livechat.utility.DimensionUtils
import com.lanreto.livechat.utility.KeyboardHeightObserver
import com.lanreto.livechat.utility.UIHelper
import app.config2.ConfigurationStore
import app.databinding.ChatInputBinding2
import app.chat.message.TranslateManager
import kotlin.math.abs

class VideoChatFooter : ConstraintLayout {

    private lateinit var mFooterBinding: ChatInputBinding2
    private var mSendMsgListener: SendMessageListener? = null
    private var mShowListener: OnShowListener? = null
    private val keyboardChangeListener = KeyboardHeightObserver(this)

    /**
     * Starts at NONE, so observeForever in initView delivers NONE at once, leaving leftIcon
     * visible and clearIcon and divider gone.
     */
    private val mShowType = MutableLiveData<Int>(NONE)
    private val mShowTypeObserver = Observer<Int?> { integer ->
        if(integer == null) {
            return@Observer
        }
        mShowListener?.updatePanelOffset(integer)
        // EMOJI_ICON shows clearIcon only, KEYBOARD_EMOJI shows clearIcon and divider, and NONE or
        // KEYBOARD shows leftIcon only.
        mFooterBinding.clearIcon.visibility = if (integer == EMOJI_ICON || integer == KEYBOARD_EMOJI) View.VISIBLE else View.GONE
        mFooterBinding.leftIcon.visibility = if (integer == NONE || integer == KEYBOARD) View.VISIBLE else View.GONE
        mFooterBinding.divider.visibility = if (integer == KEYBOARD_EMOJI) View.VISIBLE else View.GONE
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }


    /**
     * Only one listener is held; a later call replaces it.
     */
    fun setOnSendMsgListener(sendMessageListener: SendMessageListener) {
        mSendMsgListener = sendMessageListener
    }

    fun setOnShowListener(onShowListener: OnShowListener) {
        mShowListener = onShowListener
    }

    private fun showKeyBoard() {
        // Focus is taken first so the keyboard opens for the input field.
        mFooterBinding.inputEditText.requestFocus()
        UIHelper.showSystemKeyBoard(context, mFooterBinding.inputEditText)
    }

    private fun hideKeyBoard(): Boolean {
        mFooterBinding.inputEditText.clearFocus()
        UIHelper.hideSystemKeyBoard(context, mFooterBinding.inputEditText)
        return true
    }

    private val mConfigChangeListener: ConfigurationStore.OnConfigurationChangeListener =
        ConfigurationStore.OnConfigurationChangeListener { key ->
            if (key?.matches("is_open_translate")!!) {
                val isOpen = ConfigurationStore.getInstance().readBoolean("is_open_translate")
                if (isOpen) {
                    showTranslationTip()
                } else {
                    hideTranslationTip()
                }
            }
        }

    private fun initTranslate() {
        val translateOpen = TranslateManager.getInstance().translateOpen
        mFooterBinding.translateSwitch.onChecked(translateOpen, false)
        mFooterBinding.translateSwitch.setOnClickListener {
            // The new value is the inverse of TranslateManager's flag, not of the switch's own
            // state. The tip itself is shown or hidden only by mConfigChangeListener, when the
            // store reports the key.
            val orgState = !TranslateManager.getInstance().translateOpen
            ConfigurationStore.getInstance().putBoolean2("is_open_translate", orgState)
            mFooterBinding.translateSwitch.onChecked(orgState, true)
        }
        ConfigurationStore.getInstance().addListener(mConfigChangeListener)
    }

    private fun ensureKeyboardHeight(): Float {
        // Returns the height saved by UIHelper.saveKeyboardHeight; callers negate it to lift the
        // bar.
        return UIHelper.ensureKeyboardHeight("default").toFloat()
    }

    private fun initView() {
        // Must run before anything reads the lateinit mFooterBinding; the layout is attached to
        // this view.
        mFooterBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.video_chat_footer, this, true
        )
        initTranslate()
        mFooterBinding.leftIcon.setOnClickListener { handleInputTypeClick(this, it) }
        // The clear icon serves as the send button.
        mFooterBinding.clearIcon.setOnClickListener { handleSendClick(this, it) }

        mFooterBinding.eyeIcon.setOnClickListener(emojiClickListener)
        mFooterBinding.divider.setOnClickListener {
            hideView(KEYBOARD_EMOJI)
            hideKeyBoard()
        }
        keyboardChangeListener.listener = KeyboardHeightObserver.KeyboardListener { keyboardHeight, isKeyboardVisible ->
                if(isKeyboardVisible) {
                    mShowType.value = KEYBOARD_EMOJI
                    mFooterBinding.eyeIcon.setImageResource(R.drawable.ic_emoji)
                    UIHelper.saveKeyboardHeight(abs(keyboardHeight))
                    translationInput(-ensureKeyboardHeight())
                    showKeyBoard()
                } else {
                    // Resets only while the mode is still KEYBOARD_EMOJI. For example, tapping
                    // eyeIcon with the keyboard up sets EMOJI_ICON before the keyboard hides, so
                    // this callback keeps the emoji mode and the lift in place.
                    hideView(KEYBOARD_EMOJI)
                    hideKeyBoard()
                }
        }
        // Not tied to a lifecycle, so only release removes it.
        mShowType.observeForever(mShowTypeObserver)
    }

    /**
     * After this, mode changes no longer update the icons or reach the OnShowListener through the
     * observer, and config and keyboard changes are no longer handled.
     */
    fun release() {
        ConfigurationStore.getInstance().removeListener(mConfigChangeListener)
        keyboardChangeListener.listener = null
        mShowType.removeObserver(mShowTypeObserver)
    }

    private fun showTranslationTip() {
        // hideTranslationTip leaves the tip at alpha 0 and 10dp down, so it fades and rises into
        // place from there.
        mFooterBinding.titleText.visibility = VISIBLE
        mFooterBinding.titleText.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        // A cancelled show still ends with the tip hidden.
                        hideTranslationTip()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Keeps the tip on screen for 200ms after it has faded in.
                        mFooterBinding.root.postDelayed({
                            hideTranslationTip()
                        }, 200)
                    }
                })

    }

    fun hideTranslationTip() {
        mFooterBinding.titleText.animate()
                .alpha(0f)
                .translationY(DimensionUtils.dpToPx(10f).toFloat())
                .setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The tip leaves the layout only once the fade-out ends.
                        mFooterBinding.titleText.visibility = GONE
                    }
                })
                .start()
    }

    /**
     * With no argument the default is the current mode, so the reset always runs; with a type, it
     * runs only if that mode is current. Setting NONE also reaches the OnShowListener through the
     * observer, so the listener hears NONE twice.
     */
    fun hideView(type: Int? = mShowType.value) {
        if (mShowType.value == type) {
            translationInput(0f)
            mShowType.value = NONE
            mShowListener?.updatePanelOffset(NONE)
            mFooterBinding.eyeIcon.setImageResource(R.drawable.ic_emoji)
        }
    }

    fun translationInput(dy: Float) {
        // A negative dy lifts the bar and 0 returns it, over 260ms.
        mFooterBinding.rootLayout.animate()
                .translationY(dy)
                .setDuration(260)
                .start()
    }

    private val emojiClickListener : View.OnClickListener = View.OnClickListener {
        // From EMOJI_ICON this switches to the keyboard. From any other mode it closes an open
        // keyboard and switches to emoji, with eyeIcon then showing the keyboard glyph as the way
        // back.
        if(mShowType.value == EMOJI_ICON) {
            mShowType.value = KEYBOARD_EMOJI
            showKeyBoard()
            mFooterBinding.eyeIcon.setImageResource(R.drawable.ic_emoji)
        } else {
            if(mShowType.value == KEYBOARD_EMOJI) {
                hideKeyBoard()
            }
            mShowType.value = EMOJI_ICON
            mFooterBinding.eyeIcon.setImageResource(R.drawable.ic_keyboard)
        }
    }

    // Values held by mShowType
    companion object {
        /** Hands a changed configuration key to the footer's listener, as the store does. */
        @JvmStatic
        fun onConfigurationChanged(footer: VideoChatFooter, key: ConfigurationStore.ConfigKey<*>?) = footer.mConfigChangeListener.onConfigurationChange(key)

        const val NONE = 0
        const val KEYBOARD = 1
        const val EMOJI_ICON = 2
        const val KEYBOARD_EMOJI = 3

        /** Hands a show-type value to the footer's observer, as a change of mShowType does. */
        @JvmStatic
        fun onCountChanged(footer: VideoChatFooter, value: Int?) = footer.mShowTypeObserver.onChanged(value)

        /** Hands a keyboard change to the footer's keyboard listener, as its KeyboardHeightObserver does. */
        @JvmStatic
        fun handleKeyboardVisibility(footer: VideoChatFooter, isShowing: Boolean, height: Int) {
            // The listener takes the height first and the visibility second, the reverse of this
            // method's parameters.
            footer.keyboardChangeListener.listener?.onKeyboardVisibilityChanged(height, isShowing)
        }

        /** The send icon's click, routed through a shared click listener: sends the text, then clears it. */
        @JvmStatic
        fun handleSendClick(footer: VideoChatFooter, view: View) {
            // The text is trimmed and may be empty. The field is cleared only after the listener
            // returns, so the listener can still read it.
            footer.mSendMsgListener?.onSendMessage(view, footer.mFooterBinding.inputEditText.text.toString().trim())
            footer.mFooterBinding.inputEditText.setText("")
        }

        /** The emoji icon's click, routed through a shared click listener. */
        @JvmStatic
        fun handleEmojiClick(footer: VideoChatFooter, view: View) = footer.emojiClickListener.onClick(view)

        /** The input-type icon's click, routed through a shared click listener: shows the keyboard. */
        @JvmStatic
        fun handleInputTypeClick(footer: VideoChatFooter, view: View) {
            // KEYBOARD is set before the keyboard opens; once the keyboard listener reports it
            // visible, the mode moves on to KEYBOARD_EMOJI.
            footer.mShowType.value = KEYBOARD
            footer.showKeyBoard()
        }
    }
}
