package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.mapper.SoccerOddMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition; the parameters holder is ignored, so call-site arguments have no effect.
 */
internal object SoccerOddMapperFactory : (Scope, ParametersHolder) -> SoccerOddMapper {

    override fun invoke(scope: Scope, holder: ParametersHolder): SoccerOddMapper {
        return SoccerOddMapper(
            stringsProvider = scope.get()
        )
    }
}
