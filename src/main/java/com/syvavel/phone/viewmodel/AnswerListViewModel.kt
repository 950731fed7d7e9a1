/*
 * Holds a bindable TargetModel list plus a page counter and first-load flag but fetches nothing
 * itself: callers fill targetModels, advance page, and call clear() to start again from page 1.
 */
package com.syvavel.phone.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.syvavel.phone.model.TargetModel

class AnswerListViewModel(
    context: Application
) : AndroidViewModel(context) {
    var context = context
    var targetModels: ObservableArrayList<TargetModel> = ObservableArrayList()

    var page = 1
    var isFirstLoaded: Boolean = false

    fun clear(){
        page = 1
        targetModels.clear()
    }

    /**
     * Builds an AnswerListViewModel for whatever class is requested, relying on an unchecked cast.
     */
    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return AnswerListViewModel(context) as T
        }
    }
}
