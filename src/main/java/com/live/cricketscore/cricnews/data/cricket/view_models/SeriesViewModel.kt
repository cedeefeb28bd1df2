package com.live.cricketscore.cricnews.data.cricket.view_models

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import cricket.repo.SeriesRepo

/**
 * Holds the injected series repository and adds no state of its own.
 */
@HiltViewModel
class SeriesViewModel @Inject constructor(val repo: SeriesRepo) :
    ViewModel()
