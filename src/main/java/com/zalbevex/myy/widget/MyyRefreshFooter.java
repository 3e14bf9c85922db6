/*
 * Load-more footer for the refresh layout that inflates its own layout and colours its title
 * according to a type value. Each constructor ends in the three-argument one, which colours the
 * title before any type can be given.
 */
package com.zalbevex.myy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalbevex.myy.R;

import io.rong.imkit.widget.refresh.api.RefreshFooter;
import io.rong.imkit.widget.refresh.simple.SimpleComponent;

public class MyyRefreshFooter extends SimpleComponent implements RefreshFooter {


    /**
     * Zero picks the dark title colour, and any other value picks white. Only the constructor that
     * takes an int sets it.
     */
    int type = 0;


    public MyyRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.myy_refresh_footer, MyyRefreshFooter.this);
        TextView textView = findViewById(R.id.tvTitle);
        textView.setTextColor(ContextCompat.getColor(context, type == 0 ? R.color.colorBlack333 : R.color.colorWhite));
    }

    public MyyRefreshFooter(Context context) {
        this(context, null);
    }

    /**
     * Example: with type 1 the title first gets colorBlack333 in the delegated constructor, then
     * is recoloured white below.
     */
    public MyyRefreshFooter(Context context, int type) {
        this(context, null);
        this.type = type;
        // The delegated constructor ran with the default type, so apply the color again
        ((TextView) findViewById(R.id.tvTitle))
                .setTextColor(ContextCompat.getColor(context, type == 0 ? R.color.colorBlack333 : R.color.colorWhite));
    }

    public MyyRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
