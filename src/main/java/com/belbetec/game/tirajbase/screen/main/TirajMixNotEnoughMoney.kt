/*
 * Unchecked exception with no message or cause, so callers can only tell it apart by its type.
 */
package com.belbetec.game.tirajbase.screen.main

class TirajMixNotEnoughMoney : RuntimeException()
