/*
 * Personal-data fields for ProfileField rows, in the order the mapper adds them.
 */
package app.screen.profile

enum class ProfileItemFieldType {
    Name,
    Birthday,
    Gender,
    Department,
    City,
}
