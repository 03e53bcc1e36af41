/*
 * Holds one immutable entitlement flag as a value object: two instances are equal exactly when
 * their flags match, and hashCode and toString depend on that flag alone.
 */
package dev.renlalin.boxremote.billing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubscriberStatus {
    private final boolean entitled;

    public SubscriberStatus(boolean entitled) {
        this.entitled = entitled;
    }

    public final boolean getEntitled() {
        return this.entitled;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SubscriberStatus) {
            SubscriberStatus subscriberStatus = (SubscriberStatus) other;
            if (this.entitled == subscriberStatus.entitled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so instances that compare equal always share a hash.
        boolean value = this.entitled;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "SubscriberStatus(entitled=" + this.entitled + ")";
    }
}
