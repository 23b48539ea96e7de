package com.belbetec.base.api

/**
 * Keeps list order and any duplicate department names.
 */
fun List<Pair<String, List<String>>>.departments(): List<String> =
    this.map { it.first }

/**
 * Uses the first matching department. An unknown name gives an empty list.
 */
fun List<Pair<String, List<String>>>.citiesForDepartment(department: String): List<String> =
    this.firstOrNull { it.first == department }?.second.orEmpty()
