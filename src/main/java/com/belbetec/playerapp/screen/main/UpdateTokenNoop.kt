/*
 * Ignores the no-result case of the push token update.
 */
package com.belbetec.playerapp.screen.main

suspend fun MainViewModel.updateTokenNoop() = Unit
