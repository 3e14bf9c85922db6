/*
 * Full-screen popup that shows the users of a fellowship request as a horizontal row of avatars,
 * together with a note field, and sets up its buttons according to the FellowShipApplyStatusType.
 * onCreate runs after the layout from getImplLayoutId is inflated. It decides whether the note can
 * be edited, which background to use and which of the three text views appear. It then wires
 * tvReject to action code 0 and tvSucChange to code 1, each passing the type and the trimmed note
 * before dismissing. Tapping the root view closes the popup without calling action.
 */
package com.zalbevex.myy.widget.dialog.fellowship

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.FellowShipListBean
import com.zalbevex.myy.data.model.enums.FellowShipApplyStatusType
import com.zalbevex.myy.widget.ItemLeftDecorator
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.dp2px
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.textStringTrim
import com.cyleto.common.ext.view.visible

class CenterShowFellowShipStatusDialog(
    var mContext: Context,
    var type: FellowShipApplyStatusType,
    var users:ArrayList<FellowShipListBean.UserInfosInfo>,
    var note:String = "",
    var action: (Int, type: FellowShipApplyStatusType, note:String) -> Unit
) :
    FullScreenPopupView(mContext) {

    /**
     * Adapter for the avatar row; each row loads only the user's avatar into niceIvUserHeader, so
     * other user fields are not shown here.
     */
    val broAdapter =
        object :
            BaseQuickAdapter<FellowShipListBean.UserInfosInfo, BaseViewHolder>(R.layout.adapter_apply_fellow_ship_bro) {

            override fun convert(holder: BaseViewHolder, item: FellowShipListBean.UserInfosInfo) {
                val imageView = holder.getView<ImageView>(R.id.niceIvUserHeader)
                imageView.showImage("${item.avatar}")
            }
        }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_apply_fellow_ship_treat
    }

    override fun onCreate() {
        super.onCreate()
        val editNote = findViewById<EditText>(R.id.editNote)
        val tvReject = findViewById<TextView>(R.id.tvReject)
        val tvSucChange = findViewById<TextView>(R.id.tvSucChange)
        val tvStatus = findViewById<TextView>(R.id.tvStatus)
        // Only the sender can write the note; in every other state the field only displays text.
        editNote.isEnabled = type == FellowShipApplyStatusType.send

        val ivShowBg =  findViewById<ImageView>(R.id.ivShowBg)
        // In the send state the bottom tip appears with its own background. In other states the
        // note is prefilled with the received note, or with a fixed greeting when note is exactly
        // the empty string.
        if(type == FellowShipApplyStatusType.send){
            var tvBottomTip = findViewById<View>(R.id.tvBottomTip)
            tvBottomTip.visible()
            ivShowBg.setImageResource(R.drawable.ic_apply_fellow_ship_tip_b_dialog)
        }else{
            editNote.setText(if(note=="") "hi~你的猫咪好有趣，我们一起玩吧~" else note)
            ivShowBg.setImageResource(R.drawable.ic_apply_fellow_ship_tip_dialog)
        }
        // For wait, reject and invalid, only the status label shows, coloured by type.color
        // resolved through appContext. For send and jumpGroup, only tvSucChange shows, labelled
        // type.status. For changeStatus, both buttons show, labelled status and statusStr. Any
        // other value keeps the layout defaults.
        when (type) {
            FellowShipApplyStatusType.wait,
            FellowShipApplyStatusType.reject,
            FellowShipApplyStatusType.invalid -> {
                tvReject.gone()
                tvSucChange.gone()
                tvStatus.visible()
                tvStatus.text = type.status
                tvStatus.setTextColor(ContextCompat.getColor(appContext, type.color))
            }
            FellowShipApplyStatusType.send,
            FellowShipApplyStatusType.jumpGroup -> {
                tvReject.gone()
                tvSucChange.visible()
                tvSucChange.text = type.status
                tvStatus.gone()
            }
            FellowShipApplyStatusType.changeStatus -> {
                tvReject.visible()
                tvSucChange.visible()
                tvReject.text = type.status
                tvSucChange.text = type.statusStr
                tvStatus.gone()
            }
            else -> {}
        }
        // The callback runs before dismiss, so it reads the note while the view still exists; code
        // 0 identifies this button.
        tvReject.clickNoRepeat {
           action.invoke(0,type,editNote.textStringTrim())
            dismiss()
        }
        tvSucChange.clickNoRepeat {
            action.invoke(1,type,editNote.textStringTrim())
            dismiss()
        }
        val recyclerViewUserBro = findViewById<RecyclerView>(R.id.recyclerViewUserBro)
        // The list is configured only if the layout contains it, but setNewInstance below still
        // runs either way.
        if (recyclerViewUserBro != null) {
            val manager = LinearLayoutManager(appContext)
            manager.orientation = RecyclerView.HORIZONTAL
            recyclerViewUserBro.layoutManager = manager
            recyclerViewUserBro.adapter = broAdapter
            // The decorator receives minus 12dp, converted to pixels for this view's display.
            recyclerViewUserBro.addItemDecoration(ItemLeftDecorator(-recyclerViewUserBro.dp2px(12)))
        }
        // setNewInstance makes the adapter use this list object as its data rather than a copy.
        broAdapter.setNewInstance(users)
        // A tap on the root layout closes the popup without calling action, so the caller gets no
        // code.
        val rootView = findViewById<View>(R.id.rootView)
        rootView.clickNoRepeat {
            dismiss()
        }
    }
}
