/*
 * A Hilt-injected view model that turns a series request into LiveData. The seriesGet call runs on
 * Dispatchers.IO once the LiveData has an active observer. Each call builds a new flow, so calling
 * it again fetches again.
 */
package com.live.cricketscore.cricnews.data.cricket.view_models

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.common.Result
import cricket.repo.SeriesRepo
import cricket.repo.seriesGet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@HiltViewModel
class SeriesViewModel @Inject constructor(val repo: SeriesRepo) :
    ViewModel() {
    /**
     * What seriesGet emits for url, fetched on Dispatchers.IO while the LiveData is observed.
     */
    fun fetchSeries(url: String): LiveData<Result<*>> =
        flow { seriesGet(repo, url) }.flowOn(Dispatchers.IO).asLiveData()
}
