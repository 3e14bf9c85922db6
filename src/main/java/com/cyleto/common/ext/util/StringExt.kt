/*
 * Helpers that validate phone, landline and email strings, do day arithmetic on "yyyy-MM-dd
 * HH:mm:ss" timestamps, strip HTML tags, read the device manufacturer and serialise objects with
 * Gson. The functions share no state, and each builds its own Pattern or SimpleDateFormat on every
 * call. Only isHuaWei depends on another function here: it reads getPhoneBrand.
 */
package com.cyleto.common.ext.util

import android.os.Build
import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

/**
 * Null gives false; otherwise it matches exactly 11 digits beginning with 1.
 */
fun String?.isPhone(): Boolean {
    return this?.let {
        val p = Pattern.compile("^((1[0-9][0-9]))\\d{8}$")
        p.matcher(it).matches()

    } ?: false
}

/**
 * 计算剩余时间.
 */
fun String.lastTime(createTime: String, maxDay: Int = 7, isNotMin: Boolean = false): String {
    // On a parse failure it returns an empty string instead of throwing.
    return try {
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date1 = date.parse(this)
        val date2 = date.parse(createTime)
        // Multiplying by 24L makes the arithmetic Long, so large maxDay values do not overflow
        // Int. If the receiver is 1 day 2 hours 30 minutes after createTime and maxDay is 7, diff
        // is 5 days 21 hours 30 minutes, giving "5天21小时30分钟". Past the deadline, diff is negative
        // and every part is negative too, because division truncates toward zero.
        val diff = (date2.time + maxDay * 24L * 60 * 60 * 1000 - date1.time)
        //计算差多少天
        val day = diff / (24 * 60 * 60 * 1000).toLong()

        //计算差多少小时
        val hour = diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)

        //计算差多少分钟
        val min = diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000)

        if (isNotMin)
            "${day}天${hour}小时"
        else
            "${day}天${hour}小时${min}分钟"
    } catch (e: ParseException) {
        e.printStackTrace()
        ""
    }
}

/**
 * 计算剩余时间.
 */
fun lastTime(createTime: String, maxDay: Int = 7): String {
    // Returns only the calendar date that falls maxDay days after createTime.
    return try {
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date1 = date.parse(createTime)
        val diff = (date1.time + maxDay * 24L * 60 * 60 * 1000)

        val dataFormat = SimpleDateFormat("yyyy-MM-dd")
        dataFormat.format(diff)
    } catch (e: ParseException) {
        e.printStackTrace()
        ""
    }
}

/**
 * 获取当前时间
 */
fun getNowTime(pattern: String = "yyyy-MM-dd"): String {
    return SimpleDateFormat(pattern).format(Date().time)
}

/**
 * Unlike its neighbours, this function lets a ParseException reach the caller.
 */
@Throws(ParseException::class)
fun simpleTime(createTime: String): String {
    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime)

    return SimpleDateFormat("yyyy-MM-dd").format(date)
}

/**
 * An empty receiver stands for the current time. The result is true once that time reaches
 * startTime plus maxDay days, and false on a parse failure.
 */
fun String.isLt7day(startTime: String, maxDay: Int = 7): Boolean {
    return try {
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val now = if (this == "")
            Date()
        else
            date.parse(this)
        val date1 = date.parse(startTime)
        val diff = (date1.time + maxDay * 24L * 60 * 60 * 1000)

        (now?.time ?: 0L) >= diff
    } catch (e: ParseException) {
        e.printStackTrace()
        false
    }
}

/**
 * Both values are epoch milliseconds.
 */
fun Long.isLt7day(startTime: Long, maxDay: Int = 7): Boolean {
    return this >= startTime + maxDay * 24L * 60 * 60 * 1000
}

/**
 * The receiver string is ignored; the check runs on the device manufacturer.
 */
fun String.isHuaWei() = getPhoneBrand().run {
    contains("HUAWEI") || contains("OCE") || contains("huawei") || contains("honor")
}

/**
 * Returns the manufacturer in lower case, or "unknown" when it is empty.
 */
fun getPhoneBrand(): String {
    val oEMInfo = Build.MANUFACTURER
    return if (oEMInfo.isNotEmpty()) {
        oEMInfo.toLowerCase()
    } else
        "unknown"
}

/**
 * Script and style blocks are removed together with their content first; otherwise the generic
 * pass would strip only their tags and leave their code as text.
 */
fun String.delHTMLTag(): String =
    Pattern.compile("<script[^>]*?>[\\s\\S]*?<\\/script>", Pattern.CASE_INSENSITIVE)
        .matcher(this).replaceAll("")
        .let {
            Pattern.compile("<style[^>]*?>[\\s\\S]*?<\\/style>", Pattern.CASE_INSENSITIVE)
                .matcher(it).replaceAll("")
        }
        .let {
            // All remaining tags are removed, paired and self-closing alike.
            Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE)
                .matcher(it).replaceAll("")
        }
        .trim { it <= ' ' }


/**
 * Removes only br and img tags and keeps all other markup.
 */
fun String.delImgBrHTMLTag(): String =
    Pattern.compile("<br[^>]*?>|<img[^>]*?>", Pattern.CASE_INSENSITIVE)
        .matcher(this).replaceAll("")
        .trim { it <= ' ' }

/**
 * Accepts area-code landlines and 400 or 800 numbers, each with or without a hyphen.
 */
fun String?.isTel(): Boolean {
    if (this.isNullOrEmpty())
        return false

    val p1 = Pattern.compile("^0(10|2[0-5|789]|[3-9]\\d{2})\\d{7,8}$")
    val p2 = Pattern.compile("^0(10|2[0-5|789]|[3-9]\\d{2})-\\d{7,8}$")
    val p3 = Pattern.compile("^400\\d{7,8}$")
    val p4 = Pattern.compile("^400-\\d{7,8}$")
    val p5 = Pattern.compile("^800\\d{7,8}$")
    val p6 = Pattern.compile("^800-\\d{7,8}$")

    return (p1.matcher(this).matches()
            || p2.matcher(this).matches()
            || p3.matcher(this).matches()
            || p4.matcher(this).matches()
            || p5.matcher(this).matches()
            || p6.matcher(this).matches())
}

fun String?.isEmail(): Boolean {
    return this?.let {
        Pattern.matches(
            "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$",
            it
        )
    } ?: false
}

/**
 * 使用Gson.
 */
fun Any?.toJson(): String =
    Gson().toJson(this)
