package com.belbetec.auth.screen.boarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.common.phone.SupportedCountriesManager
import com.belbetec.common.phone.SupportedCountry

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the phone number step: the chosen country and the typed number, which together produce the
 * validated PhoneNumber.
 */
class BoardingPhoneNumberViewModel(
    private val countryPhoneNumberManager: CountryPhoneNumberManager,
    private val countries: SupportedCountriesManager,
) : ViewModel() {
    /**
     * List of all available countries
     */
    val supportedCountries: LiveData<List<SupportedCountry>> =
        MutableLiveData<List<SupportedCountry>>(countries.countries)

    /**
     * Current chosen country
     */
    var country: MutableStateFlow<SupportedCountry> = MutableStateFlow(countries.getUserCountry())

    /**
     * Update mobile phone number value
     *
     * @param number Mobile phone number
     */
    fun setMobileNumber(number: String) {
        _mobilePhoneNumberRaw.value = number
    }

    /**
     * Current chosen mobile phone number
     */
    private val _mobilePhoneNumberRaw: MutableLiveData<String> by lazy {
        MutableLiveData<String>().apply {
            // Starts at an empty string, so the derived number and validator have a value before
            // any input.
            value = ""
        }
    }
    val mobilePhoneNumberRaw: LiveData<String> = _mobilePhoneNumberRaw

    /**
     * Mobile phone number built from the raw input and the chosen country
     */
    val mobilePhoneNumber: LiveData<PhoneNumber> = _mobilePhoneNumberRaw.map {
        // The country is read when the raw number is set; onCountryChanged sets it again. A null
        // raw value is passed as an empty string.
        countryPhoneNumberManager.makePhoneNumber(
            it ?: "",
            country.value
        )
    }

    /**
     * Validates if the mobile phone number is correct
     */
    val onTypePhoneNumberValidator = mobilePhoneNumber.map {
        it.isValid()
    }

    /**
     * List of commands sent to the view
     */
    sealed class Command {
        /**
         * Open country selector dialog
         */
        data class OpenCountrySelector(
            val countries: List<SupportedCountriesManager.Country>,
            var executed: Boolean = false,
        ) : Command()
    }

    /**
     * Current command sent to the view
     */
    private val _command = MutableLiveData<Command>()

    /**
     * Current command sent to the view
     */
    val command: LiveData<Command> = _command

    /**
     * Request to open country selector dialog
     */
    fun openCountrySelector() {
        // LiveData hands the last command to each new observer; every new command starts with
        // executed false.
        _command.value = Command.OpenCountrySelector(countries.generateCountryList())
    }

    /**
     * Update the chosen country
     *
     * @param key New country ID
     */
    fun onCountryChanged(key: String) {
        // first throws if no country has this id. StateFlow skips emitting a value equal to the
        // current one.
        country.tryEmit(
            countries.countries.first { it.id == key }
        )
        _mobilePhoneNumberRaw.value = _mobilePhoneNumberRaw.value
    }
}
