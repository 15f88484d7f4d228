/*
 * Recycler view holder for a book row. The holder registers itself as the row's click listener, so
 * any tap on the row opens the redeem screen through Navigator.
 */
package com.taldaro.olb.bookshelf.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.olb.Navigator;

public class BookItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public BookItemHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Navigator.openRedeem(v.getContext());
    }
}
