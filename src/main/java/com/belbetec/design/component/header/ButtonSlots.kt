/*
 * Declares an internal enum with two constants, Buttons and Divider.
 */
package com.belbetec.design.component.header

internal enum class ButtonSlots { Buttons, Divider }
