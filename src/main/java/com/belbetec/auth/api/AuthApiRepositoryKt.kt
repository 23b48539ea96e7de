/*
 * Helpers that read the department and city pairs returned by getDepartmentsAndCities.
 */
package com.belbetec.auth.api

fun List<Pair<String, List<String>>>.departments() = map { it.first }

/**
 * The first matching department wins, and an unknown name gives an empty list.
 */
fun List<Pair<String, List<String>>>.citiesForDepartment(department: String) =
    firstOrNull { it.first == department }?.second ?: emptyList()
