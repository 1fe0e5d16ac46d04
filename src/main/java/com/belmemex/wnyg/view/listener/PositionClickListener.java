/*
 * Click listener tied to one fixed position. Each click passes that position and the clicked view
 * to a callback, so a single callback shared by many items can tell them apart. The callback must
 * be non-null.
 */
package com.belmemex.wnyg.view.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener{

    final PositionClickCallback listener;
    final int position;
    public PositionClickListener(PositionClickCallback callback, int position) {
        this.listener = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onPositionClick(position, v);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }
}
