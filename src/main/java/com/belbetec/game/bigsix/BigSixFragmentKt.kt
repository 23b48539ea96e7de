/*
 * Holds a file-private delay constant of 1000, compiled under the JVM class name BigSixFragmentKt.
 */
@file:JvmName("BigSixFragmentKt")

package com.belbetec.game.bigsix

private const val RESULT_APPEAR_DELAY = 1_000L
