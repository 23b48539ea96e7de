/*
 * Registers a lifecycle-bound fragment result listener that passes one Serializable bundle item,
 * typed as T, to a callback.
 */
package com.belbetec.common

import android.os.Build
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import java.io.Serializable

inline fun <reified T : Serializable> FragmentManager.setResultListener(
        lifecycleOwner: LifecycleOwner,
        key: String,
        resultItemName: String,
        noinline onResult: (T) -> Unit
) {
    setFragmentResultListener(key, lifecycleOwner) { requestKey, result ->
        if (requestKey == key) {
            // From API 33 the typed getSerializable is used; older versions use a safe cast, which
            // yields null on a type mismatch.
            val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable(resultItemName, T::class.java)
            } else {
                result.getSerializable(resultItemName) as? T
            }
            // If the item is missing, onResult is not called.
            if (value != null) {
                onResult(value)
            }
        }
    }
}
