/*
 * A Hilt-injected view model that only exposes a FixturesRepo to its users.
 */
package com.live.cricketscore.cricnews.data.cricket.view_models

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import cricket.repo.FixturesRepo

@HiltViewModel
class FixturesViewModel @Inject constructor(val repo: FixturesRepo) :
    ViewModel()
