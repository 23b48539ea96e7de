/*
 * Creates the odd sections mapper whenever Koin asks for one. Both of its dependencies come from
 * the requesting scope.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.mapper.OddSectionsMapper
import com.belbetec.game.soccer.data.mapper.OddSectionsMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OddSectionsMapperFactory : (Scope, ParametersHolder) -> OddSectionsMapper {

    override fun invoke(scope: Scope, holder: ParametersHolder): OddSectionsMapper {
        // The strings provider and the mappers holder are resolved by type. The passed parameters
        // are never read.
        return OddSectionsMapperImpl(
            stringsProvider = scope.get(),
            mappersHolder = scope.get()
        )
    }
}
