/*
 * Turns a compound button's checked-state event into a callback call that also carries a fixed
 * position, so one callback can serve many rows and still tell which one changed.
 */
package dev.renlalin.wearliveboxremote.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Final, so it keeps the value given at construction.
     */
    final int position ;
    final CheckedChangeCallback callback ;

    public CheckedChangeListener(CheckedChangeCallback callback, int position ) {
        this.callback = callback ;
        this.position = position ;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked ) {
        callback.onItemCheckedChanged( position, buttonView, isChecked ) ;
    }

    public interface CheckedChangeCallback {

        void onItemCheckedChanged(int position, CompoundButton buttonView, boolean isChecked ) ;

    }
}
