/*
 * Extension helpers that tint a view's background or a drawable with a color resource, and that
 * set the theme's ripple as a background. Views implementing TintableBackgroundView only get a
 * support tint list, while other views get a wrapped, mutated drawable that is tinted and
 * reassigned as the background. Mutating first keeps the tint from spreading to other drawables
 * that share the same state.
 */
package com.belbetec.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.TintableBackgroundView

/**
 * In the fallback branch the view's current background is the drawable that gets tinted, so a
 * background must already be set.
 */
fun View.setBackgroundTint(@ColorRes colorRes: Int) {
  if (this is TintableBackgroundView) {
    setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, colorRes)))
  } else {
    val drawable = DrawableCompat.wrap(background).mutate()
    DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes))
    background = drawable
  }
}

/**
 * Tintable views keep their current background and only get the tint; other views have their
 * background replaced by drawableRes, tinted with the color.
 */
fun View.setBackgroundTint(@ColorRes colorRes: Int, @DrawableRes drawableRes: Int) {
  if (this is TintableBackgroundView) {
    setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, colorRes)))
  } else {
    val drawable = ContextCompat.getDrawable(context, drawableRes)!!
    val wrapped = DrawableCompat.wrap(drawable).mutate()
    DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorRes))
    background = wrapped
  }
}

/**
 * Callers should use the returned drawable, since the wrapper may not be the receiver itself.
 */
fun Drawable.colorize(context: Context, @ColorRes colorRes: Int): Drawable {
  return DrawableCompat.wrap(this).mutate().run {
    DrawableCompat.setTint(this, ContextCompat.getColor(context, colorRes))
    this
  }
}

/** Gives the view the theme's touch ripple (selectableItemBackground) as its background. */
fun View.addBackgroundRipple() {
    val value = android.util.TypedValue()
    // Passing true resolves attribute references, so resourceId names the final drawable resource.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    setBackgroundResource(value.resourceId)
}
