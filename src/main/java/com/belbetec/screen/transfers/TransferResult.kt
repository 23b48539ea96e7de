/*
 * Models the possible outcomes of a transfer as a sealed hierarchy, so an exhaustive when
 * expression over a result must handle every case.
 */
package com.belbetec.screen.transfers

import com.belbetec.common.api.ApiError
import java.math.BigDecimal

sealed class TransferResult {

    data class Success(
            val phoneNumber: String,
            val amount: BigDecimal
    ) : TransferResult()

    data object WrongUser : TransferResult()

    data class UserNotFound(val phoneNumber: String) : TransferResult()

    data object TransferToYourselfIsNotAllowed: TransferResult()

    data object WrongReceivingCountry : TransferResult()

    /**
     * The only outcome that holds an ApiError rather than transfer details.
     */
    data class Failed(val error: ApiError) : TransferResult()
}
