package app.screen.placeabet

class ProcessedDrawsHandler(private val activity: PlaceABetActivity) : (Map<Long, Boolean>) -> Unit {
    override fun invoke(it: Map<Long, Boolean>) {
        // Both adapters get the same map, so their processed flags agree.
        activity.lotteriesAdapter.setProcessedDraws(it)
        activity.selectedLotteriesAdapter.setProcessedDraws(it)
    }
}
