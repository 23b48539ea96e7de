package app.screen.placeabet.adapter

import com.belbetec.playerapp.base.api.model.app.Prize
import com.belbetec.playerapp.base.api.model.app.WagerItemAction

/**
 * Контроллер адаптера для списка ставок ([WagerItem]).
 */
interface WagersAdapterController {
    /**
     * Флаг, указывающий на возможность редактирования ставок.
     * Если задано `true`, то ставка может быть отредактирована.
     */
    var editMode: Boolean

    /**
     * Флаг, указывающий на отображение ставок разными цветами.
     */
    var coloredMode: Boolean

    /**
     * Список всех доступных призов/выигрышей.
     */
    var prizes: List<Prize>

    /**
     * Колбек для реагирования на действие пользователя со ставкой.
     */
    var onAction: (WagerItemAction) -> Unit
}
