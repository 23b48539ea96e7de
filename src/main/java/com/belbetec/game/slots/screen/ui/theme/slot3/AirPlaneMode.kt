/*
 * An enum with three states, Idle, Flying and Gone, declared in that order.
 */
package com.belbetec.game.slots.screen.ui.theme.slot3

enum class AirPlaneMode() {Idle, Flying, Gone }
