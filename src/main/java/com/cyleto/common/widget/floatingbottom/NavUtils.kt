/*
 * Runs a bottom navigation bar: tapping an item enlarges it with an overshoot animation, lifts it,
 * swaps in its selected icon and reports the tapped index. init copies the index-parallel lists,
 * binds each item to FloatingBottomNavigation, attaches debounced click handlers to the root views
 * and selects index 0 once the bar has laid out. Each onNavClick first reverses the previous
 * animator and restores that item's normal icon, then starts a new one. oldView and oldAnim carry
 * the selection between clicks, and the badge under index 3 is moved along with its item.
 */
package com.cyleto.common.widget.floatingbottom

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import me.jessyan.autosize.utils.AutoSizeUtils

class NavUtils {

    /**
     * Set only when an item's animation reaches the top of mRang, and used to ignore taps on the
     * item already selected.
     */
    private var oldView: View? = null

    /**
     * 范围
     */
    private var mRang: Pair<Float, Float> = Pair(1f, 1.4f)

    /**
     * 旧的动画
     */
    private var oldAnim: ValueAnimator? = null

    /**
     * 根布局容器
     */
    private var rootViewList: ArrayList<View> = ArrayList()

    /**
     * 所有的导航布局
     */
    private var allViewList: ArrayList<View> = ArrayList()

    /**
     * 所有的导航需改变颜色的布局
     */
    private var allChangeViewList: ArrayList<View> = ArrayList()

    /**
     * 所有的图标资源列表
     */
    private var allDrawableList: ArrayList<Drawable> = ArrayList()

    /**
     * 所有选中的图标列表
     */
    private var allSelectDrawableList: ArrayList<Drawable> = ArrayList()

    /**
     * Resting y of the index 3 badge; zero or less means it has not been captured yet.
     */
    var badgeY: Float = 0f

    /**
     * All lists are matched by index, so each one needs at least as many entries as viewList or
     * the lookups below throw; calling it again appends duplicates.
     */
    fun init(
        bottomNav: FloatingBottomNavigation,
        rootViews: ArrayList<View>,
        viewList: ArrayList<View>,
        changeViewList: ArrayList<View>,
        drawableList: ArrayList<Drawable>,
        selectDrawableList: ArrayList<Drawable>,
        action: (Int) -> Unit
    ) {
        this.rootViewList.addAll(rootViews)
        this.allViewList.addAll(viewList)
        this.allChangeViewList.addAll(changeViewList)
        this.allDrawableList.addAll(drawableList)
        this.allSelectDrawableList.addAll(selectDrawableList)
        viewList.forEachIndexed { index, view ->
            // 绑定悬浮底部导航
            bottomNav.bindView(view)
            // 监听每个布局点击事件
            rootViewList[index].clickNoRepeat(200L) {
                onNavClick(allViewList[index], index, action)
            }
            // 刷新加载没选中的颜色
            (allChangeViewList[index] as ImageView).setImageDrawable(allDrawableList[index])
        }
        // Posting waits for layout, so view.y and view.height are measured before the first
        // selection animates.
        bottomNav.post {
            onNavClick(allViewList[0], 0, action)
        }
    }

    fun getAllList(): ArrayList<View> {
        return allViewList
    }

    fun onNavClick(
        view: View,
        pos: Int,
        action: (Int) -> Unit
    ) {
        if (view == oldView) return
        // Taps are dropped while any animation runs, including the reverse of the previous item.
        if (oldAnim != null && oldAnim!!.isRunning) return
        oldAnim?.let {
            for (index in allViewList.indices) {
                if (oldView == allViewList[index]) {
                    if (allChangeViewList[index] is ImageView) {
                        (allChangeViewList[index] as ImageView).setImageDrawable(
                            allDrawableList[index]
                        )
                    }
                    break
                }
            }
            it.duration = 200
            it.interpolator = LinearInterpolator()
            // Running the old animator backwards returns the previous item to scale 1 and its
            // original y.
            it.reverse()
        }
        // Captured before animating; every frame offsets from this base, not from the moving y.
        val y = view.y
        // Only until badgeY is known: hides every badge except index 3 and reads its y after
        // layout.
        if (badgeY <= 0f) {
            for (index in allViewList.indices) {
                val badge = rootViewList[index].findViewWithTag<TextView>("tvBadgeCustom")
                if (index == 3) {
                    badge.visibility = View.VISIBLE
                    if (view == allViewList[index]) {
                        badge?.post {
                            badgeY = badge.y
                        }
                        break
                    }
                } else {
                    badge.visibility = View.GONE
                }
            }
        }
        // With height 50px and 5dp at 10px, offset is 50 × 0.4 + 10 = 30, so at scale 1.4 the item
        // rises 30 × 0.4 = 12px.
        val offset =
            view.height * (mRang.second - mRang.first) + AutoSizeUtils.dp2px(appContext, 5.0f)
        oldAnim = ValueAnimator.ofFloat(mRang.first, mRang.second).apply {
            duration = 400
            for (index in allViewList.indices) {
                if (view == allViewList[index]) {
                    if (allChangeViewList[index] is ImageView) {
                        (allChangeViewList[index] as ImageView).setImageDrawable(
                            allSelectDrawableList[index]
                        )
                    }
                    break
                }
            }
            interpolator = OvershootInterpolator(3f)
            addUpdateListener {
                val value = it.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
                val tweakY = offset * (value - 1)
                view.y = y - tweakY
                for (index in allViewList.indices) {
                    val badge = rootViewList[index].findViewWithTag<TextView>("tvBadgeCustom")
                    // The index 3 badge follows its item upward by tweakY, drawn 10dp below its
                    // captured position.
                    if (index == 3) {
                        badge.visibility = View.VISIBLE
                        if (view == allViewList[index]) {
                            badge?.let { tv ->
                                tv.y = badgeY - tweakY + AutoSizeUtils.dp2px(appContext, 10.0f)
                            }
                            break
                        }
                    } else {
                        badge.visibility = View.GONE
                    }
                }
                if (value == mRang.second) {
                    oldView = view
                }
            }
        }
        oldAnim?.start()
        // Called at once, without waiting for the animation to finish.
        action(pos)
    }
}
