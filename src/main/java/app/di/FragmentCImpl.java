/*
 * Fills fragment fields from the singleton component and supplies each fragment's view binding.
 * Its three binding providers wrap one SwitchingProvider class in DoubleCheck, so each layout is
 * inflated on the first successful request and reused by later requests on this component. Layouts
 * are inflated with the parent activity's layout inflater. View-model builder requests are
 * forwarded to the activity component, so fragments see the same allowed view-model names as their
 * activity.
 */
package app.di;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.live.cricketscore.cricnews.R;

import app.assetpack.AppUtils;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentSeriesBinding;
import app.databinding.FragmentSeriesSubBinding;
import app.series.FixturesFragment;
import app.series.SeriesDetailFragment;
import app.series.SeriesListFragment;
import app.ui.adapters.FixturesAdapter;
import app.ui.adapters.SeriesSubAdapter;
import app.ui.adapters.SeriesTypesAdapter;
import base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.ViewModelComponentBuilder;

public final class FragmentCImpl extends AbstractFragmentComponent { 
  /**
   * Source of the providers that every inject method reads.
   */
  public final SingletonComponentImpl singletonComponent;
  /**
   * Supplies the activity whose inflater builds each binding and which the series adapters
   * receive; it also answers view-model builder requests.
   */
  public final ActivityComponentImpl activityComponent;
  /**
   * Each provider holds one cached binding per fragment component, so two fragments injected
   * through the same component would share one inflated view tree.
   */
  public Provider<FragmentHomeBinding> homeBindingProvider;
  public Provider<FragmentSeriesBinding> seriesBindingProvider;
  public Provider<FragmentSeriesSubBinding> seriesSubBindingProvider;
  public FragmentCImpl( SingletonComponentImpl singletonComponent,  ActivityRetainedCImpl activityRetainedComponent,  ActivityComponentImpl activityComponent) { 
     this.singletonComponent = singletonComponent; 
     this.activityComponent = activityComponent; 
     // Mapping to cases: homeBindingProvider is 0 (fragment_home), seriesBindingProvider is 1
     // (fragment_series), seriesSubBindingProvider is 2 (fragment_series_sub). These ids must match
     // the cases in SwitchingProvider.get.
     homeBindingProvider = DoubleCheck.provider(new SwitchingProvider<FragmentHomeBinding>(activityComponent,0)) ; 
     seriesBindingProvider = DoubleCheck.provider(new SwitchingProvider<FragmentSeriesBinding>(activityComponent,1)) ; 
     seriesSubBindingProvider = DoubleCheck.provider(new SwitchingProvider<FragmentSeriesSubBinding>(activityComponent,2)) ; 
  } 
  /**
   * Delegates, so the allowed view models and the factory's components come from the activity
   * component; each call still builds a fresh builder there.
   */
  @Override
  public ViewModelComponentBuilder createViewModelComponentBuilder() {
    return activityComponent.createViewModelComponentBuilder();
  } 
  /**
   * Runs the same seven singleton reads as injectBaseFragment, storing only internetController,
   * then adds a new FixturesAdapter and the fragment_home binding.
   */
  @Override
  public void injectFixturesFragment(FixturesFragment instance) {
    // Resolved but not stored.
    singletonComponent.emptyListStore.get();
    singletonComponent.clipboardCopier.get();
    singletonComponent.alertDialogHelper.get();
    singletonComponent.handler.get();
    singletonComponent.keyboardHelper.get();
    instance.internetController = singletonComponent.internetController.get();
    singletonComponent.preferences.get();
    // A fresh adapter for each injection; it takes no constructor arguments, unlike the series
    // adapters, which receive the activity.
    instance.fixturesAdapter = new FixturesAdapter();
    instance.binding = homeBindingProvider.get();
  } 
  /**
   * Same base reads; the binding comes from fragment_series_sub and is assigned before the
   * adapter, which is built from the host activity.
   */
  @Override
  public void injectSeriesDetailFragment(SeriesDetailFragment instance) {
    singletonComponent.emptyListStore.get();
    singletonComponent.clipboardCopier.get();
    singletonComponent.alertDialogHelper.get();
    singletonComponent.handler.get();
    singletonComponent.keyboardHelper.get();
    instance.internetController = singletonComponent.internetController.get();
    singletonComponent.preferences.get();
    instance.binding = seriesSubBindingProvider.get();
    instance.seriesSubAdapter = new SeriesSubAdapter(activityComponent.activity);
  } 
  /**
   * The shared sequence that every fragment injection above repeats: seven provider reads, of
   * which only internetController is stored.
   */
  @Override
  public void injectBaseFragment(BaseFragment instance) {
    singletonComponent.emptyListStore.get();
    singletonComponent.clipboardCopier.get();
    singletonComponent.alertDialogHelper.get();
    singletonComponent.handler.get();
    singletonComponent.keyboardHelper.get();
    instance.internetController = singletonComponent.internetController.get();
    singletonComponent.preferences.get();
  } 
  /**
   * Base reads, then the fragment_series binding and a SeriesTypesAdapter built from the host
   * activity.
   */
  @Override
  public void injectSeriesListFragment(SeriesListFragment instance) {
    singletonComponent.emptyListStore.get();
    singletonComponent.clipboardCopier.get();
    singletonComponent.alertDialogHelper.get();
    singletonComponent.handler.get();
    singletonComponent.keyboardHelper.get();
    instance.internetController = singletonComponent.internetController.get();
    singletonComponent.preferences.get();
    instance.binding = seriesBindingProvider.get();
    instance.seriesTypesAdapter = new SeriesTypesAdapter(activityComponent.activity);
  } 
  /**
   * It reads only the activity from the activity component it holds. switchId picks the layout,
   * and the unchecked cast to T depends on ids and types being paired correctly.
   */
  public static final class SwitchingProvider<T> implements Provider<T> { 
    public final ActivityComponentImpl activityComponent;
    public final int switchId;
    public SwitchingProvider( ActivityComponentImpl activityComponent,  int switchId) { 
       this.activityComponent = activityComponent; 
       this.switchId = switchId;
    } 
    @Override
    public T get() {
      switch (switchId) {
        // fragment_home: checks btnTryAgain, lytInternet, lytNotFound, progress and recView in
        // order, and keeps all of them in the binding. The root must be a RelativeLayout.
        case 0: {
          Activity activity = activityComponent.activity;
          Intrinsics.checkNotNullParameter(activity, "appContext");
          View inflate = activity.getLayoutInflater().inflate(R.layout.fragment_home, null, false);
          // Starts at progress, so a missing progress view reports progress without an else
          // branch. Each other failure sets its own id, and recView's is set after its null check.
          int id = R.id.progress;
          MaterialButton btnTryAgain = (MaterialButton) AppUtils.findView(inflate, R.id.btnTryAgain);
          if (btnTryAgain != null) {
            LinearLayoutCompat lytInternet = (LinearLayoutCompat) AppUtils.findView(inflate, R.id.lytInternet);
            if (lytInternet != null) {
              LinearLayoutCompat lytNotFound = (LinearLayoutCompat) AppUtils.findView(inflate, R.id.lytNotFound);
              if (lytNotFound != null) {
                ProgressBar progress = (ProgressBar) AppUtils.findView(inflate, R.id.progress);
                if (progress != null) {
                  RecyclerView recView = (RecyclerView) AppUtils.findView(inflate, R.id.recView);
                  if (recView != null) {
                    return (T)new FragmentHomeBinding(
                                /*container*/(RelativeLayout) inflate
                      , btnTryAgain
                      , lytInternet
                      , lytNotFound
                      , progress
                      , recView
                      );
                  }
                  id = R.id.recView;
                }
              } else {id = R.id.lytNotFound;}
            } else {id = R.id.lytInternet;}
          } else {id = R.id.btnTryAgain;}
          throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
          
        // fragment_series follows the same order as case 0 with a container check after
        // btnTryAgain. That view must exist but is not stored, and the root is passed as the
        // binding's container. A missing progress keeps the initial id.
        case 1: {
          Activity activity = activityComponent.activity;
          Intrinsics.checkNotNullParameter(activity, "appContext");
          View inflate = activity.getLayoutInflater().inflate(R.layout.fragment_series, null, false);
          int id = R.id.progress;
          MaterialButton btnTryAgain = (MaterialButton) AppUtils.findView(inflate, R.id.btnTryAgain);
          if (btnTryAgain != null) {
            if (AppUtils.findView(inflate, R.id.container) != null) {
              LinearLayoutCompat lytInternet = (LinearLayoutCompat) AppUtils.findView(inflate, R.id.lytInternet);
              if (lytInternet != null) {
                LinearLayoutCompat lytNotFound = (LinearLayoutCompat) AppUtils.findView(inflate, R.id.lytNotFound);
                if (lytNotFound != null) {
                  ProgressBar progress = (ProgressBar) AppUtils.findView(inflate, R.id.progress);
                  if (progress != null) {
                    // Set before the lookup, so a null recViewSeriesHead reports this id.
                    id = R.id.recViewSeriesHead;
                    RecyclerView recViewSeriesHead = (RecyclerView) AppUtils.findView(inflate, R.id.recViewSeriesHead);
                    if (recViewSeriesHead != null) {
                      return (T)new FragmentSeriesBinding(
                                /*container*/(RelativeLayout) inflate
                      , btnTryAgain
                      , lytInternet
                      , lytNotFound
                      , progress
                      , recViewSeriesHead
                      );
                    }
                  }
                } else {id = R.id.lytNotFound;}
              } else {id = R.id.lytInternet;}
            } else {id = R.id.container;}
          } else {id = R.id.btnTryAgain;}
          throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
          
        // fragment_series_sub: recView, then tab_layout, with each id set just before its lookup
        // so the first missing view is named.
        case 2: {
          Activity activity = activityComponent.activity;
          Intrinsics.checkNotNullParameter(activity, "appContext");
          View inflate = activity.getLayoutInflater().inflate(R.layout.fragment_series_sub, null, false);
          int id = R.id.recView;
          RecyclerView recView = (RecyclerView) AppUtils.findView(inflate, R.id.recView);
          if (recView != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) AppUtils.findView(inflate, R.id.tab_layout);
            if (tabLayout != null) {
              return (T)new FragmentSeriesSubBinding(
                                /*container*/(RelativeLayout) inflate
                      , recView
                      , tabLayout
                      );
            }
          }
          throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
          
        // Any id outside 0 to 2 lands here; the constructor uses only 0, 1 and 2.
        default: throw new AssertionError(switchId);
      }
    } 
  } 
}
