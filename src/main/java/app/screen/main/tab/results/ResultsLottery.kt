/*
 * Lottery entry on the results tab, identified and matched by id.
 */
package app.screen.main.tab.results

data class ResultsLottery(val id: Long, val name: String)
