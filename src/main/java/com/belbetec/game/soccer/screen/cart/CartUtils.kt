/*
 * Blurs the region of a background bitmap that sits behind a view and sets the result as the
 * view's background, using RenderScript's blur intrinsic.
 */
package com.belbetec.game.soccer.screen.cart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View

object CartUtils {
    fun Context.blur(bkg: Bitmap, view: View) {
        val width = view.measuredWidth
        val height = view.measuredHeight

        // An unmeasured view has zero size, and Bitmap.createBitmap rejects zero dimensions, so
        // nothing is done.
        if (width == 0 || height == 0) {
            return
        }

        val overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(overlay)
        // Shifts bkg so the pixel at the view's left/top lands at the overlay's origin.
        canvas.translate(-view.left.toFloat(), -view.top.toFloat())
        canvas.drawBitmap(bkg, 0.0f, 0.0f, null)

        val rs = RenderScript.create(this)
        val overlayAlloc = Allocation.createFromBitmap(rs, overlay)
        val blur = ScriptIntrinsicBlur.create(rs, overlayAlloc.element)
        blur.setInput(overlayAlloc)

        blur.setRadius(20f)
        blur.forEach(overlayAlloc)
        overlayAlloc.copyTo(overlay)

        view.background = BitmapDrawable(resources, overlay)

        rs.destroy()
    }
}
