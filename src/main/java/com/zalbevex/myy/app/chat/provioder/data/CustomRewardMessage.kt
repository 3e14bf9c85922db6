package com.zalbevex.myy.app.chat.provioder.data

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONException
import org.json.JSONObject

/**
 * 打赏消息
 * product is the RewardType product that was given, note the giver's words (may be empty).
 * Stored as JSON {"product":..., "note":...}.
 */
@MessageTag(value = "MYY:RewardMsg", flag = MessageTag.ISCOUNTED)
class CustomRewardMessage() : MessageContent() {
    var product: String = ""
    var note: String = ""

    constructor(data: ByteArray?) : this() {
        val json = try {
            JSONObject(String(data ?: ByteArray(0), Charsets.UTF_8))
        } catch (e: JSONException) {
            JSONObject()
        }
        product = json.optString("product")
        note = json.optString("note")
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("product", product)
        json.put("note", note)
        return json.toString().toByteArray(Charsets.UTF_8)
    }

    companion object {
        @JvmField
        val CREATOR = ContentCreator(CustomRewardMessage::class.java)
    }
}
