package com.belbetec.slots.screen.game

data class SlotReel(
    val symbols: List<SlotSymbolKey>,
    val initialShift: Int = 0,
) {
    private var currentSymbolIndex: Int = initialShift

    fun symbolForLine(index: Int) = symbols[(index + currentSymbolIndex) % symbols.size]

    fun spin() {
        currentSymbolIndex++
        if (currentSymbolIndex >= symbols.size) {
            currentSymbolIndex = 0
        }
    }
}
