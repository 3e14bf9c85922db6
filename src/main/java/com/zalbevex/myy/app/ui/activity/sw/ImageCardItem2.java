/*
 * Card item that renders one image with rounded corners and a label, plus a tappable view that
 * opens DemoActivity. It inflates a fresh layout on each getView call and loads the URL through
 * Glide with a gray placeholder. A private helper can run a short back-and-forth 3D rotation on a
 * card view.
 */
package com.zalbevex.myy.app.ui.activity.sw;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import com.zalbevex.myy.app.util.Rotate3dAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalbevex.myy.R;
import com.cyleto.common.widget.badge.DisplayUtil;

public class ImageCardItem2 extends BaseCardItem {

    private String url;
    private String label;

    public ImageCardItem2(Context context, String url, String label) {
        super(context);
        this.swipeDir = 3;
        this.dismissDir = 3;
        this.url = url;
        this.label = label;
    }

    private static final String TAG = "ImageCardItem";

    @Override
    public View getView(View convertView, ViewGroup parent) {
        convertView = View.inflate(mContext, R.layout.item_imagecard2, null);
        ImageView image = Utils.findViewById(convertView, R.id.image);
        View likeView = Utils.findViewById(convertView, R.id.likeView);
        likeView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, DemoActivity.class);
            // The loader passes an application context, and starting an activity from a context
            // that is not an Activity requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
        TextView labelView = Utils.findViewById(convertView, R.id.label);
        ImageView left = Utils.findViewById(convertView, R.id.left);
        ImageView right = Utils.findViewById(convertView, R.id.right);
        ImageView up = Utils.findViewById(convertView, R.id.up);
        ImageView down = Utils.findViewById(convertView, R.id.down);

        ViewHolder holder = new ViewHolder();
        holder.left = left;
        holder.right = right;
        holder.up = up;
        holder.down = down;

        // Center-crop runs before rounding, so the 30dp corner radius, converted to pixels for
        // this screen, is applied to the cropped bounds that are actually shown.
        Glide.with(mContext).load(url).transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dp2px(mContext, 30.0F)))
                .placeholder(R.drawable.shape_default_gray_30).into(image);
        labelView.setText(label);
        return convertView;
    }

    private void showAnimation(View convertView) {
        // The pivot comes from the view's measured size, so before layout both values are zero and
        // the pivot sits at the top-left corner.
        final float centerX = convertView.getWidth() / 2.0f;
        final float centerY = convertView.getHeight() / 2.0f;

        Rotate3dAnimation rotation = new Rotate3dAnimation(0, 1, centerX, centerY, 0, Rotate3dAnimation.ROTATE_Y_AXIS, false);
        rotation.setDuration(400);
        // CycleInterpolator(2) maps the 400 ms run onto two sine cycles, so the rotation swings
        // out and back twice and finishes at its starting angle.
        rotation.setInterpolator(new CycleInterpolator(2));
        rotation.setRepeatCount(0);
        rotation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing it removes the finished animation from the view.
                convertView.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        convertView.startAnimation(rotation);

    }

    public static class ViewHolder {
        ImageView left;
        ImageView right;
        ImageView up;
        ImageView down;
    }
}
