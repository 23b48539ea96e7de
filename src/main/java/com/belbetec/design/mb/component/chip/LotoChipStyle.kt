/*
 * Chooses which border and colour set LotoChip passes to FilterChip.
 */
package com.belbetec.design.mb.component.chip

public enum class LotoChipStyle {

    Default,

    InternalStyle;
}
