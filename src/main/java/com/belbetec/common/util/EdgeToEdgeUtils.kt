package com.belbetec.common.util

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment

/**
 * BaseActivity draws edge to edge, so a full-screen dialog would lie under the system bars: this
 * pads the dialog's view by the bars' insets, on top of the padding it already has. Call it once
 * the view exists (onViewCreated).
 */
fun DialogFragment.fixEdgeToEdge() {
    val root = view ?: return
    val left = root.paddingLeft
    val top = root.paddingTop
    val right = root.paddingRight
    val bottom = root.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(root)
}
