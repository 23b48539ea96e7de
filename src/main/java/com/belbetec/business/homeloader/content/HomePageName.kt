/*
 * Pages the home screen can show, each holding a drawable resource id for its logo.
 */
package com.belbetec.business.homeloader.content

import com.belbetec.common.R

enum class HomePageName(val logo: Int) {
    Home(R.drawable.ic_logo),
    Lotteries(R.drawable.ic_logo);
}
