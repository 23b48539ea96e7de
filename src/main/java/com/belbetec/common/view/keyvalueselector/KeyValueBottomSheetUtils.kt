/*
 * Registers a lifecycle-bound listener for KeyValueBottomSheet results under key, which should
 * match the tag the sheet was shown with, and passes the chosen KeyValue on.
 */
package com.belbetec.common.view.keyvalueselector

import android.os.Build

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.belbetec.design.component.keyvaluepicker.KeyValue

fun FragmentManager.setKeyValueResultListener(lifecycleOwner: LifecycleOwner, key: String, onResult: (KeyValue) -> Unit) {
    setFragmentResultListener(key, lifecycleOwner) { resultKey, bundle ->
        if (resultKey == key) {
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(KeyValueBottomSheet.RESULT_SELECTED_ITEM, KeyValue::class.java)
            } else {
                bundle.getSerializable(KeyValueBottomSheet.RESULT_SELECTED_ITEM) as? KeyValue
            }

            // A result bundle with no KeyValue under RESULT_SELECTED_ITEM is ignored.
            if (result != null) {
                onResult(result)
            }
        }
    }
}
