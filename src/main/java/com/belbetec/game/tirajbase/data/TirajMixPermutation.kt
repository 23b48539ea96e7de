package com.belbetec.game.tirajbase.data

object TirajMixPermutation {
    /*
    * Модуль, позволяющий получать перестановки чисел и пар чисел
    *
    * В наличии такие функции выборки:
    *
    * - permuteInt ()
    * - permute ()
    */
    fun String.swap(): String {
        // Pads first so single digits swap: "7" becomes "07", then "70".
        val char = this.padStart(2, '0').toCharArray()
        return "${char[1]}${char[0]}"
    }

    fun permuteInt(bet: TirajMixCombination): List<TirajMixCombination> {
        // Перестановки цифр и чисел пары (возможны повторы)
        return listOf(
            TirajMixCombination(bet.n1.swap(), bet.n2),
            TirajMixCombination(bet.n1, bet.n2.swap()),
            TirajMixCombination(bet.n1.swap(), bet.n2.swap()),
            TirajMixCombination(bet.n2, bet.n1),
            TirajMixCombination(bet.n2, bet.n1.swap()),
            TirajMixCombination(bet.n2.swap(), bet.n1),
            TirajMixCombination(bet.n2.swap(), bet.n1.swap())
        )
    }

    /**
     * The set drops repeats and may contain the input: ("11","22") yields only ("11","22") and
     * ("22","11").
     */
    fun permute(bet: TirajMixCombination): Set<TirajMixCombination> {
        // Преобразовываем к множеству:
        return permuteInt(bet).toSet()
    }
}
