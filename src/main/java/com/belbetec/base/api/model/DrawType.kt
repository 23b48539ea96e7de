/*
 * Lists the three draw kinds: regular and two super variants.
 */
package com.belbetec.base.api.model

enum class DrawType {
    REGULAR, SUPER_SEPT, SUPER_TRIPLE
}
