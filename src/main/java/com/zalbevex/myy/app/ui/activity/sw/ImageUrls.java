/*
 * Static data source for the card demo: a fixed array of image URLs and a parallel array of
 * display labels with the same length. The loader reads both arrays at the same position, so
 * labels[i] goes with images[i]. The static initializer fills the labels once when the class is
 * first used, before any caller can read them.
 */
package com.zalbevex.myy.app.ui.activity.sw;

public class ImageUrls {
    /**
     * Holds 36 entries in which the same six URLs repeat in order six times, so the deck can be
     * paged several times before it runs out. Demo2Activity reads them in pages and stops when its
     * start index reaches the array length.
     */
    public static final String[] images = {
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-8-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-7-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-6-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091621103505/210916103505-1-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091021110339/210910110339-1-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091021110339/210910110339-3-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-8-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-7-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-6-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091621103505/210916103505-1-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091021110339/210910110339-1-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091021110339/210910110339-3-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-8-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-7-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-6-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091621103505/210916103505-1-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091021110339/210910110339-1-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091021110339/210910110339-3-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-8-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-7-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-6-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091621103505/210916103505-1-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091021110339/210910110339-1-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091021110339/210910110339-3-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-8-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-7-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-6-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091621103505/210916103505-1-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091021110339/210910110339-1-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091021110339/210910110339-3-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-8-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-7-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/092221102018/210922102018-6-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091621103505/210916103505-1-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091021110339/210910110339-1-1200.jpg",
            "https://lmg.jj20.com/up/allimg/1115/091021110339/210910110339-3-1200.jpg"
    };

    /**
     * Sized from images so the two arrays stay the same length when URLs are added or removed.
     * Entries stay null until the static block below runs.
     */
    public static final String[] labels = new String[images.length];

    static {
        for (int i = 0; i < labels.length; i++) {
            // Labels are numbered from one, each a fixed prefix and a space followed by the
            // number: index 0 gets 1 and the last of the 36 entries gets 36.
            labels[i] = "图片 " + (i + 1);
        }
    }
}
