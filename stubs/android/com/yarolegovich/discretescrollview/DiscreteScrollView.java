// Replacement for yarolegovich's DiscreteScrollView (library not served here): a horizontal RecyclerView showing one item a page, reporting the current item.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out with a horizontal LinearLayoutManager and a snap helper, unlike the library,
 * which installs its own layout manager and also offers vertical orientation and item
 * transformers.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends RecyclerView.ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener<?>> itemChangedListeners = new ArrayList<>();
    private SnapHelper snapHelper;
    private LinearSmoothScroller activeScroller;
    private int currentItem;
    private int pendingItem = NO_POSITION;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    pendingItem = NO_POSITION;
                    activeScroller = null;
                } else if (newState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }
        });
    }

    /** A fling moves one item when false, and may slide past several items when true. */
    public void setSlideOnFling(boolean slideOnFling) {
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        itemChangedListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void smoothScrollToPosition(int position) {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        pendingItem = position;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || !isLaidOut() || getWidth() == 0 || getChildCount() == 0) {
            scrollToPosition(position);
            settle();
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }

            @Override
            protected void onStop() {
                super.onStop();
                // No scroll was needed, so no idle state will follow.
                if (activeScroller == this && getScrollState() == SCROLL_STATE_IDLE) {
                    post(DiscreteScrollView.this::settle);
                }
            }
        };
        scroller.setTargetPosition(position);
        activeScroller = scroller;
        layoutManager.startSmoothScroll(scroller);
    }

    /** Takes the pending item, or else the item nearest the centre, as current and tells the listeners when it changed or was asked for. */
    private void settle() {
        int position = pendingItem;
        boolean asked = position != NO_POSITION;
        pendingItem = NO_POSITION;
        activeScroller = null;
        if (!asked) {
            View snapView = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
            position = snapView == null ? NO_POSITION : getChildAdapterPosition(snapView);
            if (position == NO_POSITION || position == currentItem) {
                return;
            }
        }
        currentItem = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener<?> listener : new ArrayList<>(itemChangedListeners)) {
            notifyListener(listener, holder, position);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewHolder> void notifyListener(OnItemChangedListener<T> listener, ViewHolder holder, int position) {
        listener.onCurrentItemChanged((T) holder, position);
    }
}
