/*
 * Describes a game button's background as one of four variants, each with an Int or String title
 * and some with an image URL. Each variant passes its _isUnknown flag up to the shared isUnknown
 * property.
 */
package com.belbetec.playerapp.base.config

sealed class GameButtonBackground(val isUnknown: Boolean = false) {
    data class FromName(val title: Int, val _isUnknown: Boolean = false) :
        GameButtonBackground(_isUnknown)

    data class FromStringName(val title: String, val _isUnknown: Boolean = false) :
        GameButtonBackground(_isUnknown)

    data class FromUrl(val url: String, val title: Int, val _isUnknown: Boolean = false) :
        GameButtonBackground(_isUnknown)

    data class FromUrlAndStringName(val url: String?, val title: String, val _isUnknown: Boolean = false) :
        GameButtonBackground(_isUnknown)
}
