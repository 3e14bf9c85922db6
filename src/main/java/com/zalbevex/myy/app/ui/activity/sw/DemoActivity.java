/*
 * Demo screen that feeds a StackCardsView through CardAdapter and listens to its swipes itself.
 * Every dismissal removes adapter item 0, the top card, and once the count reaches zero the full
 * ImageUrls list is loaded again and appended.
 */
package com.zalbevex.myy.app.ui.activity.sw;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zalbevex.myy.R;
import com.zalbevex.myy.app.ui.fragment.card.CardAdapter;
import com.zalbevex.myy.widget.stackcardsview.StackCardsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a swipeable stack of plain image cards (ImageCardItem), all of ImageUrls at once; when
 * the last card is dismissed the stack starts over.
 */
public class DemoActivity extends AppCompatActivity implements StackCardsView.OnCardSwipedListener {

    private StackCardsView mCardsView;
    private CardAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the status bar is already transparent with dark icons and
        // the content is not fitted under it.
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true).init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page2);

        mCardsView = findViewById(R.id.cards);
        mCardsView.addOnCardSwipedListener(this);

        mAdapter = new CardAdapter();
        mCardsView.setAdapter(mAdapter);
        mAdapter.appendItems(loadData());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate so the view stops calling back into this finished
        // activity.
        mCardsView.removeOnCardSwipedListener(this);
    }

    @Override
    public void onCardDismiss(int dismissDirection) {
        // A dismissed card is always the top one, which the adapter keeps at index 0.
        mAdapter.remove(0);
        if (mAdapter.getCount() == 0) {
            mAdapter.appendItems(loadData());
        }
    }

    @Override
    public void onCardScrolled(View cardView, float progress, int scrollDirection) {
    }

    private List<BaseCardItem> loadData() {
        List<BaseCardItem> data = new ArrayList<>(ImageUrls.images.length);
        for (int i = 0; i < ImageUrls.images.length; i++) {
            // images and labels are read with the same index, so labels needs at least as many
            // entries as images; the application context keeps items from holding this activity.
            data.add(new ImageCardItem(getApplicationContext(), ImageUrls.images[i], ImageUrls.labels[i]));
        }
        return data;
    }
}
