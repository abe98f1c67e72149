/*
 * Adds a fixed bottom gap under every RecyclerView item, and a top gap above the item at adapter
 * position 0.
 */
package com.melsatra.livetheme.utilitas;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int bottomSpace;

    public SpaceItemDecoration(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = bottomSpace;

        // The value 10 is in raw pixels, not density-independent units.
        if (parent.getChildAdapterPosition(view) == 0)
            outRect.top = 10;
    }
}
