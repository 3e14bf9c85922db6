package com.zalbevex.myy.app.chat.provioder.data

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONException
import org.json.JSONObject

/**
 * 猫屋联谊申请（群聊）
 * text is shown in the bubble, owner_ids lists the inviting owners' user ids comma-separated
 * ("a,b"), invite_id names the invitation that inviteOperate answers.
 * Stored as JSON {"text":..., "owner_ids":..., "invite_id":...}.
 */
@MessageTag(value = "MYY:HouseInviteMsg", flag = MessageTag.ISCOUNTED)
class CustomHouseInviteMessage() : MessageContent() {
    var text: String = ""
    var owner_ids: String = ""
    var invite_id: String? = null

    constructor(data: ByteArray?) : this() {
        val json = try {
            JSONObject(String(data ?: ByteArray(0), Charsets.UTF_8))
        } catch (e: JSONException) {
            JSONObject()
        }
        text = json.optString("text")
        owner_ids = json.optString("owner_ids")
        invite_id = if (json.isNull("invite_id")) null else json.optString("invite_id")
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("text", text)
        json.put("owner_ids", owner_ids)
        json.putOpt("invite_id", invite_id)
        return json.toString().toByteArray(Charsets.UTF_8)
    }

    companion object {
        @JvmField
        val CREATOR = ContentCreator(CustomHouseInviteMessage::class.java)
    }
}
