/*
 * Paints its own background: on each size change it draws a rounded plus-shaped pad into a bitmap
 * and sets that bitmap as the view's background. XML attributes are read once in setup and give
 * the corner radius, the bar padding, the fill colour and a style. The style decides what fraction
 * of the view the pad covers and where it sits. fillPaint draws the bars in the chosen colour.
 * strokePaint and fillMaskPaint use CLEAR, which erases what they touch, and this cuts a ring into
 * the centre and rounds the inner corners where the bars meet.
 */
package dev.renlalin.boxremote.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.CarouselStyle as LayoutStyle
import dev.renlalin.boxremote.R

class PadViewConstraintLayout(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillMaskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    private var radius = 12f
    private var paddingLeftRight = 16f
    private var paddingTopBottom = 16f
    private var color = Color.DKGRAY
    private var style = LayoutStyle.CAROUSEL

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.PadViewConstraintLayout,
                0, 0).apply {
            try {
                radius = getDimension(R.styleable.PadViewConstraintLayout_radius, 12f)
                paddingLeftRight = getDimension(R.styleable.PadViewConstraintLayout_paddingLeftRight, 16f)
                paddingTopBottom = getDimension(R.styleable.PadViewConstraintLayout_paddingTopBottom, 16f)
                color = getColor(R.styleable.PadViewConstraintLayout_color, Color.DKGRAY)
                // The stored int is used as an index into the enum constants, so a missing
                // attribute gives the first constant and an index past the last one throws
                // ArrayIndexOutOfBoundsException.
                style = LayoutStyle.values()[getInt(R.styleable.PadViewConstraintLayout_style, 0)]
            } finally {
                // Placed in finally so the TypedArray is returned even if reading an attribute
                // throws.
                recycle()
            }
        }

        fillPaint.apply {
            isAntiAlias = true
            // The qualifier is needed because inside apply, color and style resolve to the Paint's
            // own properties.
            color = this@PadViewConstraintLayout.color
            style = Paint.Style.FILL
        }

        // No colour is set because CLEAR sets the destination pixels to transparent whatever the
        // source colour is. The 10 px stroke sets the width of the ring cut into the pad.
        strokePaint.apply {
            xfermode = clearMode
            style = Paint.Style.STROKE
            strokeWidth = 10.0f
        }

        fillMaskPaint.apply {
            xfermode = clearMode
            style = Paint.Style.FILL
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // ARGB_8888 keeps an alpha channel, so areas cleared with CLEAR turn transparent.
        // createBitmap requires w and h above zero.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        with(Canvas(bitmap)) {
            // Gives the pad's width and height as fractions of the view, then its x and y offset
            // as fractions of the view.
            val (widthRatio, heightRatio, xRatio, yRatio) = when (style) {
                LayoutStyle.STACKED_LAND -> arrayOf(0.39f, 0.75f, 0.11f, 0.25f)
                LayoutStyle.STACKED -> arrayOf(0.66f, 0.4f, 0.17f, 0.1f)
                LayoutStyle.CAROUSEL_LAND -> arrayOf(0.5f, 1.0f, 0.0f, 0.0f)
                LayoutStyle.CAROUSEL -> arrayOf(1.0f, 0.49f, 0.0f, 0.0f)
                LayoutStyle.FULL -> arrayOf(1.0f, 1.0f, 0.0f, 0.0f)
            }

            val heightLesserMiddle = (h * heightRatio)
            val widthLesserMiddle = (w * widthRatio)

            // Example for CAROUSEL at 1000×800: heightLesserMiddle is 392 and widthLesserMiddle is
            // 1000, so scaleH is 140 and scaleW is 400. With the default padding this gives
            // horizontalBar (16, 140, 984, 252) and verticalBar (400, 16, 600, 376).
            val scaleH = heightLesserMiddle / 2.8f
            val scaleW = widthLesserMiddle / 2.5f

            val horizontalBar = RectF(paddingLeftRight, scaleH, widthLesserMiddle - paddingLeftRight, heightLesserMiddle - scaleH)
            val verticalBar = RectF(scaleW, paddingTopBottom, widthLesserMiddle - scaleW, heightLesserMiddle - paddingTopBottom)
            val radiusRect = RectF(0f, 0f, radius + 2, radius + 2)
            val maskRect = RectF(-radius, -radius, radius, radius)

            val x = w * xRatio
            val y = h * yRatio
            // Move the drawing origin to the pad's offset within the view
            translate(x, y)
            drawRoundRect(horizontalBar, radius, radius, fillPaint)
            drawRoundRect(verticalBar, radius, radius, fillPaint)
            // Centred on the pad with a radius of half the vertical bar's width, which is 100 in
            // the example above, so the erased ring touches the inner edges of the bars.
            drawCircle(widthLesserMiddle / 2f, heightLesserMiddle / 2f, (widthLesserMiddle - scaleW * 2) / 2f, strokePaint)

            // Top-left radius
            save()
            translate(scaleW - radius - 1, scaleH - radius)
            // Each corner block fills a small square of side radius + 2 where the bars meet, and
            // the following rounded-rect erase carves it into a concave curve. save and restore
            // undo each translate so the next corner starts from the pad origin.
            drawRect(radiusRect, fillPaint)
            drawRoundRect(maskRect, radius, radius, fillMaskPaint)
            restore()

            // Top-right radius
            save()
            translate(widthLesserMiddle - scaleW, scaleH - radius)
            drawRect(radiusRect, fillPaint)
            maskRect.set(0f, -radius, radius * 2f, radius)
            drawRoundRect(maskRect, radius, radius, fillMaskPaint)
            restore()

            // Bottom-left radius
            save()
            translate(scaleW - radius, heightLesserMiddle - scaleH - 1)
            drawRect(radiusRect, fillPaint)
            restore()

            // Bottom-left radius mask
            save()
            translate(scaleW - radius - 1, heightLesserMiddle - scaleH)
            maskRect.set(-radius, 0f, radius, radius * 2f)
            drawRoundRect(maskRect, radius, radius, fillMaskPaint)
            restore()

            // Bottom-right radius
            save()
            translate(widthLesserMiddle - scaleW, heightLesserMiddle - scaleH - 1)
            drawRect(radiusRect, fillPaint)
            restore()

            // Bottom-right radius mask
            save()
            translate(widthLesserMiddle - scaleW, heightLesserMiddle - scaleH)
            maskRect.set(0f, 0f, radius * 2f, radius * 2f)
            drawRoundRect(maskRect, radius, radius, fillMaskPaint)
            restore()

            // A new bitmap is allocated on every size change and replaces the previous background.
            background = BitmapDrawable(resources, bitmap)
        }
    }
}
