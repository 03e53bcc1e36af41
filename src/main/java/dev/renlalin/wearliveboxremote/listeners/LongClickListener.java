/*
 * Forwards a long click to a LongClickCallback along with the position given at construction.
 */
package dev.renlalin.wearliveboxremote.listeners;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    final int position;
    final LongClickCallback callback;

    public LongClickListener(LongClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view ) {
        // The callback's result is returned unchanged, so the callback decides whether the long
        // click counts as consumed.
        boolean consumed = callback.onLongClicked( position, view ) ;
        return consumed ;
    }

    public interface LongClickCallback {
        boolean onLongClicked(int position, View view ) ;

    }
}
