/*
 * A ViewModel tied to the Application that adds no state and no methods.
 */
package com.aleck.microtalk.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class MyFollowActivityViewModel(application: Application) : AndroidViewModel(application)
