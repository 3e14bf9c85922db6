/** Stand-in for RongCloud IMKit (io.rong.imkit.manager.AudioPlayManager): voice playback; this kit plays nothing, so nothing is ever playing. */
package io.rong.imkit.manager;

import android.net.Uri;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private Uri playingUri;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    /** The voice being played, or null. */
    public Uri getPlayingUri() {
        return playingUri;
    }

    public void stopPlay() {
        playingUri = null;
    }
}
