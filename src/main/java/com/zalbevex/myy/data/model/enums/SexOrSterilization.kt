/*
 * All four combinations of sex code 0 or 1 and sterilization code 0 or 1, each with labels.
 */
package com.zalbevex.myy.data.model.enums

enum class SexOrSterilization(var sex: Int,var sexName: String,var sterilization: Int,var sterilizationName: String) {

    BOY_NOT(0,"弟弟",0,"未绝育"),
    BOY_YES(0,"弟弟",1,"已绝育"),
    GIRL_NOT(1,"妹妹",0,"未绝育"),
    GIRL_YES(1,"妹妹",1,"已绝育")
}
