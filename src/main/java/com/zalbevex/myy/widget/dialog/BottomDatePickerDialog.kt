/*
 * Shows a bottom sheet with a year-month-day wheel for picking a date and reports the choice
 * through the callback. onCreate works out the selectable range from today's date: unless
 * isShowAllTime is set, the range ends 18 years back, moved later by maxTimeYear years. It then
 * styles the wheel and picks the first selected date. The confirm button reads the wheel's current
 * year, month and day, passes them to action and closes the sheet. Cancel only closes it.
 */
package com.zalbevex.myy.widget.dialog

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.BirthdayFormatter
import com.zalbevex.myy.R
import com.zalbevex.myy.widget.DateWheelLayoutEx
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import io.rong.imkit.widget.refresh.util.SmartUtil
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.Calendar
import android.content.Context

class BottomDatePickerDialog(
    context: Context,
    private val dataDefault: DateEntity?,
    private var isShowNowDay: Boolean = false,
    private var isShowAllTime: Boolean = false,
    private var maxTimeYear: Int = 0,
    private val action: (year: Int, month: Int, day: Int) -> Unit
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_date_picker
    }

    override fun onCreate() {
        super.onCreate()
        // 日期选择拾取器
        val dataWheel = findViewById<DateWheelLayoutEx>(R.id.dataWheel)
        val currentTime: Calendar = Calendar.getInstance()
        // The reference year is this year, or 18 years earlier when isShowAllTime is false. Both
        // ends of the range and the "now" default are built from it.
        val currentYear =
            if (isShowAllTime) currentTime.get(Calendar.YEAR) else currentTime.get(Calendar.YEAR) - 18
        // Calendar.MONTH counts from zero, so one is added to give the 1 to 12 range that
        // DateEntity.target receives here.
        val currentMonth: Int = currentTime.get(Calendar.MONTH) + 1
        val currentDay: Int = currentTime.get(Calendar.DATE)
        // The range always spans 100 years before the reference year, starting on 1 January. With
        // reference year Y, it starts at Y-100-01-01.
        val startDate = DateEntity.target(currentYear - 100, 1, 1)
        // The upper bound keeps today's month and day. With isShowAllTime false and maxTimeYear 0,
        // it is exactly the date 18 years ago today. A positive maxTimeYear pushes it that many
        // years later.
        val endData = DateEntity.target(maxTimeYear + currentYear, currentMonth, currentDay)
        dataWheel?.apply {
            // 设置日期边界
            setRange(startDate, endData)
            // A fully transparent colour, so the selection indicator is drawn invisibly.
            indicatorColor = Color.parseColor("#00000000")
            itemSpace = SmartUtil.dp2px(45f)
            visibleItemCount = 3 // 只显示3个item，奇数
            textSize = AutoSizeUtils.sp2px(appContext,14f)
            setSelectedTextColor(Color.parseColor("#333333"))
            setTextColor(ContextCompat.getColor(appContext,R.color.colorTextColor_999))
            setSelectedTextColor(ContextCompat.getColor(appContext,R.color.colorBlack333))
            dateMode = 0 // 年月日
            dateFormatter = BirthdayFormatter()
            // The default selection is chosen in order: an explicit dataDefault, then the
            // reference-year date for isShowNowDay, then a fixed 1 January 2000.
            if (dataDefault != null) {
                setDefaultValue(dataDefault)
            } else {
                if (isShowNowDay) {
                    setDefaultValue(DateEntity.target(currentYear, currentMonth, currentDay))
                } else {
                    setDefaultValue(DateEntity.target(2000, 1, 1))
                }
            }
        }


        // 确定
        val tvOk = findViewById<View>(R.id.tvOk)
        tvOk.clickNoRepeat {
            // The values are read when the button is clicked, so they match whatever the wheel
            // shows at that moment.
            val year = dataWheel.selectedYear
            val month = dataWheel.selectedMonth
            val day = dataWheel.selectedDay
            action.invoke(year, month, day)
            // The callback runs before the sheet is dismissed.
            dismiss()
        }

        // 取消
        val tvCancel = findViewById<View>(R.id.tvCancel)
        tvCancel.clickNoRepeat {
            dismiss()
        }
    }
}
