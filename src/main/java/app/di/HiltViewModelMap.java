/*
 * Maps view-model class names to providers that build each view model from scratch: a new API
 * client over the singleton's API, wrapped in a repo, wrapped in the view model. The map is
 * rebuilt on every createViewModelMap call, and a lookup by a name not in it returns null.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.live.cricketscore.cricnews.data.cricket.view_models.FixturesViewModel;
import com.live.cricketscore.cricnews.data.cricket.view_models.SeriesViewModel;

import javax.inject.Provider;
import cricket.api.FixturesApiClient;
import cricket.api.SeriesApiClient;
import cricket.repo.FixturesRepo;
import cricket.repo.SeriesRepo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HiltViewModelMap extends AbstractViewModelMapModule { 
  public final SingletonComponentImpl singletonComponent;
  public SwitchingProvider fixturesViewModelProvider;
  public SwitchingProvider seriesViewModelProvider;
  public HiltViewModelMap( SingletonComponentImpl singletonComponent,  ActivityRetainedCImpl activityRetainedComponent) { 
     this.singletonComponent = singletonComponent; 
     // Not wrapped by DoubleCheck. Each get() builds a new view model with its own repo and API
     // client.
     fixturesViewModelProvider = new SwitchingProvider<>(this ,0)  ; 
     seriesViewModelProvider = new SwitchingProvider<>(this ,1)  ; 
  } 
  @Override
  public Map<String, Provider<ViewModel>> createViewModelMap() {
    // LinkedHashMap keeps insertion order; both entries are always added, so the non-empty branch
    // returns an unmodifiable view.
    Map map = new LinkedHashMap<>(3);
    map.put("com.live.cricketscore.cricnews.data.cricket.view_models.FixturesViewModel", fixturesViewModelProvider);
    map.put("com.live.cricketscore.cricnews.data.cricket.view_models.SeriesViewModel", seriesViewModelProvider);
    return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
  } 
  public static final class SwitchingProvider<T> implements Provider<T> { 
    public final HiltViewModelMap viewModelMap;
    public final int switchId;
    public SwitchingProvider( HiltViewModelMap viewModelMap,  int switchId) { 
       this.viewModelMap = viewModelMap; 
       this.switchId = switchId;
    } 
    @Override
    public T get() {
      switch (switchId) {
        // Each call asks the singleton for fixturesApi, then builds the client, repo and view
        // model in that order; nothing is reused between calls.
        case 0:
          return (T)new FixturesViewModel(new FixturesRepo(new FixturesApiClient(viewModelMap.singletonComponent.fixturesApi.get())));
          
        case 1:
          return (T)new SeriesViewModel(new SeriesRepo(new SeriesApiClient(viewModelMap.singletonComponent.seriesApi.get())));
          
        // Any id other than 0 or 1 lands here.
        default: throw new AssertionError(switchId);
      }
    } 
  } 
}
