/*
 * Lets an adapter keep any View subtype in a RecyclerView holder without writing a holder class
 * for each view.
 */
package com.melsatra.livetheme.utilitas;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GenericViewHolder<V extends View> extends RecyclerView.ViewHolder {

    public GenericViewHolder(V itemView) {
        super(itemView);
    }
}
