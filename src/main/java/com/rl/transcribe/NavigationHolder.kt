/*
 * Holds one NavController; MainActivityNavLambda creates it for type 1.
 */
package com.rl.transcribe

import androidx.navigation.NavController

class NavigationHolder(val navController: NavController)
