/*
 * Keeps the signed days as a set of day numbers plus two counts, and each setter stores its value
 * and invalidates. onMeasure and onDraw each work out the month from the current Calendar through
 * monthInfo, so the grid follows the month at the time it is measured or drawn. Days fill a
 * seven-column grid, Sunday first. setSignedDays fires the success callback only when today goes
 * from unsigned to signed.
 */
package com.evlavik.hsyp.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import java.util.Calendar

/**
 * Sign-in calendar of the current month: a summary line (days signed, the streak toward the blind box), the week
 * header and the days of the month, the signed ones filled and today outlined.
 */
class SignDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val padding = 12 * density
    private val summaryHeight = 32 * density
    private val rowHeight = 36 * density
    /**
     * Column titles Sunday to Saturday, matching firstColumn 0 = Sunday.
     */
    private val week = arrayOf("日", "一", "二", "三", "四", "五", "六")

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 14 * density
    }
    private val summaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 14 * density
        color = Color.parseColor("#333333")
    }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var totalDays = 0
    private var mangheDays = 0
    /** Days of the month (1..31) signed in. */
    private val signedDays = HashSet<Int>()
    private var onSignedSuccess: (() -> Unit)? = null

    /** Called when the signed days come to include today. */
    fun setOnSignedSuccess(listener: () -> Unit) {
        onSignedSuccess = listener
    }

    /** Number of days signed in. */
    fun setTotalDays(days: Int) {
        totalDays = days
        invalidate()
    }

    /** Days signed in a row (the streak that earns the blind box). */
    fun setManghe(days: Int) {
        mangheDays = days
        invalidate()
    }

    /** The signed days of this month as day-of-month text, e.g. "1", "15". */
    fun setSignedDays(days: ArrayList<String>) {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val wasSignedToday = signedDays.contains(today)
        signedDays.clear()
        // Entries that aren't whole numbers after trimming are skipped, and duplicates collapse in
        // the set; e.g. [" 5", "x", "5"] gives {5}.
        days.forEach { day -> day.trim().toIntOrNull()?.let { signedDays.add(it) } }
        requestLayout()
        invalidate()
        // Fires only on the change: with today the 5th, a first list holding "5" calls back, and
        // the same list again doesn't.
        if (!wasSignedToday && signedDays.contains(today)) {
            onSignedSuccess?.invoke()
        }
    }

    private fun monthInfo(): Triple<Int, Int, Int> {
        val calendar = Calendar.getInstance()
        val today = calendar.get(Calendar.DAY_OF_MONTH)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // 0 = Sunday column
        val firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        return Triple(today, daysInMonth, firstColumn)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val (_, daysInMonth, firstColumn) = monthInfo()
        // Rounds the filled cells up to whole weeks: a month of 31 days starting on Saturday
        // (column 6) needs (6+31+6)/7 = 6 rows.
        val rows = (firstColumn + daysInMonth + 6) / 7
        // The extra row is the week header above the days.
        val height = (padding * 2 + summaryHeight + rowHeight * (rows + 1)).toInt()
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val (today, daysInMonth, firstColumn) = monthInfo()
        val left = padding
        val cellWidth = (width - padding * 2) / 7f

        // summary line
        val summaryBaseline = padding + summaryHeight / 2 - (summaryPaint.descent() + summaryPaint.ascent()) / 2
        summaryPaint.textAlign = Paint.Align.LEFT
        canvas.drawText("已签到 $totalDays 天", left, summaryBaseline, summaryPaint)
        // A streak of zero or less hides the right-hand text.
        if (mangheDays > 0) {
            summaryPaint.textAlign = Paint.Align.RIGHT
            canvas.drawText("连续签到 $mangheDays 天", width - padding, summaryBaseline, summaryPaint)
        }

        // week header
        var top = padding + summaryHeight
        textPaint.color = Color.parseColor("#999999")
        for (i in week.indices) {
            drawCentered(canvas, week[i], left + cellWidth * (i + 0.5f), top + rowHeight / 2)
        }
        top += rowHeight

        // days
        val radius = minOf(cellWidth, rowHeight) / 2 - 3 * density
        // Circles take half the smaller cell side less 3 dp, so neighbouring circles don't touch.
        for (day in 1..daysInMonth) {
            // Days run on from the first column: with the 1st on Wednesday (3), day 5 has index 7,
            // which is column 0 of the second row.
            val index = firstColumn + day - 1
            val cx = left + cellWidth * (index % 7 + 0.5f)
            val cy = top + rowHeight * (index / 7) + rowHeight / 2
            // A signed day, today included, is filled with white text. An unsigned today gets only
            // an outline, and unsigned days after today are a lighter grey than earlier ones.
            if (signedDays.contains(day)) {
                circlePaint.style = Paint.Style.FILL
                circlePaint.color = Color.parseColor("#F8623F")
                canvas.drawCircle(cx, cy, radius, circlePaint)
                textPaint.color = Color.WHITE
            } else {
                if (day == today) {
                    circlePaint.style = Paint.Style.STROKE
                    circlePaint.strokeWidth = density
                    circlePaint.color = Color.parseColor("#F8623F")
                    canvas.drawCircle(cx, cy, radius, circlePaint)
                }
                textPaint.color = if (day > today) Color.parseColor("#BBBBBB") else Color.parseColor("#333333")
            }
            drawCentered(canvas, day.toString(), cx, cy)
        }
    }

    private fun drawCentered(canvas: Canvas, text: String, cx: Float, cy: Float) {
        // ascent is negative, so subtracting half of descent+ascent puts the text's middle on cy;
        // the summary baseline uses the same rule.
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }
}
