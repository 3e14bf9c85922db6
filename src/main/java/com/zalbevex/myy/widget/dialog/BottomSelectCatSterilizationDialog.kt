/*
 * Shows a bottom popup offering two text options, with labels from title and heading from hint,
 * and passes the tapped index, 0 or 1, to action. onCreate fills in the texts and highlights the
 * option given by pos. It then wires each option to highlight itself, call action and dismiss.
 * setStatus always styles both items through four helpers, each setting one TextView's background
 * drawable and text color.
 */
package com.zalbevex.myy.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalbevex.myy.R
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat

@SuppressLint("ViewConstructor")
class BottomSelectCatSterilizationDialog(
    context: Context,
    var pos: Int = -1,// 0 选中第一项，1 选中第二项，默认是-1就是没有
    var title: Array<String> = arrayOf("已绝育", "未绝育"),
    var hint: String = "是否绝育",
    private val action: (Int) -> Unit
) : BottomPopupView(context) {

    var tvItemOne: TextView? = null
    var tvItemTwo: TextView? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitleHit).text = hint
        tvItemOne = findViewById(R.id.tvItemOne)
        tvItemTwo = findViewById(R.id.tvItemTwo)
        // title must hold at least two entries, or this indexing throws
        // ArrayIndexOutOfBoundsException; entries past the second are ignored.
        tvItemOne?.text = title[0]
        tvItemTwo?.text = title[1]
        // Needs both TextViews already found, since the helpers act through safe calls and skip
        // null views.
        setStatus(pos)
        tvItemOne?.clickNoRepeat {
            setStatus(0)
            action.invoke(0)
            dismiss()
        }
        tvItemTwo?.clickNoRepeat {
            setStatus(1)
            action.invoke(1)
            dismiss()
        }
    }

    private fun setStatus(pos: Int) {
        // For example, pos 1 gives item one the default look and item two the selected look; -1 or
        // any other value leaves both default.
        when (pos) {
            0 -> {
                setOneSelect()
                setTwoDefault()
            }
            1 -> {
                setOneDefault()
                setTwoSelect()
            }
            else -> {
                setOneDefault()
                setTwoDefault()
            }
        }
    }

    /**
     * The default look uses the drawable named ic_add_cat_sterilization_ok with gray #999999 text,
     * while the selected look uses ic_add_cat_sterilization_no with white text.
     */
    private fun setOneDefault() {
        // Drawables are resolved through appContext rather than the popup's own context.
        tvItemOne?.background =
            ContextCompat.getDrawable(appContext, R.drawable.ic_add_cat_sterilization_ok)
        tvItemOne?.setTextColor(Color.parseColor("#999999"))
    }

    private fun setOneSelect() {
        tvItemOne?.background =
            ContextCompat.getDrawable(appContext, R.drawable.ic_add_cat_sterilization_no)
        tvItemOne?.setTextColor(Color.parseColor("#ffffff"))
    }

    private fun setTwoDefault() {
        tvItemTwo?.background =
            ContextCompat.getDrawable(appContext, R.drawable.ic_add_cat_sterilization_ok)
        tvItemTwo?.setTextColor(Color.parseColor("#999999"))
    }

    private fun setTwoSelect() {
        tvItemTwo?.background =
            ContextCompat.getDrawable(appContext, R.drawable.ic_add_cat_sterilization_no)
        tvItemTwo?.setTextColor(Color.parseColor("#ffffff"))
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_select_cat_sterilization
    }
}
