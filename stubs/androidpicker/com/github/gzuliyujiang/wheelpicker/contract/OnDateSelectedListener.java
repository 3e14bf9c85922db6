/** Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker): told the date each time DateWheelLayout's wheels change (month 1-12). */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
