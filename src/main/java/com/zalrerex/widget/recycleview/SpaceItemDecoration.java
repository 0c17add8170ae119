/*
 * Adds spacing around each child of a RecyclerView laid out by a linear, grid or staggered grid
 * layout manager. getItemOffsets reads span count and orientation from the layout manager on its
 * first call and keeps them, while the reverse flag is read on every call. Across a row the gap is
 * split between neighbouring items by column index, so each inner gap totals one spacing. Along
 * the scroll direction, every line after the first gets a leading gap; with edges on, every line
 * instead gets a trailing gap and the first line also gets an edge gap.
 */
package com.zalrerex.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

  private int horizontalSpace;
  private int verticalSpace;
  /**
   * -1 marks a value not yet read; once set it is reused, so a later change to the layout manager
   * is not picked up.
   */
  private int spanCount = -1;
  private int orient = -1;
  /**
   * 是否需要边界间距
   */
  private boolean includeEdge;

  /**
   * 边界宽度
   */
  private int edgeSpace = -1;

  /**
   * @param horizontalSpace  横向间隔
   * @param verticalSpace    纵向间隔
   * @param includeEdge      是否需要边界间距
   */
  public SpaceItemDecoration(int horizontalSpace, int verticalSpace, boolean includeEdge) {
    this.horizontalSpace = horizontalSpace;
    this.verticalSpace = verticalSpace;
    this.includeEdge = includeEdge;
  }

  /**
   *
   * @param horizontalSpace   横向间隔
   * @param verticalSpace     纵向间隔
   */
  public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
    this(horizontalSpace, verticalSpace, false);
  }

  /**
   * 设置边界宽度并启用边界间距
   * 边界宽度不大于0时使用对应方向的间隔
   */
  public SpaceItemDecoration setEdgeSpace(int edgeSpace) {
    // Any value up to 0 makes the first line's edge use the matching item spacing; edges are
    // switched on either way.
    this.edgeSpace = edgeSpace;
    includeEdge = true;
    return this;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                             RecyclerView.State state) {
    // If the layout manager is none of the three known types, -1 comes back and is kept, so this
    // lookup repeats on every call.
    if (spanCount == -1) {
      spanCount = getSpanCount(parent);
    }

    if (orient == -1) {
      orient = getOrient(parent);
    }

    int childPosition = parent.getChildLayoutPosition(view);
    boolean reverseLayout = getReverseLayout(parent);

    if (orient == OrientationHelper.VERTICAL) {
      // Column is the item's slot within its row, taken from its layout position and counting one
      // span per item.
      int column = childPosition % spanCount;
      if (includeEdge) {
        // Edges on: for horizontalSpace 30 and 3 spans, columns 0, 1 and 2 get left/right 30/10,
        // 20/20 and 10/30, so every inner gap and both outer sides equal 30.
        outRect.left = horizontalSpace - column * horizontalSpace / spanCount;
        outRect.right = (column + 1) * horizontalSpace / spanCount;
        if (reverseLayout == false) {
          // Only the first row gets the edge; in a reversed layout that row sits at the bottom, so
          // the edge goes to the bottom instead.
          if (childPosition < spanCount) {
            outRect.top = edgeSpace <= 0 ? verticalSpace : edgeSpace;
          }
          outRect.bottom = verticalSpace;
        } else {
          if (childPosition < spanCount) {
            outRect.bottom = edgeSpace <= 0 ? verticalSpace : edgeSpace;
          }
          outRect.top = verticalSpace;
        }
      } else {
        // Edges off: for 30 and 3 spans, columns 0, 1 and 2 get left/right 0/20, 10/10 and 20/0,
        // so inner gaps are 30 and the outer sides get nothing.
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - ((column + 1) * horizontalSpace) / spanCount;
        if (reverseLayout == false) {
          // Rows after the first get a leading gap, leaving no space before the first row.
          if (childPosition >= spanCount) {
            outRect.top = verticalSpace;
          }
        } else {
          if (childPosition >= spanCount) {
            outRect.bottom = verticalSpace;
          }
        }
      }

    } else {
      // Horizontal scrolling swaps the axes: the slot counts down a column, vertical spacing is
      // split between slots, and horizontal spacing separates columns.
      int column = childPosition % spanCount;
      if (includeEdge) {
        outRect.top = verticalSpace - column * verticalSpace / spanCount;
        outRect.bottom = (column + 1) * verticalSpace / spanCount;

        if (reverseLayout == false) {
          if (childPosition < spanCount) {
            outRect.left = edgeSpace <= 0 ? horizontalSpace : edgeSpace;
          }
          outRect.right = horizontalSpace;
        } else {
          if (childPosition < spanCount) {
            outRect.right = edgeSpace <= 0 ? horizontalSpace : edgeSpace;
          }
          outRect.left = horizontalSpace;
        }
      } else {
        outRect.top = column * verticalSpace / spanCount;
        outRect.bottom = verticalSpace - ((column + 1) * verticalSpace) / spanCount;
        if (reverseLayout == false) {
          if (childPosition >= spanCount) {
            outRect.left = horizontalSpace;
          }
        } else {
          if (childPosition >= spanCount) {
            outRect.right = horizontalSpace;
          }
        }
      }
    }

  }

  /**
   * 获取列数
   */
  private int getSpanCount(RecyclerView parent) {
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    // GridLayoutManager is checked before LinearLayoutManager because it extends it; a plain
    // linear manager counts as one span.
    if (layoutManager instanceof GridLayoutManager) {
      return ((GridLayoutManager) layoutManager).getSpanCount();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
    } else if(layoutManager instanceof LinearLayoutManager) {
      return 1;
    }
    return -1;
  }

  private int getOrient(RecyclerView parent) {
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      return ((GridLayoutManager) layoutManager).getOrientation();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      return ((StaggeredGridLayoutManager) layoutManager).getOrientation();
    } else if(layoutManager instanceof LinearLayoutManager) {
      return ((LinearLayoutManager) layoutManager).getOrientation();
    }
    // A layout manager of an unknown type is treated as vertical.
    return OrientationHelper.VERTICAL;
  }



  private boolean getReverseLayout(RecyclerView parent) {
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      return ((GridLayoutManager) layoutManager).getReverseLayout();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      return ((StaggeredGridLayoutManager) layoutManager).getReverseLayout();
    } else if(layoutManager instanceof LinearLayoutManager) {
      return ((LinearLayoutManager) layoutManager).getReverseLayout();
    }
    // A layout manager of an unknown type is treated as not reversed.
    return false;
  }
}
