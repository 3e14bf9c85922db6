/*
 * Picks delete or report for one wish card from its ownership flag, using values captured at
 * construction.
 */
package com.zalbevex.myy.app.ui.activity.wish

import com.zalbevex.myy.app.ext.report
import com.zalbevex.myy.data.model.enums.ReportType

import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Deletes the user's own wish, reports anyone else's.
 */
internal class DeleteOrReportAction(private val isSelf: Boolean, private val activity: WishOrCatDetailActivity, private val wishId: String, private val position: Int) : Function0<Unit> {
    override fun invoke() {
        // position is used only on the delete path; reporting needs just the card type name and
        // wishId.
        if (isSelf)
            activity.showTipDelete(wishId, position)
        else
            activity.report(ReportType.WISHCARD.name, wishId)
    }
}
