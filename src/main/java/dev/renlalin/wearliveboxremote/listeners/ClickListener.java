/*
 * Forwards a view click to a ClickCallback along with the position fixed at construction, so a
 * single callback can handle clicks from many items.
 */
package dev.renlalin.wearliveboxremote.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final int position ;
    final ClickCallback callback ;

    public ClickListener(ClickCallback callback, int position ) {
        this.callback = callback ;
        this.position = position ;
    }

    @Override
    public void onClick(View view ) {
        callback.onClicked( position, view ) ;
    }

    public interface ClickCallback {
        void onClicked(int position, View view ) ;

    }
}
