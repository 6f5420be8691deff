/*
 * LinearLayoutManager whose smooth scrolls go through a ScrollerImpl built with 3, the
 * RecyclerView's context and this manager, instead of the default scroller; the constructors only
 * pass their arguments to the parent.
 */
package com.galdano.seven;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import scroll.ScrollerImpl;

public class ORPlayerSpeedyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Constructor used when the manager is declared in XML layout attributes.
     */
    public ORPlayerSpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Always lays items out in normal order, never reversed, in the given orientation.
     */
    public ORPlayerSpeedyLinearLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    /**
     * A new scroller is built for each request, aimed at the given adapter position, and started
     * through startSmoothScroll.
     */
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new ScrollerImpl(3, recyclerView.getContext(), this);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
