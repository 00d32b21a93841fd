/*
 * Shows a friend-status icon button. Each click is logged, then either reveals a short-lived
 * "already friend" label or is passed to an outside listener. Callers set the target id, the
 * status and the listener, and updateFriendRelationship redraws the icon. When the label's fade-in
 * ends, a hide is scheduled on a main-thread handler three seconds later. The same handler first
 * cancels any earlier pending hide, so the timer restarts on each show.
 */
package com.lanreto.livechat.ui.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import analytics.EventLogger
import app.databinding.TextImageBinding

import com.lanreto.live.chat.R

import fragment.FriendStatus
import params.EventParams

class FriendShipView : FrameLayout {

    /**
     * A main-looper handler that runs the delayed hide of the label.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private lateinit var mBinding: TextImageBinding
    private var mTargetJid: String? = null
    private var mClickListener: OnClickListener? = null
    private var mFriendRelationship = FriendStatus.NON_FRIEND

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    /**
     * With anim true, contentDes is set and the label's alpha and scaleX go from 0 to 1. With
     * false, they go from 1 to 0 and the text is left as it was.
     */
    fun friendContentAnim(anim: Boolean, contentDes: String = "") {
        mBinding.titleText.visibility = if (anim) VISIBLE else GONE
        val values = if (anim) {
            floatArrayOf(0f, 1f)
        } else {
            floatArrayOf(1f, 0f)
        }

        mBinding.titleText.alpha = values[0]
        mBinding.titleText.scaleX = values[0]

        if (anim) {
            mBinding.titleText.text = contentDes
        }

        mBinding.titleText.animate().alpha(values[1]).scaleX(values[1])
            .setDuration(300).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    // Dropping the pending hide first keeps at most one queued. Only a show queues
                    // a new one, 3000 ms after its 300 ms animation ends.
                    mHandler.removeCallbacks(finishAnimTask)
                    if (anim) mHandler.postDelayed(finishAnimTask, 3000)
                }
            }).start()
    }

    private fun initView() {
        setOnClickListener { v: View ->
            handleAddFriendClick(v)
        }

        // Inflated and attached to this frame after the click listener is set. updateRelationUI
        // then draws the icon for the default NON_FRIEND status.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.friend_content,
            this, true
        )

        updateRelationUI()
    }

    /**
     * Every click is logged with the target id and the status enum name before the status decides
     * what happens next.
     */
    private fun handleAddFriendClick(v: View) {
        val targetJid = mTargetJid
        val friendState = mFriendRelationship.name

        @Suppress("UNCHECKED_CAST")
        val params = EventLogger.createParams() as EventParams<String, String>
        params.put("target_jid", targetJid)
        params.put("friend_state", friendState)

        EventLogger.sendEvent("event_video_click_add_friend", params)

        if (mFriendRelationship == FriendStatus.FRIEND) {
            friendContentAnim(true, resources.getString(R.string.already_friend))
        } else {
            mClickListener?.onClick(this)
        }
    }

    fun handleFinishAnim() {
        friendContentAnim(anim = false)
    }

    private val finishAnimTask = Runnable { handleFinishAnim() }

    private fun updateRelationUI() {
        // Both known statuses hide the label and pick an icon, and any other status leaves the
        // view unchanged.
        when (mFriendRelationship) {
            FriendStatus.FRIEND -> {
                mBinding.titleText.visibility = GONE
                mBinding.iconImage.setImageResource(R.drawable.btn_friends)
            }
            FriendStatus.NON_FRIEND -> {
                mBinding.titleText.visibility = GONE
                mBinding.iconImage.setImageResource(R.drawable.btn_add_friends)
            }
            else -> {}
        }
    }

    fun setClickEvent(listener: OnClickListener) {
        mClickListener = listener
    }

    fun setTargetJid(targetJid: String?) {
        mTargetJid = targetJid
    }

    fun updateFriendRelationship(relationship: FriendStatus) {
        mFriendRelationship = relationship
        updateRelationUI()
    }
}
