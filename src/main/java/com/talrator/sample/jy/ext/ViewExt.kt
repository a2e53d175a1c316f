/*
 * Kotlin extension functions on View that set layout width and height, animate size changes, reset
 * margins for known parent layouts, attach click handlers and run float property animations. The
 * size setters share one pattern: take the current layout params, or a match-parent/wrap-content
 * default if there are none, change a field, and reassign them. The three size animators call
 * those setters on every animation frame. They read the starting size only once the posted block
 * runs on the view's message queue.
 */
package com.talrator.sample.jy.ext

import android.animation.Animator
import android.animation.IntEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils

/**
 * Reassigning layoutParams, even the same object, is what makes the view request a new layout. A
 * view without params gets a match-parent width by default. Returns the view so calls can be
 * chained.
 */
fun View.height(height: Int): View {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )).apply {
        this.height = height
    }
    return this
}

/**
 * Same pattern as height, but only the width field changes.
 */
fun View.width(width: Int): View {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )).apply {
        this.width = width
    }
    return this
}

/**
 * Both fields change in one params update, so a single layout request covers both.
 */
fun View.widthAndHeight(width: Int, height: Int): View {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )).apply {
        this.width = width
        this.height = height
    }
    return this
}

/**
 * The animator is returned at once but is only configured and started in the posted block, so
 * width is read after pending work on the view's queue, and the returned value is never null.
 * Example: from width 100 to target 300, at fraction 0.5 the update calls width(200).
 */
fun View.animateWidth(
    targetValue: Int,
    duration: Long = 400,
    listener: Animator.AnimatorListener? = null,
    action: ((fraction: Float) -> Unit)? = null
): ValueAnimator? {
    val va = ValueAnimator()
    post {
        va.apply {
            setIntValues(width, targetValue)
            addUpdateListener {
                // The cast holds because setIntValues makes the animator produce Int values.
                val value = it.animatedValue as Int
                width(value)
                action?.invoke(it.animatedFraction)
            }
            listener?.let {
                addListener(it)
            }
            this.duration = duration
            start()
        }
    }
    return va
}



fun View.animateHeight(
    targetValue: Int,
    duration: Long = 400,
    listener: Animator.AnimatorListener? = null,
    action: ((fraction: Float) -> Unit)? = null
): ValueAnimator? {
    val va = ValueAnimator()
    post {
        va.apply {
            setIntValues(height, targetValue)
            addUpdateListener {
                val value = it.animatedValue as Int
                height(value)
                action?.invoke(it.animatedFraction)
            }
            listener?.let {
                addListener(it)
            }
            this.duration = duration
            start()
        }
    }
    return va
}

/**
 * Only the width goes through the animator; the height follows the same fraction through
 * IntEvaluator. Example: height 50 to target 150 at fraction 0.4 gives 50 + 0.4 × 100 = 90.
 */
fun View.animateWidthAndHeight(
    targetWidth: Int,
    targetHeight: Int,
    duration: Long = 400,
    listener: Animator.AnimatorListener? = null,
    action: ((fraction: Float) -> Unit)? = null
): ValueAnimator? {
    val va = ValueAnimator()
    post {
        // Captured once, so every frame interpolates from the size before the animation rather
        // than from a size that earlier frames already changed.
        val startHeight = height
        val evaluator: IntEvaluator = IntEvaluator()
        va.apply {
            setIntValues(width, targetWidth)
            addUpdateListener {
                val currentWidth = it.animatedValue as Int
                val currentHeight = evaluator.evaluate(it.animatedFraction, startHeight, targetHeight)
                widthAndHeight(currentWidth, currentHeight)
                action?.invoke(it.animatedFraction)
            }
            listener?.let {
                addListener(it)
            }
            this.duration = duration
            start()
        }
    }
    return va
}

/**
 * Copies the params into the parent's own params type before setting margins, and the cast throws
 * if the params don't match that type. Sides left out become 0, which replaces earlier margins.
 * Views under any other parent are left untouched.
 */
fun View.margin(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    val p: ViewGroup.MarginLayoutParams? = when (parent) {
        is LinearLayout -> {
            LinearLayout.LayoutParams(layoutParams as LinearLayout.LayoutParams)
        }
        is FrameLayout -> {
            FrameLayout.LayoutParams(layoutParams as FrameLayout.LayoutParams)
        }
        is ConstraintLayout -> {
            ConstraintLayout.LayoutParams(layoutParams as ConstraintLayout.LayoutParams)
        }
        is RelativeLayout -> {
            RelativeLayout.LayoutParams(layoutParams as RelativeLayout.LayoutParams)
        }
        else -> {
            null
        }

    }
    if (p != null) {
        p.setMargins(left, top, right, bottom)
        layoutParams = p
    }
}

/**
 * With debouncing, ClickUtils drops rapid repeat clicks; otherwise every click runs block.
 */
fun View.onClick(
    isDebouncing: Boolean = true,
    block: () -> Unit,
) {
    if (isDebouncing) {
        ClickUtils.applySingleDebouncing(this) {
            block.invoke()
        }
    } else {
        setOnClickListener {
            block.invoke()
        }
    }
}

/**
 * Animates the named float property through values, e.g. "alpha" with floatArrayOf(0f, 1f) for a
 * fade-in. The listener is added before start so it gets the start callback, and with isRepeat the
 * animation loops until it is cancelled.
 */
fun View.singleAnim(
    propertyName: String,
    values: FloatArray,
    duration: Long,
    isRepeat: Boolean = false,
    animatorListener: Animator.AnimatorListener? = null
) {
    ObjectAnimator.ofFloat(
        this,
        propertyName,
        *values
    )
        .apply {
            animatorListener?.let { addListener(it) }
        }
        .apply {
            this.duration = duration
            if (isRepeat) repeatCount = ValueAnimator.INFINITE
            start()
        }
}
