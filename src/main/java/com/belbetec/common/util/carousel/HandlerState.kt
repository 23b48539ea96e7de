/*
 * States a PausableHandler can be in; each change is handed to its listeners.
 */
package com.belbetec.common.util.carousel

internal enum class HandlerState { Paused, Cancelled, Resumed }
