/*
 * Creates a new odd mapper on each call. It is wired only with a strings provider from the scope.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SoccerOddMapperFactory : (Scope, ParametersHolder) -> SportsOddMapper {

    override fun invoke(scope: Scope, holder: ParametersHolder): SportsOddMapper {
        // The passed parameters are ignored.
        return SportsOddMapper(
            stringsProvider = scope.get()
        )
    }
}
