/*
 * Declares one member-less singleton object named KenoScreenIntent.
 */
package com.belbetec.game.keno

object KenoScreenIntent
