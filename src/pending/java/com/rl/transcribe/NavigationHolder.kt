package com.rl.transcribe

import e2.D_2

class NavigationHolder(val navController: D_2)
