/** Stand-in for DKPlayer's ijk module (xyz.doikki.videoplayer.ijk): no ijkplayer here, so the factory hands out dkplayer's Android MediaPlayer. */
package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

public class IjkPlayerFactory extends AndroidMediaPlayerFactory {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
