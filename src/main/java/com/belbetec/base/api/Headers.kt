package com.belbetec.base.api

/**
 * Токен авторизации
 */
const val HEADER_AUTHENTICATION = "Authentication"

/**
 * Токен авторизации для ОТП
 */
const val HEADER_OTP_AUTHENTICATION = "OTP-Authentication"

/**
 * Токен авторизации для ПИН
 */
const val HEADER_PIN_AUTHENTICATION = "PIN-Authentication"

/**
 * Id устройства
 */
const val HEADER_DEVICE_ID = "device-id"

/**
 * Name of the refresh header; AuthApiInterceptor does not add it.
 */
const val HEADER_REFRESH = "Refresh"
