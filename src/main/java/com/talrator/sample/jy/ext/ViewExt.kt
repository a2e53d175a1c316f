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

fun View.height(height: Int): View {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )).apply {
        this.height = height
    }
    return this
}

fun View.width(width: Int): View {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )).apply {
        this.width = width
    }
    return this
}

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

fun View.animateWidth(
    targetValue: Int,
    duration: Long = 400,
    listener: Animator.AnimatorListener? = null,
    action: ((fraction: Float) -> Unit)? = null
): ValueAnimator? {
    var va: ValueAnimator? = null
    post {
        va = ValueAnimator.ofInt(width, targetValue).apply {
            addUpdateListener {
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
    var va: ValueAnimator? = null
    post {
        va = ValueAnimator.ofInt(height, targetValue).apply {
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

fun View.animateWidthAndHeight(
    targetWidth: Int,
    targetHeight: Int,
    duration: Long = 400,
    listener: Animator.AnimatorListener? = null,
    action: ((fraction: Float) -> Unit)? = null
): ValueAnimator? {
    var va: ValueAnimator? = null
    post {
        val tv = height
        val evaluator: IntEvaluator = IntEvaluator()
        va = ValueAnimator.ofInt(width, targetWidth).apply {
            addUpdateListener {
                val cv = it.animatedValue as Int
                val hv = evaluator.evaluate(it.animatedFraction, tv, targetHeight)
                widthAndHeight(cv, hv)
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

fun View.margin(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    val p: ViewGroup.MarginLayoutParams? = when (parent) {
        is LinearLayout -> {
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        is FrameLayout -> {
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        is ConstraintLayout -> {
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        is RelativeLayout -> {
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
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

fun View.singleAnim(
    propertyName: String,
    values: FloatArray,
    duration: Long,
    isRepeat: Boolean = false,
    animatorLister: Animator.AnimatorListener? = null
) {
    ObjectAnimator.ofFloat(
        this,
        propertyName,
        *values
    )
        .apply {
            this.duration = duration
            if (isRepeat) repeatCount = -1
            start()
        }
        .apply {
            animatorLister?.let { addListener(it) }
        }
}
