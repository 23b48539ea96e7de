/*
 * Tints view backgrounds and drawables with a color resource. Views that implement
 * TintableBackgroundView get a support tint list. Other views get a wrapped, mutated drawable, so
 * the tint does not spread to other users of the same drawable state.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.TintableBackgroundView

fun View.setBackgroundTint(@ColorRes colorRes: Int) {
    if (this is TintableBackgroundView) {
        this.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, colorRes)))
    } else {
        val wrapDrawable = DrawableCompat.wrap(this.background).mutate()
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(this.context, colorRes))
        this.background = wrapDrawable
    }
}

/**
 * On tintable views drawableRes is ignored and only the tint changes. Otherwise the drawable is
 * loaded fresh from resources, and a null load throws at the !!.
 */
fun View.setBackgroundTint(@ColorRes colorRes: Int, @DrawableRes drawableRes: Int) {
    if (this is TintableBackgroundView) {
        this.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, colorRes)))
    } else {
        val wrapDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(this.context, drawableRes)!!).mutate()
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(this.context, colorRes))
        this.background = wrapDrawable
    }
}

/**
 * Returns the wrapped, mutated drawable rather than the receiver, so callers must use the returned
 * value to see the tint.
 */
fun Drawable.colorize(context: Context, @ColorRes colorRes: Int): Drawable {
    val wrappedDrawable = DrawableCompat.wrap(this)
    val mutableDrawable = wrappedDrawable.mutate()
    DrawableCompat.setTint(mutableDrawable, ContextCompat.getColor(context, colorRes))
    return mutableDrawable
}
