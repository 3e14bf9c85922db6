/**
 * Stand-in for RongCloud IMKit (io.rong.imkit.activity.GIFPreviewActivity): plays the animated
 * image of the GIF message passed in the "message" extra (a Message whose content is a
 * GIFMessage), full screen under the kit's title bar.
 */
package io.rong.imkit.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.imlib.model.Message;
import io.rong.message.GIFMessage;

public class GIFPreviewActivity extends RongBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(image);
        Message message = getIntent().getParcelableExtra("message");
        if (message != null && message.getContent() instanceof GIFMessage) {
            GIFMessage content = (GIFMessage) message.getContent();
            Glide.with(this).asGif()
                    .load(content.getLocalUri() != null ? content.getLocalUri() : content.getRemoteUri())
                    .into(image);
        }
    }
}
