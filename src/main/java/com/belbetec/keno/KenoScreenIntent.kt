/*
 * Declares a single object with no members, usable as a marker.
 */
package com.belbetec.keno

object KenoScreenIntent
