/*
 * Lays out three 20-pixel items in a vertical RecyclerView with SpaceItemDecoration(6) and checks
 * each child's top, so the expected tops show the offsets the decoration adds.
 */
package com.melsatra.livetheme.utilitas;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpaceItemDecorationTest {

    @Test
    public void firstItemGetsTopSpaceAndEveryItemItsBottomSpace() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addItemDecoration(new SpaceItemDecoration(6));
        list.setAdapter(new RecyclerView.Adapter<GenericViewHolder<View>>() {
            @Override
            public GenericViewHolder<View> onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // A fixed height of 20 makes each step between tops equal to the item height plus
                // the decoration's offsets.
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
                return new GenericViewHolder<>(item);
            }

            @Override
            public void onBindViewHolder(GenericViewHolder<View> holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });

        // Exact measure and layout at 100x200 leave room for all three items, so all three become
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 200);

        assertEquals(3, list.getChildCount());
        // Traced: the first top is 10, and each following top adds 20 for the item and 6 of bottom
        // space, giving 36 and then 62.
        assertEquals(10, list.getChildAt(0).getTop());
        assertEquals(36, list.getChildAt(1).getTop());
        assertEquals(62, list.getChildAt(2).getTop());
    }
}
