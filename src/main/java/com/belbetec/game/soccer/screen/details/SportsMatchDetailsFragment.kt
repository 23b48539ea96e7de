/*
 * Hosts the soccer match details screen. It opens the soccer Koin scope and builds its view model
 * from the fixture id navigation argument. It then renders Compose content fed by the view model's
 * details, sections, bet cart and combo wager flows. Each flow is collected with an empty or null
 * starting value, so the first frame draws before any data arrives.
 */
package com.belbetec.game.soccer.screen.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import com.belbetec.common.arch.BaseFragment
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.util.observe
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class SportsMatchDetailsFragment : BaseFragment() {
	init {
		// Runs in the constructor so the scope exists before the view model is first resolved;
		// getOrCreateScope reuses the scope if it already exists.
		getKoin().getOrCreateScope("SOCCER_SCOPE", named("SOCCER_SCOPE"))
	}

	private val args by navArgs<SportsMatchDetailsFragmentArgs>()
	/**
	 * Lazy, so the arguments are read on first access; the fixture id reaches the view model as
	 * its parameter.
	 */
	internal val viewModel by viewModel<SportsMatchDetailsViewModel> { parametersOf(args.fixtureId) }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		contentView {
			val details by viewModel.matchDetails.collectAsState(SoccerMatchDetailsViewState())
			val sections by viewModel.sections.collectAsState(OddSections())
			val slips by viewModel.oddsDataSource.betsInCart.collectAsState(emptyList())
			val wager by viewModel.oddsDataSource.comboBetWager.collectAsState(null)
			MBAppTheme(true) { SportsMatchDetailsContent(this@SportsMatchDetailsFragment, details, sections, slips, wager) }
		}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Update events are collected but ignored.
		observe(viewModel.updateEvent) { _: SportEvent -> }
	}
}
