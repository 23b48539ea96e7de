/*
 * Drives the screen shown after wagers are accepted. On creation it fetches details for every
 * checkout in parallel and, when startPrint is set, delivers the receipt at once. Delivery depends
 * on the receipt format: electronic receipts become a PNG in the cache folder that is handed to a
 * share intent, and printable ones go to the printing manager. Reissuing fetches fresh receipt
 * data into printData and then delivers it again. Each outcome is published through its own
 * LiveData.
 */
package app.screen.placeabet.accepted

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.print.PrintResult
import app.print.PrintingManager
import com.belbetec.papersale.base.print.utils.stringToBitmap
import com.belbetec.papersale.base.print.utils.writeBitmap
import app.screen.placeabet.AcceptedDraw
import app.screen.placeabet.CheckoutInfo
import app.util.shareImageTo
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.ApiError
import com.belbetec.playerapp.base.api.model.CheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.ConfirmReceiptsRequest
import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * printData is mutable because reissueTicket replaces it with the server's new receipt before
 * delivering it again.
 */
class WagersAcceptedViewModel(
    private val receiptType: CreateReceiptsRequest.Format,
    private val checkoutIds: List<CheckoutInfo>,
    private val draws: List<AcceptedDraw>,
    var printData: String?,
    private val startPrint: Boolean,
    val api: ApiRepository,
    private val printingManager: PrintingManager,
    private val context: Context
) : BaseViewModel() {

    private val _viewStateReprint = MutableLiveData<ViewStateReprint>(ViewStateReprint.Undefined)
    val viewStateReprint: LiveData<ViewStateReprint> get() = _viewStateReprint

    /**
     * Set once from the constructor; nothing in this class changes it afterwards.
     */
    val receiptTypeInfo: LiveData<CreateReceiptsRequest.Format> = MutableLiveData(receiptType)

    private val _printingState = MutableLiveData<PrintingState>()
    val printingState: LiveData<PrintingState> get() = _printingState

    private val _viewState = MutableLiveData<ViewState>(ViewState.Loading)
    val viewState: LiveData<ViewState> get() = _viewState

    private val _ticketsOperationViewState = MutableLiveData<TicketsOperationViewState>(TicketsOperationViewState.Loading)
    val ticketsOperationViewState: LiveData<TicketsOperationViewState> get() = _ticketsOperationViewState

    private val _shareViewStatus = MutableLiveData<ShareViewStatus>()
    val shareViewStatus: LiveData<ShareViewStatus> get() = _shareViewStatus

    val drawsInfo: LiveData<List<AcceptedDraw>> = MutableLiveData(draws)

    /**
     * resendTicket runs right after loadCheckouts is launched and does not wait for it, so it uses
     * the printData passed to the constructor.
     */
    init {
        loadCheckouts()
        if (startPrint) {
            resendTicket()
        }
    }

    private fun loadCheckouts() {

        _viewState.postValue(ViewState.Loading)

        launch {

            // 0. Коллекция для записи результатов
            val checkouts = arrayListOf<CheckoutDetailsResponse>()

            // 1. Запрашиваем асинхронно весь массив чекаутов
            val deferred = checkoutIds.map {
                // One async per checkout lets the requests run concurrently, and awaitAll returns
                // the results in the same order as checkoutIds.
                async {
                    api.getCheckoutsDetailsAsync(it.checkoutId)
                }
            }

            // 2. Ожидаем результатов
            val results = deferred.awaitAll()
            // Keyed by checkoutId, so duplicate ids keep only the last ticket number. For example,
            // [(7,"A"),(7,"B")] gives {7:"B"}.
            val ticketNumbers = checkoutIds.map { it.checkoutId to it.tickerNumber }.toMap()
            // If any request fails, ViewState.Failed is posted with the last error instead of Loaded.
            var error: ApiError? = null
            // Successful results are still collected when another request fails, but in that case
            // the collected list is never published.
            results.forEach {
                parseResultSuspended(it, { data -> checkouts.add(data) }, {}, { e -> error = e })
            }

            // 3. Отображаем успешно загруженные чекауты
            val failure = error
            if (failure != null) {
                _viewState.postValue(ViewState.Failed(failure))
            } else {
                _viewState.postValue(ViewState.Loaded(checkouts, ticketNumbers))
            }
        }
    }

    fun reissueTicket() {

        launch {

            _viewStateReprint.postValue(ViewStateReprint.Loading)

            val request = CreateReceiptsRequest(checkoutIds.map { it.checkoutId }, receiptType)

            // printData is replaced before resendTicket, so delivery uses the new receipt.
            // TicketLoaded is posted only after delivery has been started.
            parseResultSuspended(api.betCreateReceipts(request), {
                printData = it.printData
                resendTicket()
                _viewStateReprint.postValue(ViewStateReprint.TicketLoaded())
            }, {}, {
                _viewStateReprint.postValue(ViewStateReprint.Failed(it))
            })
        }
    }

    internal fun resendTicket() {
        // Any other format falls into the else branch, which posts no state and delivers nothing.
        when (receiptType) {
            CreateReceiptsRequest.Format.ELECTRONIC -> {
                sendReceiptToMessenger()
            }

            CreateReceiptsRequest.Format.PRINTABLE -> {
                print()
            }

            else -> {}
        }
    }

    private fun sendReceiptToMessenger() {

        // Если распечатывать нечего - оповестить UI
        if (printData.isNullOrBlank()) {
            _shareViewStatus.postValue(ShareViewStatus.ErrorNoPrintData())
            return
        }

        // Сконвертировать в Bitmap. Если не получилось - оповестить UI
        val bitmapImage = stringToBitmap(printData.orEmpty()) ?: return _shareViewStatus.postValue(
            ShareViewStatus.ErrorNoPrintData()
        )

        // Подготовить папку и файл в ней, для сохранения в него изображения
        val folder = File(context.cacheDir, "images")
        if (!folder.exists()) folder.mkdirs()
        // The file name is fixed, so each share overwrites the image from the previous one.
        val file = File(folder, "image.png")

        // Записываем bitmap в файл
        writeBitmap(file, bitmapImage, Bitmap.CompressFormat.PNG, 100)

        // Получаем ссылку на файл
        val path: Uri? = FileProvider.getUriForFile(
            context, context.applicationContext.packageName + ".file_provider", file
        )

        // Если ссылка получена, запускаем Intent.ACTION_SEND
        // Т.е. просим систему показать окно, где попросим пользователя
        // выбрать мессенджер и передать ему картинку
        //
        // Иначе - оповещаем UI о неудаче
        path?.let {
            shareImageTo(context, "", it)
            _shareViewStatus.postValue(ShareViewStatus.Shared())
        } ?: _shareViewStatus.postValue(ShareViewStatus.ErrorNoPrintData())
    }

    private fun print() {

        // Reading printData into a local once means the blank check and the print job both see the
        // same value, even if a reissue replaces printData meanwhile.
        val toPrint = printData
        if (toPrint.isNullOrBlank()) {
            _printingState.postValue(PrintingState.NoPrintData())
            return
        }

        // Printing is posted synchronously before the coroutine starts. The later Printed state
        // wraps whatever PrintResult the manager returns, success or not.
        _printingState.postValue(PrintingState.Printing())

        launch {
            _printingState.postValue(PrintingState.Printed(printingManager.print(toPrint)))
        }
    }

    fun acceptReceipts() {
        // setValue, unlike postValue, must be called on the main thread; it makes Loading visible
        // at once, and the API result is posted later from the coroutine.
        _ticketsOperationViewState.value = TicketsOperationViewState.Loading
        launch {
            // Checkouts without a ticket number are dropped from the request. For example,
            // tickerNumbers ["A", null, "B"] send ["A","B"].
            parseResultSuspended(
                api.confirmReceipts(ConfirmReceiptsRequest(checkoutIds.mapNotNull { it.tickerNumber })),
                { _ticketsOperationViewState.postValue(TicketsOperationViewState.Accepted) },
                {},
                { _ticketsOperationViewState.postValue(TicketsOperationViewState.Failed(it)) }
            )
        }
    }

    /**
     * On success this posts the same Accepted state as acceptReceipts, so the state alone does not
     * show which operation finished.
     */
    fun voidTickets() {
        _ticketsOperationViewState.value = TicketsOperationViewState.Loading
        launch {
            parseResultSuspended(
                api.voidReceipts(ConfirmReceiptsRequest(checkoutIds.mapNotNull { it.tickerNumber })),
                { _ticketsOperationViewState.postValue(TicketsOperationViewState.Accepted)  },
                {},
                { _ticketsOperationViewState.postValue(TicketsOperationViewState.Failed(it)) }
            )
        }
    }

    sealed class ViewStateReprint {
        object Undefined : ViewStateReprint()
        object Loading : ViewStateReprint()
        /**
         * executed is a mutable flag carried with the state instance; this class only ever creates
         * it as false.
         */
        data class TicketLoaded(var executed: Boolean = false) : ViewStateReprint()
        data class Failed(var e: ApiError, var executed: Boolean = false) : ViewStateReprint()
    }

    sealed class ViewState {
        object Loading : ViewState()
        /**
         * ticketNumbers maps each checkoutId to its tickerNumber, which may be null.
         */
        data class Loaded(val checkouts: List<CheckoutDetailsResponse>, val ticketNumbers: Map<Int, String?>) : ViewState()
        data class Failed(var e: ApiError, var executed: Boolean = false) : ViewState()
    }

    /**
     * Subtypes are classes rather than objects, so every post creates a new instance with its own
     * executed flag.
     */
    sealed class PrintingState(var executed: Boolean = false) {
        class Printing : PrintingState()
        class NoPrintData : PrintingState()
        class Printed(val result: PrintResult) : PrintingState()
    }

    sealed class TicketsOperationViewState {
        object Loading : TicketsOperationViewState()
        object Accepted : TicketsOperationViewState()
        data class Failed(var e: ApiError, var executed: Boolean = false) : TicketsOperationViewState()
    }

    sealed class ShareViewStatus(var executed: Boolean = false) {
        class Shared : ShareViewStatus()
        class ErrorNotValidPhoneNumber : ShareViewStatus()
        class ErrorNoPrintData : ShareViewStatus()
        class ErrorSavingBitmap : ShareViewStatus()
    }
}
