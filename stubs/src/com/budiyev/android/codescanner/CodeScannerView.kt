// Stand-in for the QR/barcode scanner library com.budiyev.android:code-scanner, which no registry
// reachable here serves. Written from the project's caller (ScanQRCodeActivity2): the camera preview
// is shown in a CodeScannerView and its frames are decoded with the served ZXing core.
package com.budiyev.android.codescanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.SurfaceView
import android.widget.FrameLayout

/** The camera preview, with a square viewfinder frame drawn over its centre. */
class CodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val previewView = SurfaceView(context)

    private val density = resources.displayMetrics.density
    private val maskPaint = Paint().apply { color = Color.parseColor("#77000000") }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3 * density
    }

    init {
        addView(previewView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val side = minOf(width, height) * 0.7f
        val left = (width - side) / 2f
        val top = (height - side) / 2f
        canvas.drawRect(0f, 0f, width.toFloat(), top, maskPaint)
        canvas.drawRect(0f, top + side, width.toFloat(), height.toFloat(), maskPaint)
        canvas.drawRect(0f, top, left, top + side, maskPaint)
        canvas.drawRect(left + side, top, width.toFloat(), top + side, maskPaint)
        canvas.drawRect(left, top, left + side, top + side, framePaint)
    }
}
