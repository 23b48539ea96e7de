/*
 * Binds an already inflated view to FragmentWoulibGameBinding, as a stateless (View) -> binding
 * function object.
 */
package com.belbetec.game.woulib.screen.home

import android.view.View

import com.belbetec.game.woulib.databinding.FragmentWoulibGameBinding

internal object WoulibGameFragmentBindingFunction : (View) -> FragmentWoulibGameBinding {
    override fun invoke(view: View): FragmentWoulibGameBinding {
        return FragmentWoulibGameBinding.bind(view)
    }
}
