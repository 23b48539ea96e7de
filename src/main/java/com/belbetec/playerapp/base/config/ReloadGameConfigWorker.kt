/*
 * Runs as a WorkManager coroutine job that reloads banners and game configuration on the IO
 * dispatcher. Any throwable becomes Result.failure, which WorkManager treats as final rather than
 * retrying.
 */
package com.belbetec.playerapp.base.config

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ReloadGameConfigWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters), KoinComponent {

    /**
     * Koin's inject is lazy, so the data source is resolved on first use inside doWork.
     */
    private val gameConfigDataSource by inject<GameConfigDataSource>()

    override suspend fun doWork() = withContext(Dispatchers.IO) {
        try {
            gameConfigDataSource.loadBannersAndConfigAsync()
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }

    companion object {

        const val TAG = "REFRESH_GAME_CONFIG"
    }
}
