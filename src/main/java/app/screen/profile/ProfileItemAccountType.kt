/*
 * Payment account kinds that tag each AccountNumber row in the profile list.
 */
package app.screen.profile

enum class ProfileItemAccountType {
    Moncash,
    Natcash,
    Nupeye,
    HPay,
}
