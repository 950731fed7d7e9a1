/*
 * Gives fragments a data-binding view. onCreateView inflates getLayoutRes through DataBindingUtil
 * and keeps the binding, then onViewCreated calls onViewReady and onInit in that order. Subclasses
 * set up bindings, view models and adapters in onViewReady and start work in onInit.
 */
package com.syvavel.phone.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates the layout through data binding; once the view exists, onViewReady runs, then onInit,
 * which may read what onViewReady set.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {
    /**
     * Null until onCreateView runs; subclasses reach it with !! in the hooks, which run after it
     * is set.
     */
    var binding: B? = null

    abstract fun getLayoutRes(): Int

    abstract fun onViewReady()

    abstract fun onInit()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached here, since the fragment manager adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
        onInit()
    }
}
