/*
 * Holds the changing center and height of one bar, plus a RectF built from them for drawing. The
 * starting center, base height and half width are fixed after construction. The setters do not
 * recompute the rectangle, so callers must call updateBounds after changing the center or height
 * and before reading getBounds.
 */
package dev.renlalin.boxremote.ui.voicereco;

import android.graphics.RectF;

import org.jetbrains.annotations.NotNull;

public final class SpeechBarState {
    private final int baseHeight;
    private final int halfWidth;
    private final @NotNull RectF bounds;
    private final int initialX;
    private final int initialY;
    private int centerX;
    private int centerY;
    private int height;

    public SpeechBarState(int centerX, int centerY, int height, int baseHeight, int halfWidth) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.height = height;
        this.baseHeight = baseHeight;
        this.halfWidth = halfWidth;
        this.initialX = centerX;
        this.initialY = centerY;
        // Integer division halves the height, so an odd height loses a pixel: center (50, 100),
        // height 41 and half width 5 give left 45, top 80, right 55 and bottom 120.
        this.bounds = new RectF(centerX - halfWidth, centerY - height / 2,
                centerX + halfWidth, centerY + height / 2);
    }

    public final int getHeight() {
        return height;
    }

    public final int getBaseHeight() {
        return baseHeight;
    }

    public final int getHalfWidth() {
        return halfWidth;
    }

    /**
     * Returns the same RectF instance on every call, so holders of it see each later updateBounds.
     */
    public final @NotNull RectF getBounds() {
        return this.bounds;
    }

    public final int getInitialX() {
        return initialX;
    }

    public final int getInitialY() {
        return initialY;
    }

    public final int getCenterX() {
        return centerX;
    }

    public final int getCenterY() {
        return centerY;
    }

    public final void setHeight(int value) {
        height = value;
    }

    public final void setCenterX(int value) {
        centerX = value;
    }

    public final void setCenterY(int value) {
        centerY = value;
    }

    public final void updateBounds() {
        bounds.set(centerX - halfWidth, centerY - height / 2, centerX + halfWidth, centerY + height / 2);
    }
}
