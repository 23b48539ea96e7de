package com.belbetec.playerapp.base.api.model.diceroll

import java.math.BigDecimal
import java.util.Date

/**
 * Entity to contain transaction details.
 */
data class DiceRollTransactionDetailsEntity(
    val referenceId: String,
    val id: Int,                        //Mandatory
    val created: Date,                  //Mandatory
    val betSymbol: String,              //Mandatory
    val resultSymbols: List<String>,    //Mandatory
    val prize: BigDecimal,              //Mandatory
    val wager: BigDecimal,             //Mandatory
    val multiplier: BigDecimal?,          //Optional
    val currency: String,               //Mandatory
    val gameId: String                 //Mandatory
)
