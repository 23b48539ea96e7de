/*
 * Holds a StringsProvider that subclasses reach through a protected field.
 */
package com.belbetec.game.soccer.data.mapper

import com.belbetec.common.resources.StringsProvider

abstract class OddSectionsMapperBase(
    protected val stringsProvider: StringsProvider
)
