/*
 * Keeps a RectF that is 2·radius wide and height tall, centred on x, y. Later changes to x, y or
 * height only reach bounds once updateBounds is called.
 */
package app.geometry

import android.graphics.RectF

class IndicatorGeometry(var x: Int, var y: Int, var height: Int, val maxHeight: Int, val radius: Int) {
	
	val initialX = x
	val initialY = y
	val bounds = RectF(
		(x - radius).toFloat(),
		(y - height / 2).toFloat(),
		(x + radius).toFloat(),
		(y + height / 2).toFloat()
	)
	
	/**
	 * Odd heights lose one unit to integer halving: a height of 5 halves to 2, so the rect is 4
	 * tall.
	 */
	fun updateBounds() {
		bounds.set(
			(x - radius).toFloat(),
			(y - height / 2).toFloat(),
			(x + radius).toFloat(),
			(y + height / 2).toFloat()
		)
	}
}
