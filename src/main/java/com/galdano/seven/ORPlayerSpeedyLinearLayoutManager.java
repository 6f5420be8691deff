package com.galdano.seven;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import scroll.BaseScroller;
import scroll.ScrollerImpl;

/**
 * LinearLayoutManager whose smooth scrolls run through ScrollerImpl instead of the default
 * scroller.
 */
public class ORPlayerSpeedyLinearLayoutManager extends LinearLayoutManager {

    public ORPlayerSpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ORPlayerSpeedyLinearLayoutManager(int orientation) {
        super(orientation);
    }

    /**
     * A new scroller is built for each request, aimed at the given adapter position, and started
     * through Q0.
     */
    @Override
    public final void P0(RecyclerView recyclerView, int position) {
        BaseScroller smoothScroller = new ScrollerImpl(3, recyclerView.getContext(), this);
        smoothScroller.targetPosition = position;
        Q0(smoothScroller);
    }
}
