package com.belbetec.base.permission

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.concurrent.atomic.AtomicInteger

/**
 * The answer for one runtime permission: granted, or denied with or without the system's advice
 * to explain why the app needs it.
 */
data class Permission(
    val permission: String,
    val isGranted: Boolean,
    val shouldShowRational: Boolean,
)

private val nextRequestKey = AtomicInteger()

/**
 * Asks the system for [permissions] and emits the answers once, then completes. The request is
 * registered on the activity's result registry without a lifecycle owner, so it may be made at any
 * point of the activity's life; it is unregistered when the flow's collector stops.
 */
fun requestPermissions(activity: ComponentActivity, vararg permissions: String): Flow<List<Permission>> =
    callbackFlow {
        val launcher = activity.activityResultRegistry.register(
            "com.belbetec.base.permission#${nextRequestKey.getAndIncrement()}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            trySend(permissions.map { permission ->
                val granted = result[permission] == true
                Permission(
                    permission = permission,
                    isGranted = granted,
                    shouldShowRational = !granted &&
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                )
            })
            close()
        }
        launcher.launch(arrayOf(*permissions))
        awaitClose { launcher.unregister() }
    }
