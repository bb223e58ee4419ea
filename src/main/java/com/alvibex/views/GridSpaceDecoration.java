package com.alvibex.views;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a grid: the outer margins on each side, and the gaps between columns and between
 * rows. Each column gets the same width, whatever the span count.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int columnGap;
    private final int rowGap;

    public GridSpaceDecoration(int left, int top, int right, int bottom, int columnGap, int rowGap) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.columnGap = columnGap;
        this.rowGap = rowGap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (position == RecyclerView.NO_POSITION || !(manager instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) manager).getSpanCount();
        int column = position % spanCount;
        int itemCount = state.getItemCount();
        // Each item takes an equal share of the outer margins and the gaps, so columns stay even.
        int total = left + right + columnGap * (spanCount - 1);
        int share = total / spanCount;
        outRect.left = left + column * (columnGap - share);
        outRect.right = share - outRect.left;
        outRect.top = position < spanCount ? top : rowGap;
        outRect.bottom = position >= itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount) ? bottom : 0;
    }
}
