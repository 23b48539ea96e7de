/*
 * Four layout directions for placing tiles, plus NONE for no direction.
 */
package com.belbetec.common.api.model.dominos

enum class TileDirection {
    RIGHT, TOP, LEFT, BOTTOM, NONE
}
