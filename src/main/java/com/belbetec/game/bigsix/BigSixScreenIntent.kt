/*
 * Marker class with no members, used for screen intents.
 */
package com.belbetec.game.bigsix

class BigSixScreenIntent
