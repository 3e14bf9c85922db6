/*
 * Full-screen popup that shows a recipient's avatar and name, the user's coin balance, and a
 * three-column grid of reward packages. Which package is chosen is held in the adapter's
 * RewardBean.isSelect flags, which are rewritten on each item tap. Confirming sends the selected
 * bean, with the trimmed note, to action with type 0. Tapping the balance calls action(null, 1).
 * Either path then dismisses the popup.
 */
package com.zalbevex.myy.widget.dialog.reward

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.util.CacheUtil
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.textStringTrim
import com.cyleto.common.util.code.ToastUtils

class CenterRewardDialog(
    var mContext: Context,
    var userHeader: String,
    var userName: String,
    var action: (rewardBean: RewardBean?, rewardType: Int) -> Unit
) : FullScreenPopupView(mContext), OnItemChildClickListener {

    val rewardAdapter by lazy { RewardAdapter() }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvBtnSuc).clickNoRepeat {
            // If no bean is selected, nothing happens and the popup stays open. The cost is
            // compared with CacheUtil.userCoin as a Double: a cost of 100 against a balance of 50
            // shows a toast and returns without calling action.
            rewardAdapter.data.find { it.isSelect }?.let { select ->
                if (select.reward.coinNum > CacheUtil.userCoin.toDouble()) {
                    ToastUtils.make().show("猫贝余额不足!")
                    return@clickNoRepeat
                }
                val editContext = findViewById<EditText>(R.id.editContent)
                // The note is written into the shared bean before the callback, so the receiver
                // gets it on the bean itself.
                select.note = editContext.textStringTrim()
                action(select, 0)
                dismiss()
            }
        }

        findViewById<ImageView>(R.id.niceIvUserHeader).showImage(userHeader)
        findViewById<TextView>(R.id.tvUserName).text = userName
        findViewById<TextView>(R.id.tvCoinNum).text = "我的猫贝: ${CacheUtil.userCoin}"

        // Tapping the root closes the popup without calling action.
        findViewById<View>(R.id.rootView).clickNoRepeat {
            dismiss()
        }

        // The balance label also works as a button: it passes a null bean with type 1.
        findViewById<TextView>(R.id.tvCoinNum).clickNoRepeat {
            action.invoke(null,1)
            dismiss()
        }

        findViewById<RecyclerView>(R.id.recyclerViewReward)?.apply {
            layoutManager = GridLayoutManager(appContext, 3)
            adapter = rewardAdapter
        }

        // The adapter receives its own prebuilt list, so the package preselected in its init
        // starts highlighted.
        rewardAdapter.setNewInstance(rewardAdapter.rewardList)
        rewardAdapter.setOnItemChildClickListener(this)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_center_reward_select

    /**
     * Exactly one bean ends up selected: the tapped position becomes true and every other becomes
     * false. The same objects are resubmitted through setList so convert redraws the borders;
     * tapping position 2, for example, clears the default at 0.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val newList = arrayListOf<RewardBean>()
        rewardAdapter.data.forEachIndexed { index, rewardBean ->
            rewardBean.isSelect = index == position
            newList.add(rewardBean)
        }
        rewardAdapter.setList(newList)
    }
}
