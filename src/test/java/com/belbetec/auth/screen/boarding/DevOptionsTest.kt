package com.belbetec.auth.screen.boarding

import com.belbetec.auth.AuthTestBase
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/** Job 66 (developer options): the boarding screen offers them only as DevOptionsManager decides. */
@RunWith(RobolectricTestRunner::class)
class DevOptionsTest : AuthTestBase() {

    /** The live build is not the staging build, so the boarding top bar shows no developer options button. */
    @Test
    fun developerOptionsStayHiddenInTheLiveBuild() {
        val viewModel: BoardingViewModel = get(BoardingViewModel::class.java)
        assertFalse(viewModel.isDevOptionsAvailable.value)
    }
}
