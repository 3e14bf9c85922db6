/*
 * Wraps a SexOrSterilization choice with a checked flag, which starts unchecked.
 */
package com.zalbevex.myy.data.model.enums

class SelectCatSex(var isCheck:Boolean = false, var data: SexOrSterilization)
