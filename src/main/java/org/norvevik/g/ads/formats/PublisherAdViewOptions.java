/*
 * Declares publisher ad-view options as an InstanceWrapper that also implements Parcelable. Every
 * Parcelable entry point, including both CREATOR methods, throws RuntimeException("Not
 * Supported"). Writing an instance to a Parcel, or reading one back, therefore fails at run time.
 */
package org.norvevik.g.ads.formats;

import android.os.Parcel;
import android.os.Parcelable;

import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.InstanceWrapper;

public final class PublisherAdViewOptions extends InstanceWrapper implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public final PublisherAdViewOptions createFromParcel(Parcel parcel) {
            return PublisherAdViewOptions.readFromParcel(parcel);
        }

        @Override
        public final PublisherAdViewOptions[] newArray(int size) {
            return PublisherAdViewOptions.newArrayOf(size);
        }
    };

    @Override
    public final int describeContents() {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        throw new RuntimeException("Not Supported");
    }

    private static PublisherAdViewOptions readFromParcel(Parcel parcel) {
        throw new RuntimeException("Not Supported");
    }

    private static PublisherAdViewOptions[] newArrayOf(int size) {
        throw new RuntimeException("Not Supported");
    }

    /**
     * Protected, so instances come only from subclasses or this package; it passes a null box to
     * InstanceWrapper and sets no platform object.
     */
    protected PublisherAdViewOptions() {
        super((InstanceBox) null);
    }
}
