/*
 * Builds text in which each non-overlapping match of a keyword is coloured and fake-bolded with
 * SearchStyleSpan. changeSearchContentStyle cuts the remaining text just after each match, has
 * getBoldSpannable style the match in that piece, appends the pieces in order, then appends the
 * unmatched tail.
 */
package com.zalbevex.myy.widget

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder

import androidx.annotation.ColorRes

import com.zalbevex.myy.R

object BoldSearchUtils {

    /**
     * 加粗内容中的关键词，返回一个spannableString
     */
    fun changeSearchContentStyle(
        mContent: String,
        searchContent: String,
        @ColorRes color: Int = R.color.colorRed,
    ): SpannableStringBuilder {
        var lastResult: String = mContent
        val result = SpannableStringBuilder()
        // 空关键词无法推进，直接保留原文
        while (searchContent.isNotEmpty() && lastResult.contains(searchContent)) {
            val indexOf = lastResult.indexOf(searchContent)
            val endIndex = indexOf + searchContent.length
            // The piece runs from the start of the remaining text through the match; e.g. "abcab"
            // with "ab" gives pieces "ab" and "cab", then an empty tail.
            val substring = lastResult.substring(0, endIndex)
            val leftContent = getBoldSpannable(
                substring, searchContent, color
            )
            result.append(leftContent)
            // The search resumes after the match, so "aaa" with "aa" styles only the first two
            // characters.
            lastResult = lastResult.substring(endIndex)
        }
        result.append(lastResult)
        return result
    }

    /**
     * 给内容中第一个关键词设置样式
     */
    private fun getBoldSpannable(
        content: String,
        searchContent: String,
        @ColorRes color: Int = R.color.colorYellow,
    ): SpannableStringBuilder {
        // The piece ends with the caller's match and holds no earlier one, so this finds that same
        // match.
        val indexOf = content.indexOf(searchContent)
        val boldSpan = SpannableStringBuilder(content)
        boldSpan.setSpan(
            SearchStyleSpan(Typeface.NORMAL, color),
            indexOf, indexOf + searchContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return boldSpan
    }

    private fun getBoldSpannable(
        content: String,
        searchContent: String,
    ): SpannableStringBuilder {
        val indexOf = content.indexOf(searchContent)
        val boldSpan = SpannableStringBuilder(content)
        boldSpan.setSpan(
            SearchStyleSpan(Typeface.NORMAL),
            indexOf, indexOf + searchContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return boldSpan
    }
}
