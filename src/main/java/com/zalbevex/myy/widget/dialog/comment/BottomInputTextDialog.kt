/*
 * Bottom popup with one text field, prefilled with text and hinted with hint. Tapping tvOk passes
 * the constructor's pos and type, unchanged, together with the current input to action, and then
 * dismisses the popup.
 */
package com.zalbevex.myy.widget.dialog.comment

import android.content.Context
import android.view.View
import android.widget.EditText
import com.zalbevex.myy.R
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.ext.view.clickNoRepeat

/*
 *描    述：底部文字输入框
 */
class BottomInputTextDialog(
    context: Context,
    var type: Int = 0, var hint: String = "请输入", var pos: Int, var text: String, private val action: (pos: Int, str: String, type: Int) -> Unit
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_bottom_input_text
    override fun onCreate() {
        super.onCreate()
        val editInput = findViewById<EditText>(R.id.editInput)
        editInput.setText(text)
        // Moves the cursor to the end of the prefilled text, and is skipped when the text is
        // empty.
        if (text.isNotEmpty()) {
            editInput.setSelection(text.length)
        }
        editInput.hint = hint
        // Only type 0 clears the field's compound drawables; any other type keeps those from the
        // layout.
        if (type == 0) {
            editInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        findViewById<View>(R.id.tvOk).clickNoRepeat {
            action(pos, editInput.text.toString(), type)
            dismiss()
        }
    }
}
