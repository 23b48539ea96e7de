package com.belbetec.game.woulib.screen

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A stand-in for the device's OpenGL ES check (test scope): libGDX's Android backend asks the
 * native EGL for an ES 2.0 configuration before it builds its GL surface, and Robolectric has no
 * native EGL. Here the check answers yes; the surface is built and draws nothing.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics")
class ShadowAndroidGraphics {

    @Implementation
    protected fun checkGL20(): Boolean = true
}
