package com.belbetec.auth.screen.pin2

/**
 * Actions from the PIN confirmation dialog; the two Consumed actions reset one-shot events.
 */
sealed class PinConfirmDialogAction {
    /**
     * Завершен ввод ПИН-кода.
     * @param pinDigits полученный ПИН-код
     */
    data class OnPinEntered(val pinDigits: List<Int>) : PinConfirmDialogAction()

    /**
     * Ошибка ПИН-кода потреблена
     */
    data object OnPinErrorConsumed : PinConfirmDialogAction()

    /**
     * Событие подтверждения ПИН-кода потреблено
     */
    data object OnPinCodeConsumed : PinConfirmDialogAction()
}
