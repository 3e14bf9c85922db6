/** Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): gives CommonNavigator its titles and indicator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    private Runnable observer;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /** Rebuilds the navigator's titles and indicator. */
    public final void notifyDataSetChanged() {
        if (observer != null) observer.run();
    }

    /** Set by the CommonNavigator showing this adapter. */
    public final void setObserver(Runnable observer) {
        this.observer = observer;
    }
}
