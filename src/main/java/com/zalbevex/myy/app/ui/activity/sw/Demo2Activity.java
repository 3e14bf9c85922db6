/*
 * Shows a swipeable stack of image cards and feeds it in pages from a fixed URL list. A background
 * HandlerThread builds each page of card items, then posts the list to the main thread, which
 * appends it to the adapter and advances the shared start index. Dismissing a card removes it from
 * the front of the adapter, and once fewer than three cards remain another load is queued. Both
 * handlers send their messages to the same handleMessage, so the message type decides which thread
 * the branch runs on.
 */
package com.zalbevex.myy.app.ui.activity.sw;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zalbevex.myy.R;
import com.zalbevex.myy.app.ui.fragment.card.CardAdapter;
import com.zalbevex.myy.widget.stackcardsview.StackCardsView;

import java.util.ArrayList;
import java.util.List;

public class Demo2Activity extends AppCompatActivity implements Handler.Callback, StackCardsView.OnCardSwipedListener {

    private static final int MSG_START_LOAD_DATA = 0x01;
    private static final int MSG_DATA_LOAD_DONE = 0x02;
    private static final int PAGE_COUNT = 10;

    private StackCardsView mCardsView;
    private CardAdapter mAdapter;
    /**
     * Read on the worker thread when a page is built and written on the main thread after the page
     * is appended, hence volatile.
     */
    private volatile int mStartIndex;

    private HandlerThread mWorkThread;
    private Handler mWorkHandler;
    private Handler mMainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true).init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page2);

        mCardsView = findViewById(R.id.cards);
        mCardsView.addOnCardSwipedListener(this);

        mAdapter = new CardAdapter();
        mCardsView.setAdapter(mAdapter);

        // Created during onCreate on the main thread, so it posts to the main looper, while the
        // work handler uses the loader thread's looper.
        mMainHandler = new Handler(this);
        mWorkThread = new HandlerThread("data_loader");
        mWorkThread.start();
        mWorkHandler = new Handler(mWorkThread.getLooper(), this);
        mWorkHandler.sendEmptyMessageDelayed(MSG_START_LOAD_DATA, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCardsView.removeOnCardSwipedListener(this);
        mWorkThread.quit();
        mWorkHandler.removeMessages(MSG_START_LOAD_DATA);
        mMainHandler.removeMessages(MSG_DATA_LOAD_DONE);
        mStartIndex = 0;
    }

    @Override
    public void onCardDismiss(int dismissDirection) {
        mAdapter.remove(0);
        // 接近底部时加载更多
        if (mAdapter.getCount() < 3 && !mWorkHandler.hasMessages(MSG_START_LOAD_DATA)) {
            mWorkHandler.obtainMessage(MSG_START_LOAD_DATA).sendToTarget();
        }
    }

    @Override
    public void onCardScrolled(View cardView, float progress, int scrollDirection) {
        boolean isImageCard = cardView.getTag() instanceof ImageCardItem2.ViewHolder;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Runs on the loader thread, and the built list goes back through the main handler so
            // the adapter is only changed on the main thread.
            case MSG_START_LOAD_DATA:
                List<BaseCardItem> loadData = loadData(mStartIndex);
                mMainHandler.obtainMessage(MSG_DATA_LOAD_DONE, loadData).sendToTarget();
                break;

            case MSG_DATA_LOAD_DONE:
                List<BaseCardItem> data = (List<BaseCardItem>) msg.obj;
                mAdapter.appendItems(data);
                // The index moves past the appended images, so the next load continues after them.
                mStartIndex += sizeOfImage(data);
                break;
        }
        return true;
    }

    private int sizeOfImage(List<BaseCardItem> data) {
        if (data == null) {
            return 0;
        }
        int size = 0;
        for (BaseCardItem item : data) {
            if (item instanceof ImageCardItem2) {
                size++;
            }
        }
        return size;
    }

    private List<BaseCardItem> loadData(int startIndex) {
        List<BaseCardItem> dataCache = null;
        if (startIndex < ImageUrls.images.length) {
            // With startIndex 0 and 36 URLs, endIndex is min(10, 35) = 10 and the inclusive loop
            // adds 11 items. Later pages run 11 to 21, 22 to 32 and then 33 to 35, after which the
            // start index equals the array length and null is returned.
            int endIndex = Math.min(mStartIndex + PAGE_COUNT, ImageUrls.images.length - 1);
            dataCache = new ArrayList<>(endIndex - startIndex + 1);
            for (int i = startIndex; i <= endIndex; i++) {
                ImageCardItem2 item = new ImageCardItem2(getApplicationContext(), ImageUrls.images[i], ImageUrls.labels[i]);
                item.dismissDir = 3;
                item.fastDismissAllowed = false;
                dataCache.add(item);
            }
        }
        return dataCache;
    }
}
