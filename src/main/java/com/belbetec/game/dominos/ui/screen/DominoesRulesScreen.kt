package com.belbetec.game.dominos.ui.screen

/**
 * Declares no members, so all instances behave alike.
 */
class DominoesRulesScreen
