/*
 * Picks what navigateToMain does after sign-up: default or top-up.
 */
package com.belbetec.auth.screen.boarding

enum class AfterSignUpNavigation {Default, GoToTopUp;}
