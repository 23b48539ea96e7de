/*
 * Text view that strokes an outline over its filled text. Colour and width come from the
 * outlineColor and outlineWidth XML attributes, or from the setters. onDraw switches the shared
 * TextView paint between fill and stroke and swaps the text colour for the stroke pass.
 * invalidate() is suppressed during that swap.
 */
package com.belbetec.game.woulib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import com.belbetec.game.woulib.R

/*
 * Draws the text twice: first filled, then stroked with the outline color.
 */

class OutlineTextView : AppCompatTextView {

	private var defaultStrokeWidth = 0f
	private var strokeColor: Int = 0
	private var strokeWidth = 0f
	/**
	 * True only inside onDraw. It blocks the redraw requests that setTextColor makes while the
	 * colour is swapped.
	 */
	private var isDrawing: Boolean = false

	constructor(context: Context) : super(context) {
		initResources(context, null)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		initResources(context, attrs)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
		context,
		attrs,
		defStyle
	) {
		initResources(context, attrs)
	}

	private fun initResources(context: Context, attrs: AttributeSet?) {
		if (attrs != null) {
			context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView).run {
				// With no outlineColor attribute, the outline takes the current text colour.
				strokeColor = getColor(R.styleable.OutlineTextView_outlineColor, currentTextColor)
				strokeWidth =
					getFloat(R.styleable.OutlineTextView_outlineWidth, defaultStrokeWidth)
				recycle()
			}
		} else {
			strokeColor = currentTextColor
			strokeWidth = defaultStrokeWidth
		}
		// The attribute value is treated as unscaled and converted to pixels here.
		setStrokeWidth(strokeWidth)
	}

	private fun toPx(px: Float, context: Context): Float {
		val density = context.resources.displayMetrics.scaledDensity
		// Scales by the font density and adds 0.5. For example, width 2 at scaledDensity 3 gives
		// 6.5.
		return px * density + 0.5f
	}

	fun setStrokeColor(color: Int) {
		strokeColor = color
	}

	fun setStrokeWidth(width: Float) {
		strokeWidth = toPx(width, context)
	}

	/**
	 * Converts with the given TypedValue unit and adds no 0.5 offset. Neither setter invalidates,
	 * so a change shows on the next redraw.
	 */
	fun setStrokeWidth(unit: Int, width: Float) {
		strokeWidth = TypedValue.applyDimension(
			unit,
			width,
			context.resources.displayMetrics
		)
	}

	override fun invalidate() {
		if (!isDrawing) super.invalidate()
	}

	override fun onDraw(canvas: Canvas) {
		if (strokeWidth > 0) {
			isDrawing = true
			paint.run {
				style = Paint.Style.FILL
				super.onDraw(canvas)

				val textColor = currentTextColor

				style = Paint.Style.STROKE
				// Inside paint.run, a bare strokeWidth would mean the paint's own property, so the
				// qualifier is needed to read the view's field.
				strokeWidth = this@OutlineTextView.strokeWidth

				// setTextColor would normally request another draw. isDrawing swallows that
				// request, which would otherwise redraw in a loop.
				setTextColor(strokeColor)
				super.onDraw(canvas)

				setTextColor(textColor)
			}
			isDrawing = false
		} else {
			super.onDraw(canvas)
		}
	}
}
