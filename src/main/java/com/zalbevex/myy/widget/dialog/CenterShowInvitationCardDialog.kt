/*
 * Shows a full-screen popup with the invitation card layout that can only close itself: the cancel
 * button, the confirm button and the root view each call dismiss, and no result goes back to the
 * caller.
 */
package com.zalbevex.myy.widget.dialog

import android.content.Context
import android.view.View

import com.zalbevex.myy.R
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cyleto.common.ext.view.clickNoRepeat

class CenterShowInvitationCardDialog(
    var mContext: Context
) : FullScreenPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_invitation_card
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.tvCancel).clickNoRepeat {
            dismiss()
        }

        findViewById<View>(R.id.tvBtnSuc).clickNoRepeat {
            dismiss()
        }

        findViewById<View>(R.id.rootView).clickNoRepeat {
            dismiss()
        }
    }


}
