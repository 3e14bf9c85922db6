/** Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker): how DateWheelLayout labels years, months and days. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
