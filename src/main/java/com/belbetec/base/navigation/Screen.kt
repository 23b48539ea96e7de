/*
 * Empty marker type for destinations accepted by Navigator's navigation calls.
 */
package com.belbetec.base.navigation

interface Screen
