/*
 * Card item that shows one image loaded by Glide with a text label, built from a URL and label
 * pair. Each getView call inflates a fresh layout rather than reusing convertView. It attaches a
 * ViewHolder with the four direction images as the view's tag and starts the image load with a
 * placeholder.
 */
package com.zalbevex.myy.app.ui.activity.sw;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalbevex.myy.R;

public class ImageCardItem extends BaseCardItem {

    private String url;
    private String label;

    public ImageCardItem(Context context, String url, String label) {
        super(context);
        this.swipeDir = 3;
        this.dismissDir = 3;
        this.url = url;
        this.label = label;
    }

    private static final String TAG = "ImageCardItem";

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // The passed-in convertView is replaced, so every call yields a new view.
        convertView = View.inflate(mContext, R.layout.item_imagecard, null);
        ImageView image = Utils.findViewById(convertView, R.id.image);
        image.setOnClickListener(v -> Toast.makeText(mContext, "------------------", Toast.LENGTH_SHORT).show());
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
        // Code that holds only the card view can reach the direction arrows through getTag.
        convertView.setTag(holder);

        Glide.with(mContext).load(url).placeholder(R.drawable.img_dft).centerCrop().into(image);
        labelView.setText(label);
        return convertView;
    }

    public static class ViewHolder {
        ImageView left;
        ImageView right;
        ImageView up;
        ImageView down;
    }
}
