package com.zalbevex.myy.widget.dialog.video;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.utils.DownloadFileUtils;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.zalbevex.myy.widget.VodControlViewEx;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The image viewer's full-screen popup for one video: the video plays (dkplayer's VideoView with
 * the standard controller) over the background colour, its thumbnail showing until playback
 * starts, and the popup's own layout lies on top. The save button, when asked for, downloads the
 * video to the gallery instead of saving a picture. The player is released on dismiss.
 */
public class VideoViewerPopupView extends ImageViewerPopupView {

    protected String videoUrl;
    protected String thumbUrl;
    protected VideoView videoView;
    private boolean isShowSaveVideo;

    public VideoViewerPopupView(Context context) {
        super(context);
    }

    /** The view the video was opened from, its position, the video url and its thumbnail url. */
    public VideoViewerPopupView setSrcView(ImageView srcView, int position, String url, String thumbUrl) {
        super.setSrcView(srcView, position);
        this.videoUrl = url;
        this.thumbUrl = thumbUrl;
        return this;
    }

    @Override
    public ImageViewerPopupView isShowSaveButton(boolean isShow) {
        // The image viewer's own button saves pictures; a video gets its own button in onCreate.
        isShowSaveVideo = isShow;
        return super.isShowSaveButton(false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        FrameLayout.LayoutParams fill = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        videoView = new VideoView(context);
        StandardVideoController controller = new StandardVideoController(context);
        controller.addControlComponent(new VodControlViewEx(context));
        videoView.setVideoController(controller);
        videoView.setLooping(false);
        // Above the viewer's (empty) pager, under the popup's own layout.
        addView(videoView, 1, fill);

        final ImageView thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbView, 2, new FrameLayout.LayoutParams(fill));
        if (thumbUrl != null && !thumbUrl.isEmpty()) {
            if (imageLoader != null) {
                imageLoader.loadImage(position, thumbUrl, thumbView);
            } else {
                Glide.with(context).load(thumbUrl).into(thumbView);
            }
        }
        videoView.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_PLAYING) {
                    thumbView.setVisibility(GONE);
                }
            }
        });

        if (isShowSaveVideo) {
            addSaveButton(context);
        }
        if (videoUrl != null && !videoUrl.isEmpty()) {
            videoView.setUrl(videoUrl);
            videoView.start();
        }
    }

    private void addSaveButton(Context context) {
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        TextView save = new TextView(context);
        save.setText("保存");
        save.setTextColor(Color.WHITE);
        save.setPadding(margin, margin / 2, margin, margin / 2);
        save.setOnClickListener(v -> {
            if (videoUrl == null || videoUrl.isEmpty()) {
                return;
            }
            Context app = context.getApplicationContext();
            DownloadFileUtils.saveLocalFile(app, videoUrl, "video/mp4", path ->
                    Toast.makeText(app, path != null && !path.isEmpty() ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        params.bottomMargin = margin * 3;
        addView(save, params);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (videoView != null) {
            videoView.release();
        }
    }
}
