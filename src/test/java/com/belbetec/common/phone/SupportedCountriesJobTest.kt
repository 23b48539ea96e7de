package com.belbetec.common.phone

import com.belbetec.auth.AuthTestBase
import com.belbetec.auth.screen.boarding.BoardingViewModel.CountryPickerState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * Job 1 (sign-in and sign-up): the countries of the countries.json asset, as the boarding screen
 * offers them in its country picker and builds the phone number from the chosen one.
 */
@RunWith(RobolectricTestRunner::class)
class SupportedCountriesJobTest : AuthTestBase() {

    @Test
    fun `the picker offers the asset's countries and a number takes the chosen country's prefix`() {
        val countries = KoinJavaComponent.get<SupportedCountriesManager>(SupportedCountriesManager::class.java)
        // The first boarding screen (or the splash screen) reads the asset; later ones offer the picker.
        boarding("")
        awaitUntil { countries.lastUpdatedTimeStamp > 0 }
        val vm = boarding("")
        assertTrue(runBlocking { vm.isCountrySelectionAvailable.first() })

        vm.openCountrySelector()
        val picker = vm.countryPickerState.value as CountryPickerState.OpenCountrySelector
        assertEquals("HT", picker.selectedCountry.id)
        assertEquals(
            listOf("HT", "BS", "BR", "CL", "CW", "DM", "DO1", "DO2", "DO3", "GY", "GP", "MQ", "SR", "TC"),
            picker.countries.map { it.id },
        )
        assertEquals("+1829", picker.countries.single { it.id == "DO2" }.prefix)

        // A Dominican number typed after its area code's entry.
        vm.onCountryChanged("DO2")
        vm.onPhoneNumberChanged("2345678")
        awaitUntil { vm.phoneNumber.value.country.id == "DO2" && vm.phoneNumber.value.phoneNumber == "2345678" }
        assertTrue(vm.phoneNumber.value.isValid())
        assertEquals("18292345678", vm.phoneNumber.value.onlyDigits)

        // A Miami number does not belong to the Bahamas (not its area code).
        vm.onCountryChanged("BS")
        vm.onPhoneNumberChanged("3055551234")
        awaitUntil { vm.phoneNumber.value.country.id == "BS" && vm.phoneNumber.value.phoneNumber == "3055551234" }
        assertEquals(CountryPhoneNumberManager.PhoneValidation.NOT_BELONGS_TO_COUNTRY, vm.phoneNumber.value.validation)
    }
}
