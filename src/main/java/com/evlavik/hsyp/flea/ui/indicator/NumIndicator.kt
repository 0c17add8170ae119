/*
 * Draws the banner's position as text such as "2/5", centred in a 40×20 dp box with round ends and
 * a translucent dark fill. With zero or one page, it measures to zero size and draws nothing.
 */
package com.evlavik.hsyp.flea.ui.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.youth.banner.indicator.BaseIndicator

/**
 * Banner indicator showing the page number as "current/total" in a translucent rounded box.
 */
class NumIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseIndicator(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density
    private val boxWidth = (40 * density).toInt()
    private val boxHeight = (20 * density).toInt()
    private val boxRect = RectF()

    init {
        // The text size is 12 dp in pixels, for example 36 px at a density of 3.0.
        mPaint.textSize = 12 * density
        mPaint.textAlign = Paint.Align.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (config.indicatorSize <= 1) {
            setMeasuredDimension(0, 0)
        } else {
            setMeasuredDimension(boxWidth, boxHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = config.indicatorSize
        if (count <= 1) return
        boxRect.set(0f, 0f, width.toFloat(), height.toFloat())
        mPaint.color = Color.parseColor("#66000000")
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(boxRect, height / 2f, height / 2f, mPaint)
        mPaint.color = Color.WHITE
        // currentPosition counts from zero, so the first page reads "1".
        val text = "${config.currentPosition + 1}/$count"
        // Ascent is negative, so this moves the baseline down until the middle of the text sits at
        // the box's vertical centre.
        val baseline = height / 2f - (mPaint.descent() + mPaint.ascent()) / 2f
        canvas.drawText(text, width / 2f, baseline, mPaint)
    }
}
