package com.belbetec.design.component.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * The text as one paragraph that starts with a bullet; [paragraphStyle] sets how its wrapped
 * lines indent (e.g. under the text rather than under the bullet).
 */
fun String.toBulletPointAnnotatedString(paragraphStyle: ParagraphStyle): AnnotatedString =
    buildAnnotatedString {
        withStyle(paragraphStyle) {
            append("\u2022 ")
            append(this@toBulletPointAnnotatedString)
        }
    }
