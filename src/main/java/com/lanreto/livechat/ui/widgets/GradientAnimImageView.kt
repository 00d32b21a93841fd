/*
 * An image view showing a top-to-bottom gradient whose two colours animate back and forth between
 * fixed pairs while started. A ValueAnimator drives updateColors, which writes into preColor and
 * reassigns it to the drawable. stopAnim cancels the animator and restores the first colour of
 * each pair.
 */
package com.lanreto.livechat.ui.widgets

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView

class GradientAnimImageView constructor(context: Context?, attrs: AttributeSet?) : ImageView(context, attrs) {

    /**
     * Runs 0 to 1 and back to 0 over 2000 ms, so each colour reaches its second value after one
     * second and then returns. Once started, it repeats without end.
     */
    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f, 0f).setDuration(2 * 1000L)
    val topColor = intArrayOf(Color.parseColor("#FFAB00EA"), Color.parseColor("#FF000039")) // 紫色、深蓝色
    val bottomColor = intArrayOf(Color.parseColor("#FFFF3AA0"), Color.parseColor("#FF47139C")) // 红色、蓝色
    val preColor = intArrayOf(topColor[0], bottomColor[0])

    val gradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, preColor)

    init {
        val evaluator = ArgbEvaluator()
        animator.addUpdateListener { updateColors(evaluator, this, it) }
        animator.repeatCount = ValueAnimator.INFINITE

        // 设置GradientDrawable为ImageView的图片
        this.setImageDrawable(gradientDrawable)
    }

    /**
     * Blends each colour pair at the animated fraction. For example, 0.5 gives the midpoint of the
     * two top colours and of the two bottom colours.
     */
    private fun updateColors(evaluator: ArgbEvaluator, view: GradientAnimImageView, animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        val newTopColor = evaluator.evaluate(
            fraction,
            view.topColor[0],
            view.topColor[1]
        ) as Int
        val newBottomColor = evaluator.evaluate(
            fraction,
            view.bottomColor[0],
            view.bottomColor[1]
        ) as Int

        view.preColor[0] = newTopColor// 设置渐变色颜色
        view.preColor[1] = newBottomColor

        view.gradientDrawable.colors = view.preColor
    }

    override fun onDetachedFromWindow() {
        animator.removeAllUpdateListeners()
        animator.cancel()
        super.onDetachedFromWindow()
    }

    fun startAnim() {
        // Skips the start when the animator is already started, so an active cycle is not
        // restarted.
        if (!animator.isStarted && !animator.isRunning) {
            animator.start()
        }
    }

    fun stopAnim() {
        animator.cancel()
        // 重新设置渐变色颜色
        preColor[0] = topColor[0]
        preColor[1] = bottomColor[0]
        gradientDrawable.colors = preColor
    }
}
