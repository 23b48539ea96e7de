/*
 * Base for section mappers, giving each subclass the strings provider for text lookups.
 */
package com.belbetec.game.soccer.data.mapper

import com.belbetec.common.resources.StringsProvider

abstract class OddsMapperBase(
    protected val stringsProvider: StringsProvider,
) : SectionWithOddsMapper
