/*
 * Holds phone-number entry for boarding. The raw typed text is the only input, and two LiveData
 * mappings derive a prefixed PhoneNumber and a validity flag from it, using whatever country is
 * set at that moment. Changing the country re-sets the same text, so both mappings compute again.
 * Country selection is requested through a Command whose executed flag this class never sets.
 */
package app.screen.boarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.belbetec.common.phone.SupportedCountry
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.common.phone.SupportedCountriesManager

class BoardingPhoneNumberViewModel(
    private val countryPhoneNumberManager: CountryPhoneNumberManager,
    private val countries: SupportedCountriesManager
) : ViewModel() {

    /**
     * Read once at construction. Only onCountryChanged replaces it, and it sets the raw number
     * again so that both mappings below emit with the new country.
     */
    var country: String = countries.getUserCountry().code

    private val _command = MutableLiveData<Command>()
    val command: LiveData<Command> get() = _command

    /**
     * This is a snapshot of the list taken at construction and is not refreshed later.
     */
    val supportedCountries: LiveData<List<SupportedCountry>> = MutableLiveData(countries.getCountries())
    /**
     * The mappings declared below touch this field, so it is created then and starts as an empty
     * string. Observers therefore get one emission for empty text.
     */
    private val _mobilePhoneNumberRaw: MutableLiveData<String> by lazy {
        MutableLiveData<String>().apply {
            this.value = ""
        }
    }
    val mobilePhoneNumberRaw: LiveData<String> get() = _mobilePhoneNumberRaw
    /**
     * `country` is read each time the text is set, and onCountryChanged sets it again.
     */
    val mobilePhoneNumber: LiveData<PhoneNumber> = Transformations.map(_mobilePhoneNumberRaw) { text ->
        PhoneNumber(countryPhoneNumberManager.phoneNumberWithPrefix(country, text), country)
    }

    /**
     * This validates the raw text without the country prefix, unlike mobilePhoneNumber above.
     */
    val onTypePhoneNumberValidator: LiveData<Boolean> = Transformations.map(_mobilePhoneNumberRaw) { text ->
        text?.let { countryPhoneNumberManager.validatePhoneNumberCountry(PhoneNumber(text, country)) }
    }

    fun setMobileNumber(number: String) {
        _mobilePhoneNumberRaw.value = number
    }

    sealed class Command {
        data class OpenCountrySelector(
            val countries: List<SupportedCountriesManager.Country>,
            var executed: Boolean = false
        ) : Command()
    }

    fun openCountrySelector() {
        // A new list is built on each call, so each open carries its own command object.
        val countries = countries.generateCountryList()
        _command.value = Command.OpenCountrySelector(countries)
    }

    fun onCountryChanged(key: String) {
        this.country = key
        // setValue dispatches even when the value is equal, so re-setting the current text makes
        // both mappings run again with the new country. It must be called on the main thread.
        _mobilePhoneNumberRaw.value = _mobilePhoneNumberRaw.value
    }

}
