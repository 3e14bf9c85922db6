/*
 * Shows a bottom popup with two image choices and passes the tapped index, 0 or 1, to the action
 * callback. onCreate finds both ImageViews in the layout named by getImplLayoutId and paints them
 * for the starting pos. It then wires each image to repaint, call action with its index and
 * dismiss. setStatus only repaints and never writes the pos field, so pos keeps its constructor
 * value.
 */
package com.zalbevex.myy.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import com.zalbevex.myy.R
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.ext.view.clickNoRepeat

@SuppressLint("ViewConstructor")
class BottomSelectCatSexDialog(
    context: Context,
    var pos: Int = -1,// 0 是弟弟，1 是妹妹，默认是-1就是没有
    private val action: (Int) -> Unit
) : BottomPopupView(context) {

    var ivItemOne: ImageView? = null
    var ivItemTwo: ImageView? = null
    override fun onCreate() {
        super.onCreate()
        ivItemOne = findViewById(R.id.ivItemOne)
        ivItemTwo = findViewById(R.id.ivItemTwo)
        // Runs after the lookups because setStatus reaches the views through safe calls and would
        // silently do nothing while they are null.
        setStatus(pos)
        ivItemOne?.clickNoRepeat {
            setStatus(0)
            action.invoke(0)
            dismiss()
        }
        ivItemTwo?.clickNoRepeat {
            setStatus(1)
            action.invoke(1)
            dismiss()
        }
    }

    private fun setStatus(pos: Int) {
        // Each branch sets both images so that at most one is colored; any value other than 0 or
        // 1, such as the default -1, grays both.
        when (pos) {
            0 -> {
                ivItemOne?.setImageResource(R.drawable.ic_add_cat_dialog_bro_color)
                ivItemTwo?.setImageResource(R.drawable.ic_add_cat_dialog_sister_gray)
            }
            1 -> {
                ivItemOne?.setImageResource(R.drawable.ic_add_cat_dialog_bro_gray)
                ivItemTwo?.setImageResource(R.drawable.ic_add_cat_dialog_sister_color)
            }
            else -> {
                ivItemOne?.setImageResource(R.drawable.ic_add_cat_dialog_bro_gray)
                ivItemTwo?.setImageResource(R.drawable.ic_add_cat_dialog_sister_gray)
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_select_cat_sex
    }
}
