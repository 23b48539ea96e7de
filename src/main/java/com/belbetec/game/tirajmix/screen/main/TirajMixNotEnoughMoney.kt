/*
 * Declares an unchecked exception with no message, cause or fields of its own.
 */
package com.belbetec.game.tirajmix.screen.main

class TirajMixNotEnoughMoney : RuntimeException()
