/** Stand-in for RongCloud IMKit (io.rong.imkit.utils.RongDateUtils): short dates for lists. */
package io.rong.imkit.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RongDateUtils {

    /** "HH:mm" today, "昨天" yesterday, "MM-dd" this year, else "yyyy-MM-dd". */
    public static String getConversationFormatDate(long time, Context context) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Date date = new Date(time);
        if (sameDay(now, then)) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(yesterday, then)) {
            // This stub gives fixed Chinese text in any locale and never reads context, whereas
            // IMKit takes its date wording from the kit's string resources.
            return "昨天";
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
