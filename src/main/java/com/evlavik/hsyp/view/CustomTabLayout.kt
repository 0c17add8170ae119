package com.evlavik.hsyp.view

import android.animation.ArgbEvaluator
import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout

/**
 * Tab strip over a ViewPager whose indicator takes a colour per tab: with gradient the colour
 * blends while the page is dragged, otherwise it switches when a page is selected.
 */
class CustomTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SlidingTabLayout(context, attrs, defStyleAttr) {

    private var indicatorColors: IntArray? = null
    private var gradient = false
    private val evaluator = ArgbEvaluator()

    override fun setViewPager(vp: ViewPager) {
        super.setViewPager(vp)
        vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                val colors = indicatorColors ?: return
                if (gradient && position + 1 < colors.size) {
                    setIndicatorColor(evaluator.evaluate(offset, colors[position], colors[position + 1]) as Int)
                }
            }

            override fun onPageSelected(position: Int) {
                indicatorColors?.let { setIndicatorColor(it[position % it.size]) }
            }
        })
    }

    fun setIndicatorColors(colors: IntArray, gradient: Boolean) {
        indicatorColors = colors
        this.gradient = gradient
        if (colors.isNotEmpty()) {
            setIndicatorColor(colors[currentTab % colors.size])
        }
    }
}
