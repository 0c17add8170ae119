/*
 * Splits one spacing value across grid columns so that the two sides of every gap between
 * neighbouring cells add up to exactly that spacing, with or without outer edges. Each item is
 * taken to fill one span, so its column is its position modulo spanCount.
 */
package com.evlavik.hsyp.news.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局的列间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        //获取当前view在横向列上的位置，最左侧为0，以此类推递增
        int column = position % spanCount;
        // With spanCount 3 and spacing 30, the columns get left/right of 30/10, 20/20 and 10/30,
        // so inner gaps total 30 and both outer edges are 30.
        if (includeEdge) {
            //左边距=间距-列*间距/列数
            outRect.left = spacing - column * spacing / spanCount;
            //右边距=（列+1）*间距/列数
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets a top margin while every row gets a bottom one, so rows are
            // one spacing apart and the grid is framed top and bottom.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            //左边距=列*间距/列数
            outRect.left = column * spacing / spanCount;
            //右边距=间距-（列+1）*间距/列数
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Without edges, spanCount 3 and spacing 30 give 0/20, 10/10 and 20/0, so outer sides
            // are flush and inner gaps still total 30; only rows after the first get a top gap.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }

    }
}
