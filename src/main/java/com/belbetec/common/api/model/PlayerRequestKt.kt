/*
 * Adds a PlayerResponse extension that copies its ten shared profile properties, by name, into a
 * new PlayerRequest.
 */
@file:JvmName("PlayerRequestKt")

package com.belbetec.common.api.model

/**
 * Values pass unchanged, nulls included.
 */
fun PlayerResponse.makeRequest() = PlayerRequest(
    avatarId = this.avatarId,
    birth = this.birth,
    city = this.city,
    department = this.department,
    firstName = this.firstName,
    gender = this.gender,
    lastName = this.lastName,
    nickname = this.nickname,
    recoveryEmail = this.recoveryEmail,
    recoveryPhone = this.recoveryPhone,
)
