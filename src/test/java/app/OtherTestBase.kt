package app

import com.belbetec.playerapp.base.DataTestBase
import org.junit.Before
import org.koin.core.context.loadKoinModules

/**
 * The older app's screens (app.*) as the code joins them: their view models from [appModule], on
 * the data part's repository and database, auth's session, against the stand-in server.
 */
abstract class OtherTestBase : DataTestBase() {

    @Before
    fun startOther() {
        loadKoinModules(appModule)
    }
}
