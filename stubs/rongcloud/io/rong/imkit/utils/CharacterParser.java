/** Stand-in for RongCloud IMKit (io.rong.imkit.utils.CharacterParser): pinyin of names and keyword highlighting. */
package io.rong.imkit.utils;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.Transliterator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Locale;

public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();
    private static final String DEFAULT_COLOR = "#0099FF";
    private Transliterator transliterator;

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /** The text in lower-case pinyin (Han characters spelled out, other letters as ASCII); "" for null. */
    public synchronized String getSelling(String text) {
        if (text == null) return "";
        if (transliterator == null) transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        return transliterator.transliterate(text).toLowerCase(Locale.ROOT);
    }

    /** The content's text with each occurrence of keyword (any case) in the default highlight colour. */
    public static CharSequence getColoredChattingRecord(String keyword, MessageContent content, Context context) {
        return getColoredChattingRecord(keyword, content, context, DEFAULT_COLOR);
    }

    /** The content's text with each occurrence of keyword (any case) in colorHex, e.g. "#FE9ECC". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static CharSequence getColoredChattingRecord(String keyword, MessageContent content, Context context, String colorHex) {
        if (content == null) return "";
        String text;
        List<String> words = content.getSearchableWord();
        if (words != null && !words.isEmpty()) {
            text = TextUtils.join(" ", words);
        } else {
            IMessageProvider provider = RongConfigCenter.conversationConfig().getMessageProvider(content);
            CharSequence s = provider == null ? null : provider.getSummarySpannable(context, content);
            text = s == null ? "" : s.toString();
        }
        SpannableStringBuilder b = new SpannableStringBuilder(text);
        if (TextUtils.isEmpty(keyword)) return b;
        int color = Color.parseColor(colorHex);
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        int from = 0;
        int at;
        while ((at = lower.indexOf(key, from)) >= 0) {
            b.setSpan(new ForegroundColorSpan(color), at, at + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = at + key.length();
        }
        return b;
    }
}
