/*
 * Holds composable lambdas as singleton fields, each wrapped by composableLambdaInstance and read
 * through a matching internal getter. One lambda renders BoardingSignUpScreenContent with fixed
 * sample inputs. That lambda builds its own coroutine scope and BringIntoViewRequester, an empty
 * PhoneNumber, and a PhoneNumberUtil from the current Context. It then passes a named callback
 * object followed by seven empty lambdas for the remaining parameters. Every field is set once,
 * when the object is first used.
 */
package com.belbetec.auth.screen.boarding2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.LocalContext
import com.belbetec.common.phone.PhoneNumber
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * The opt-in covers BringIntoViewRequester in signUpScreenContentPreview, which the foundation
 * library marks as experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
internal object `ComposableSingletons$Boarding2SignUpScreenContentKt` {
    @JvmField
    var lambda_1: Function2<Composer?, Int?, Unit> = composableLambdaInstance(
        -406999065,
        false,
        `ComposableSingletons$Boarding2SignUpScreenContentKt$1`
    ) as Function2<Composer?, Int?, Unit>

    /**
     * lambda_2 to lambda_5 follow the same pattern as lambda_1, each with its own integer key and
     * its own lambda object.
     */
    @JvmField
    var lambda_2: Function2<Composer?, Int?, Unit> = composableLambdaInstance(
        1977441576,
        false,
        `ComposableSingletons$Boarding2SignUpScreenContentKt$2`
    ) as Function2<Composer?, Int?, Unit>

    @JvmField
    var lambda_3: Function2<Composer?, Int?, Unit> = composableLambdaInstance(
        -1251222534,
        false,
        `ComposableSingletons$Boarding2SignUpScreenContentKt$3`
    ) as Function2<Composer?, Int?, Unit>

    @JvmField
    var lambda_4: Function2<Composer?, Int?, Unit> = composableLambdaInstance(
        -1077280148,
        false,
        `ComposableSingletons$Boarding2SignUpScreenContentKt$4`
    ) as Function2<Composer?, Int?, Unit>

    @JvmField
    var lambda_5: Function2<Composer?, Int?, Unit> = composableLambdaInstance(
        -838413715,
        false,
        `ComposableSingletons$Boarding2SignUpScreenContentKt$5`
    ) as Function2<Composer?, Int?, Unit>

    /**
     * This lambda renders the sign-up content with an empty phone number, an empty string and a
     * SignInViewState built from false.
     */
    @JvmField
    var signUpScreenContentPreview: Function2<Composer?, Int?, Unit> = composableLambdaInstance(
        260670466,
        false,
        @Composable {
            // rememberCoroutineScope keeps one scope across recompositions of this lambda and
            // cancels it when the lambda leaves the composition.
            val coroutineScope = rememberCoroutineScope()
            // remember keeps one BringIntoViewRequester across recompositions instead of creating
            // a new one each time.
            val bringIntoViewRequester = remember {
                BringIntoViewRequester()
            }
            // Unlike the two values above, PhoneNumber.empty() is called again on every
            // composition.
            val phoneNumber = PhoneNumber.empty()
            // The arguments are positional, so their order must match the parameter list.
            // PhoneNumberUtil.createInstance also runs on each composition, using
            // LocalContext.current.
            BoardingSignUpScreenContent(
                coroutineScope,
                bringIntoViewRequester,
                phoneNumber,
                "",
                false,
                true,
                Boarding2ViewModel.SignInViewState(false),
                PhoneNumberUtil.createInstance(LocalContext.current),
                `ComposableSingletons$Boarding2SignUpScreenContentKt$6$2`,
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        }
    ) as Function2<Composer?, Int?, Unit>

    internal fun getLambda_1(): Function2<Composer?, Int?, Unit> = lambda_1

    internal fun getLambda_2(): Function2<Composer?, Int?, Unit> = lambda_2

    internal fun getLambda_3(): Function2<Composer?, Int?, Unit> = lambda_3

    internal fun getLambda_4(): Function2<Composer?, Int?, Unit> = lambda_4

    internal fun getLambda_5(): Function2<Composer?, Int?, Unit> = lambda_5

    internal fun getSignUpScreenContentPreview(): Function2<Composer?, Int?, Unit> = signUpScreenContentPreview
}
