// Stand-in for the library com.zhuinden:fragmentviewbindingdelegate-kt, which no registry reachable
// here serves. Written from the project's callers (`private val binding by viewBinding(XBinding::bind)`
// in fragments, dialog fragments and bottom sheets): the binding is made from the fragment's view on
// first use and dropped when that view is destroyed, so a new view gets a new binding.
package com.zhuinden.fragmentviewbindingdelegatekt

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(viewBindingFactory)

class FragmentViewBindingDelegate<T : ViewBinding>(
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.view
            ?: throw IllegalStateException("The binding of ${thisRef.javaClass.simpleName} is read while the fragment has no view")
        binding?.let { if (it.root === view) return it }

        val viewLifecycle = thisRef.viewLifecycleOwner.lifecycle
        val bound = viewBindingFactory(view)
        // Kept only while the view lives; read after its destruction, the binding is made afresh and not kept.
        if (viewLifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            binding = bound
            viewLifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    if (binding === bound) binding = null
                }
            })
        }
        return bound
    }
}
