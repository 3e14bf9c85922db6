/*
 * Holds BaseCardItems in order and answers StackCardsView's queries by passing each one to the
 * item at that position: the card view comes from the item's getView, which receives convertView
 * for reuse, and the swipe direction, dismiss direction, fast-dismiss flag and maximum rotation
 * come from the item's fields. Each change to the list calls notifyDataSetChanged so the view
 * reads the stack again.
 */
package com.zalbevex.myy.app.ui.fragment.card;

import android.view.View;
import android.view.ViewGroup;

import com.zalbevex.myy.app.ui.activity.sw.BaseCardItem;
import com.zalbevex.myy.widget.stackcardsview.StackCardsView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home cards for {@link StackCardsView}: item 0 is the top card. Each item's own settings
 * (swipe and dismiss directions, fast dismissal, tilt) are handed to the view.
 */
public class CardAdapter extends StackCardsView.Adapter {

    private final List<BaseCardItem> mItems = new ArrayList<>();

    public void appendItems(List<BaseCardItem> items) {
        // A null or empty list returns early and triggers no refresh.
        if (items == null || items.isEmpty()) {
            return;
        }
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // A position outside the list is ignored without a refresh, e.g. remove(0) on an empty
        // adapter does nothing.
        if (position >= 0 && position < mItems.size()) {
            mItems.remove(position);
            notifyDataSetChanged();
        }
    }

    public void removeAll() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // These getters index the list directly, so position must stay below getCount().
        return mItems.get(position).getView(convertView, parent);
    }

    @Override
    public int getSwipeDirection(int position) {
        return mItems.get(position).swipeDir;
    }

    @Override
    public int getDismissDirection(int position) {
        return mItems.get(position).dismissDir;
    }

    @Override
    public boolean isFastDismissAllowed(int position) {
        return mItems.get(position).fastDismissAllowed;
    }

    @Override
    public int getMaxRotation(int position) {
        return mItems.get(position).maxRotation;
    }
}
