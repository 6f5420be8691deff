/*
 * Mirrors one guide list's scroll onto the other: as the list this listener is on scrolls,
 * channelList is set to the same first row at the same pixel offset.
 */
package listeners;

import android.view.View;
import android.widget.AbsListView;

import com.galdano.seven.epg.EPGActivityXMLTV;

/** Keeps the guide's time column (code 1) scrolled with its programme list. */
public final class ScrollListener implements AbsListView.OnScrollListener {
    public final EPGActivityXMLTV activity;
    public final int code;

    public ScrollListener(EPGActivityXMLTV activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        // getChildAt(0) is null while no rows are laid out, and the static channelList may not be
        // set yet; either case skips the sync. first.getTop() carries a part-scrolled row's
        // offset, so a row 12 px above the top stays 12 px above in the other list.
        if (first != null && EPGActivityXMLTV.channelList != null) {
            EPGActivityXMLTV.channelList.setSelectionFromTop(firstVisibleItem, first.getTop());
        }
    }
}
