/*
 * Holds the settings for an overlay: the target view, bounds, x/y offsets, a mode number, and
 * callbacks for show, hide, drawing and touch. Every setter is private, so these values can only
 * be changed from inside this class.
 */
package com.peltenia.ptphoto.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.view.View

class OverlayConfig {
    var target: View? = null
        private set
    var bounds: RectF? = null
        private set
    var offsetX: Int = 0
        private set
    var offsetY: Int = 0
        private set
    var mode: Int = 0
        private set
    var onShowCallback: ((Any?) -> Unit)? = null
        private set
    var onHideCallback: ((Any?) -> Unit)? = null
        private set
    /**
     * Receives the canvas, the bounds to draw within and the paint to use.
     */
    var drawCallback: ((canvas: Canvas, bounds: RectF, paint: Paint) -> Unit)? = null
        private set
    var touchCallback: ((point: Point, bounds: RectF, view: View) -> Unit)? = null
        private set
}
