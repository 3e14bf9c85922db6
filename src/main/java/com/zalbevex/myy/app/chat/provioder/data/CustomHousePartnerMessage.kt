package com.zalbevex.myy.app.chat.provioder.data

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONException
import org.json.JSONObject

/**
 * 猫屋合伙人邀请（单聊）
 * text is shown in the bubble, invite_id names the invitation that partnerOperate answers.
 * Stored as JSON {"text":..., "invite_id":...}.
 */
@MessageTag(value = "MYY:HousePartnerMsg", flag = MessageTag.ISCOUNTED)
class CustomHousePartnerMessage() : MessageContent() {
    var text: String = ""
    var invite_id: String? = null

    constructor(data: ByteArray?) : this() {
        val json = try {
            JSONObject(String(data ?: ByteArray(0), Charsets.UTF_8))
        } catch (e: JSONException) {
            JSONObject()
        }
        text = json.optString("text")
        invite_id = if (json.isNull("invite_id")) null else json.optString("invite_id")
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("text", text)
        json.putOpt("invite_id", invite_id)
        return json.toString().toByteArray(Charsets.UTF_8)
    }

    companion object {
        @JvmField
        val CREATOR = ContentCreator(CustomHousePartnerMessage::class.java)
    }
}
