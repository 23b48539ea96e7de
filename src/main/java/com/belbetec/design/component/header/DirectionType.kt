/*
 * Declares a public enum with two orientation values, Horizontal and Vertical.
 */
package com.belbetec.design.component.header

enum class DirectionType { Horizontal, Vertical }
