package com.belbetec.base.db

/**
 * The table names that the DAOs' queries name, as the database creates the tables.
 */
object TableNames {
    const val TABLE_LOCATIONS = "locations"
    const val TABLE_LOTTERY = "lotteries"
    const val TABLE_LOTTERY_RESULT = "lottery_results"
    const val TABLE_KENO_TRANSACTION_DETAILS = "keno_transactions_details"
}
