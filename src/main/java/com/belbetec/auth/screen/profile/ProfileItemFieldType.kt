/*
 * Enumerates the personal field kinds for profile items, from name through city.
 */
package com.belbetec.auth.screen.profile

internal enum class ProfileItemFieldType {
    Name,
    VipStatus,
    Birthday,
    Gender,
    Department,
    City,
}
