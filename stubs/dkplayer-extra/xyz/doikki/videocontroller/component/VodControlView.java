/**
 * Stand-in for DKPlayer's controller module (xyz.doikki.videocontroller): the bottom bar of a video
 * (play/pause, position, seek bar, duration, full screen), built in code. The full screen button
 * takes the app's id "fullscreen" when the app defines one.
 */
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class VodControlView extends FrameLayout implements IControlComponent {
    protected ControlWrapper mControlWrapper;
    private final LinearLayout bottomBar;
    private final ImageView playButton;
    private final TextView currentTime;
    private final SeekBar seekBar;
    private final TextView totalTime;
    private final ImageView fullScreen;
    private boolean dragging;

    public VodControlView(Context context) {
        this(context, null);
    }

    public VodControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        int pad = PlayerUtils.dp2px(context, 8);
        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(Color.parseColor("#66000000"));
        bottomBar.setPadding(pad, pad, pad, pad);
        bottomBar.setVisibility(GONE);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.togglePlay();
        });
        bottomBar.addView(playButton);
        currentTime = timeText(context);
        bottomBar.addView(currentTime);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && mControlWrapper != null) {
                    currentTime.setText(PlayerUtils.stringForTime((int) (mControlWrapper.getDuration() * progress / bar.getMax())));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
                if (mControlWrapper != null) {
                    mControlWrapper.stopProgress();
                    mControlWrapper.stopFadeOut();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                if (mControlWrapper == null) return;
                mControlWrapper.seekTo(mControlWrapper.getDuration() * bar.getProgress() / bar.getMax());
                mControlWrapper.startProgress();
                mControlWrapper.startFadeOut();
            }
        });
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        totalTime = timeText(context);
        bottomBar.addView(totalTime);
        fullScreen = new ImageView(context);
        fullScreen.setImageResource(android.R.drawable.ic_menu_crop);
        int id = getResources().getIdentifier("fullscreen", "id", context.getPackageName());
        fullScreen.setId(id != 0 ? id : View.generateViewId());
        fullScreen.setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.toggleFullScreen();
        });
        bottomBar.addView(fullScreen);
    }

    private static TextView timeText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        int pad = PlayerUtils.dp2px(context, 6);
        text.setPadding(pad, 0, pad, 0);
        text.setText(PlayerUtils.stringForTime(0));
        return text;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The animation is ignored and the bar just shows or hides; DKPlayer's VodControlView runs
        // the given animation and shows a thin bottom progress bar while the controls are hidden.
        bottomBar.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYING:
                setVisibility(VISIBLE);
                playButton.setImageResource(android.R.drawable.ic_media_pause);
                if (mControlWrapper != null) mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                playButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                if (mControlWrapper != null) {
                    playButton.setImageResource(mControlWrapper.isPlaying()
                            ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
                }
                break;
            default: // idle, preparing, prepared, completed, error
                setVisibility(GONE);
                bottomBar.setVisibility(GONE);
                seekBar.setProgress(0);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Only the button's selected state follows the mode; DKPlayer also pads the bar around a
        // display cutout in full screen.
        fullScreen.setSelected(playerState == VideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    public void setProgress(int duration, int position) {
        if (dragging) return;
        if (duration > 0) {
            seekBar.setEnabled(true);
            // No buffered amount is shown; DKPlayer also sets the seek bar's secondary progress
            // from the player's buffered percentage.
            seekBar.setProgress((int) (position * 1.0 / duration * seekBar.getMax()));
        } else {
            seekBar.setEnabled(false);
        }
        totalTime.setText(PlayerUtils.stringForTime(duration));
        currentTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }
}
