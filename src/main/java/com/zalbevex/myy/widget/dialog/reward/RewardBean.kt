/*
 * Mutable row state holding a reward type, a selection flag, and the note set on confirm.
 */
package com.zalbevex.myy.widget.dialog.reward

import com.zalbevex.myy.data.model.enums.RewardType

class RewardBean(
    var isSelect: Boolean = false,
    var reward: RewardType,
    var note: String = ""
)
