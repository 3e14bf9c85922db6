/**
 * Stand-in for RongCloud Sight (io.rong.sight.player.SightPlayerActivity): plays the short video of
 * the "SightMessage" extra (or of the content of the "Message" extra) in a VideoView; a tap
 * pauses or resumes. "fromList" (opened from a list rather than the conversation) changes nothing here.
 */
package io.rong.sight.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import io.rong.imkit.activity.RongBaseActivity;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

public class SightPlayerActivity extends RongBaseActivity {

    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(this);
        root.addView(mVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        SightMessage sight = getIntent().getParcelableExtra("SightMessage");
        if (sight == null) {
            Message message = getIntent().getParcelableExtra("Message");
            if (message != null && message.getContent() instanceof SightMessage) {
                sight = (SightMessage) message.getContent();
            }
        }
        if (sight != null && sight.getLocalPath() != null) {
            mVideoView.setVideoURI(sight.getLocalPath());
            mVideoView.setOnPreparedListener(mp -> mVideoView.start());
        }
        root.setOnClickListener(v -> {
            if (mVideoView.isPlaying()) mVideoView.pause();
            else mVideoView.start();
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
