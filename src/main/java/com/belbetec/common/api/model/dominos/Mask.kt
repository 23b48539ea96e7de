/*
 * The start and end coordinates are mutable; scale is fixed once constructed.
 */
package com.belbetec.common.api.model.dominos

data class Mask(
    var startX: Float,
    var startY: Float,
    var endX: Float,
    var endY: Float,
    val scale: Float
)
