/*
 * Private callback object taking an AvailableLocale, which it ignores without acting.
 */
package com.belbetec.auth.screen.boarding2

import com.belbetec.common.locale.AvailableLocale

private object Boarding2TopBarPreviewOnLocaleSelected : Function1<AvailableLocale, Unit> {
    override fun invoke(locale: AvailableLocale) = Unit
}
