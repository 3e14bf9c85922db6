/**
 * Stand-in for RongCloud IMKit (io.rong.imkit.activity.PicturePagerActivity): shows the picture of
 * the image message passed in the "message" extra (a Message whose content is an ImageMessage),
 * full screen under the kit's title bar.
 */
package io.rong.imkit.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class PicturePagerActivity extends RongBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(image);
        Message message = getIntent().getParcelableExtra("message");
        if (message != null && message.getContent() instanceof ImageMessage) {
            ImageMessage content = (ImageMessage) message.getContent();
            Uri uri = content.getLocalUri() != null ? content.getLocalUri()
                    : (content.getRemoteUri() != null ? content.getRemoteUri() : content.getThumUri());
            Glide.with(this).load(uri).into(image);
        }
    }
}
