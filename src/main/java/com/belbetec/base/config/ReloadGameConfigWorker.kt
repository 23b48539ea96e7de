/*
 * Runs as a background job that refreshes banners and game configuration through the injected data
 * source on the IO dispatcher. It reports success when the load returns and failure on any thrown
 * error.
 */
package com.belbetec.base.config

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ReloadGameConfigWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

    private val gameConfigDataSource by inject<GameConfigDataSource>()

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                gameConfigDataSource.loadBannersAndConfigAsync()
                Result.success()
            } catch (e: Throwable) {
                // Result.failure marks the work as finished unsuccessfully, so WorkManager does
                // not reschedule it for a retry.
                Result.failure()
            }
        }
    }

    companion object {
        const val TAG = "REFRESH_GAME_CONFIG"
    }
}
