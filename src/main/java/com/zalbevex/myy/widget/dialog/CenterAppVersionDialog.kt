/*
 * Shows a full-screen update prompt with the version name and a scrollable description. The
 * callback gets 0 for "not now" and 1 for "update". With type 0 the "not now" button is shown and
 * the update button closes the dialog. Any other type keeps the dialog open and swaps the update
 * button for a progress bar.
 */
package com.zalbevex.myy.widget.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.bean.AppVersion
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible

class CenterAppVersionDialog(
    var mContext: Context,
    var type: Int = 0,
    var versionItem: AppVersion,
    var action: (Int) -> Unit
) : FullScreenPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_upload
    }

    override fun onCreate() {
        super.onCreate()
        // Only type 0 shows the "not now" button. Its click listener is still attached for every
        // type.
        if (type == 0) {
            findViewById<View>(R.id.tvNotUpload).visible()
        }
        findViewById<TextView>(R.id.tvVersionCode).text = versionItem.version_name.toString()
        findViewById<TextView>(R.id.tvUploadContent)?.let {
            it.text = versionItem.desc.toString()
            // Lets a long description scroll inside the TextView.
            it.movementMethod = ScrollingMovementMethod.getInstance()
        }
        findViewById<View>(R.id.tvNotUpload).clickNoRepeat {
            action.invoke(0)
            dismiss()
        }
        val tvNowUpload = findViewById<TextView>(R.id.tvNowUpload)
        tvNowUpload.clickNoRepeat {
            action.invoke(1)
            // With a non-zero type the dialog is not dismissed here. The button is disabled and
            // hidden, and the progress bar is shown instead.
            if (type == 0) {
                dismiss()
            } else {
                tvNowUpload.isEnabled = false
                tvNowUpload.text = "下载中..."
                tvNowUpload.gone()
                findViewById<ProgressBar>(R.id.progressBar).visible()


            }

        }
    }
}
