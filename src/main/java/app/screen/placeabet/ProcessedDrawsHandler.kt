/*
 * Shares the same Long-keyed processed-draws map with both the lotteries and the
 * selected-lotteries adapters.
 */
package app.screen.placeabet

class ProcessedDrawsHandler(private val activity: PlaceABetActivity) : (Map<Long, Boolean>) -> Unit {
    override fun invoke(processedDraws: Map<Long, Boolean>) {
        activity.lotteriesAdapter.setProcessedDraws(processedDraws)
        activity.selectedLotteriesAdapter.setProcessedDraws(processedDraws)
    }
}
