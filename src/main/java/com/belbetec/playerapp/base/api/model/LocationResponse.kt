/*
 * Describes a location tied to a user, with required id, userId, phone, role and working hours,
 * and optional business name, address and coordinates, as decoded by Moshi.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.api.model.Role
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationResponse(val id: Long,
                            val userId: Long,
                            val businessName: String?,
                            val address: String?,
                            val latitude: Double?,
                            val longitude: Double?,
                            val phone: String,
                            val role: Role,
                            val workingHours: List<WorkingHourResponse>)
