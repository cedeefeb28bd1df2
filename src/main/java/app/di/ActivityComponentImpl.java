/*
 * Fills the injected fields of each activity type from the singleton component and builds that
 * screen's view binding on demand. The constructor wires four binding providers, each a
 * DoubleCheck around a SwitchingProvider whose switchId picks the layout. A layout is inflated on
 * the first successful get(), and that same binding is returned afterwards. Inject methods read
 * singleton providers in a fixed order and take the binding last, so a layout missing a required
 * view throws only after the other fields are set. The component also hands out fragment component
 * builders and view-model component builders over the same components.
 */
package app.di;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.live.cricketscore.cricnews.R;
import com.live.cricketscore.cricnews.ui.activities.MainActivity;
import com.live.cricketscore.cricnews.ui.activities.PremiumActivity;
import com.live.cricketscore.cricnews.ui.activities.PrivacyActivity;
import com.live.cricketscore.cricnews.ui.activities.SplashActivity;

import app.assetpack.AppUtils;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityPrivacyBinding;
import app.databinding.ActivityPurchaseBinding;
import app.databinding.SplashBinding;
import app.host.WebViewChecker;
import app.ui.activities.SettingsActivity;
import app.viewmodel.ViewModelComponentBuilder;
import base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ActivityComponentImpl extends AbstractActivityComponent { 
  /**
   * Source of the app-wide providers that every inject method reads, and passed on to child
   * builders.
   */
  public final SingletonComponentImpl singletonComponent;
  /**
   * Only passed on, into view-model factories and fragment component builders.
   */
  public final ActivityRetainedCImpl activityRetainedComponent;
  /**
   * The host activity: its layout inflater builds every binding, and it is given to WebViewChecker
   * for the splash screen.
   */
  public final Activity activity;
  /**
   * Field initializers run before the constructor body, so self already refers to this object when
   * the providers below receive it.
   */
  public final ActivityComponentImpl self = this; 
  /**
   * Two activities injected through one component would receive the same view tree. A failed
   * inflation is not cached, so a later get() tries again.
   */
  public Provider<ActivityMainBinding> mainBindingProvider;
  public Provider<ActivityPurchaseBinding> purchaseBindingProvider;
  public Provider<ActivityPrivacyBinding> privacyBindingProvider;
  public Provider<SplashBinding> splashBindingProvider;
  public ActivityComponentImpl( SingletonComponentImpl singletonComponent,  ActivityRetainedCImpl activityRetainedComponent,  Activity activityParam) { 
     this.singletonComponent = singletonComponent; 
     this.activityRetainedComponent = activityRetainedComponent; 
     this.activity = activityParam; 
     // Ids 0 to 3 must match the cases in SwitchingProvider.get: 0 main, 1 purchase, 2 privacy, 3
     // splash. An id outside that range throws AssertionError on the first get().
     mainBindingProvider = DoubleCheck.provider(new SwitchingProvider<ActivityMainBinding>(self,0)) ; 
     purchaseBindingProvider = DoubleCheck.provider(new SwitchingProvider<ActivityPurchaseBinding>(self,1)) ; 
     privacyBindingProvider = DoubleCheck.provider(new SwitchingProvider<ActivityPrivacyBinding>(self,2)) ; 
     splashBindingProvider = DoubleCheck.provider(new SwitchingProvider<SplashBinding>(self,3)) ; 
  } 
  /**
   * Builds the set of view-model class names this activity may request, then pairs it with a new
   * factory over both components. The size check chooses the set type: none gives an empty set,
   * one gives a singleton set, and more give an unmodifiable HashSet.
   */
  @Override
  public ViewModelComponentBuilder createViewModelComponentBuilder() {
    ArrayList list = new ArrayList<>(2);
    list.add("com.live.cricketscore.cricnews.data.cricket.view_models.FixturesViewModel");
    list.add("com.live.cricketscore.cricnews.data.cricket.view_models.SeriesViewModel");
    // With the two names above, the last branch runs, so iteration order follows hashing, not
    // insertion.
    Set set = list.isEmpty() ? Collections.emptySet()
        : list.size() == 1 ? Collections.singleton(list.get(0))
        : Collections.unmodifiableSet(new HashSet<>(list));
    // A new factory on every call; it only holds the two components and builds a fresh
    // HiltViewModelMap when asked.
    ViewModelProviderFactory factory = new ViewModelProviderFactory(singletonComponent, activityRetainedComponent);
    return new ViewModelComponentBuilder(set, factory);
  } 
  /**
   * Sets eight fields from singleton providers plus the activity_main binding. Remote config,
   * analytics and the purchase helper are what it adds beyond injectBaseActivity.
   */
  @Override
  public void injectMainActivity(MainActivity instance) {
    instance.interstitialAdManager = singletonComponent.interstitialAdManager.get();
    // Resolved but not stored.
    singletonComponent.emptyListStore.get();
    instance.alertDialogHelper = singletonComponent.alertDialogHelper.get();
    instance.handler = singletonComponent.handler.get();
    instance.internetController = singletonComponent.internetController.get();
    instance.preferences = singletonComponent.preferences.get();
    instance.remoteConfig = singletonComponent.remoteConfig.get();
    instance.analytics = singletonComponent.analytics.get();
    instance.productsPurchaseHelper = singletonComponent.productsPurchaseHelper.get();
    instance.binding = mainBindingProvider.get();
  } 
  /**
   * All of the main activity's singleton fields, plus a WebViewChecker, the config fetcher and the
   * activity_splash binding.
   */
  @Override
  public void injectSplashActivity(SplashActivity instance) {
    instance.interstitialAdManager = singletonComponent.interstitialAdManager.get();
    singletonComponent.emptyListStore.get();
    instance.alertDialogHelper = singletonComponent.alertDialogHelper.get();
    instance.handler = singletonComponent.handler.get();
    instance.internetController = singletonComponent.internetController.get();
    instance.preferences = singletonComponent.preferences.get();
    instance.remoteConfig = singletonComponent.remoteConfig.get();
    instance.analytics = singletonComponent.analytics.get();
    // A new checker for each injection, built from the activity and the singleton handler; this
    // component does not cache it.
    instance.checkWebViewUtil = new WebViewChecker(activity, singletonComponent.handler.get());
    instance.productsPurchaseHelper = singletonComponent.productsPurchaseHelper.get();
    instance.fetchConfig = singletonComponent.configFetcher.get();
    instance.binding = splashBindingProvider.get();
  } 
  /**
   * Base fields plus the purchase helper and the activity_purchase binding; it sets no remote
   * config or analytics.
   */
  @Override
  public void injectPremiumActivity(PremiumActivity instance) {
    instance.interstitialAdManager = singletonComponent.interstitialAdManager.get();
    singletonComponent.emptyListStore.get();
    instance.alertDialogHelper = singletonComponent.alertDialogHelper.get();
    instance.handler = singletonComponent.handler.get();
    instance.internetController = singletonComponent.internetController.get();
    instance.preferences = singletonComponent.preferences.get();
    instance.productsPurchaseHelper = singletonComponent.productsPurchaseHelper.get();
    instance.binding = purchaseBindingProvider.get();
  } 
  /**
   * Base fields only, plus the activity_privacy binding that holds its WebView.
   */
  @Override
  public void injectPrivacyActivity(PrivacyActivity instance) {
    instance.interstitialAdManager = singletonComponent.interstitialAdManager.get();
    singletonComponent.emptyListStore.get();
    instance.alertDialogHelper = singletonComponent.alertDialogHelper.get();
    instance.handler = singletonComponent.handler.get();
    instance.internetController = singletonComponent.internetController.get();
    instance.preferences = singletonComponent.preferences.get();
    instance.binding = privacyBindingProvider.get();
  } 
  /**
   * Base fields plus remote config and analytics; this component assigns no binding for the
   * settings screen.
   */
  @Override
  public void injectSettingsActivity(SettingsActivity instance) {
    instance.interstitialAdManager = singletonComponent.interstitialAdManager.get();
    singletonComponent.emptyListStore.get();
    instance.alertDialogHelper = singletonComponent.alertDialogHelper.get();
    instance.handler = singletonComponent.handler.get();
    instance.internetController = singletonComponent.internetController.get();
    instance.preferences = singletonComponent.preferences.get();
    instance.remoteConfig = singletonComponent.remoteConfig.get();
    instance.analytics = singletonComponent.analytics.get();
  } 
  /**
   * The six provider reads that every activity injection above starts with, in the same order;
   * five results are stored and no binding is set.
   */
  @Override
  public void injectBaseActivity(BaseActivity instance) {
    instance.interstitialAdManager = singletonComponent.interstitialAdManager.get();
    singletonComponent.emptyListStore.get();
    instance.alertDialogHelper = singletonComponent.alertDialogHelper.get();
    instance.handler = singletonComponent.handler.get();
    instance.internetController = singletonComponent.internetController.get();
    instance.preferences = singletonComponent.preferences.get();
  } 
  /**
   * Returns a new builder carrying this component, so fragment components reuse its activity and
   * its view-model builder.
   */
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder(singletonComponent, activityRetainedComponent, self);
  } 
  /**
   * One class serves all four binding providers: switchId chooses which layout get() inflates and
   * which binding it wraps. The unchecked cast to T relies on the constructor pairing each id with
   * the matching type parameter.
   */
  public static final class SwitchingProvider<T> implements Provider<T> { 
    public final ActivityComponentImpl componentImpl;
    public final int switchId;
    public SwitchingProvider( ActivityComponentImpl componentImpl,  int switchId) { 
       this.componentImpl = componentImpl; 
       this.switchId = switchId;
    } 
    @Override
    public T get() {
      switch (switchId) {
        // Inflates activity_main and checks adFrame, bottomNav, ivPremium, rel_appbar, tvTitle and
        // viewPager in that order. rel_appbar and tvTitle are only checked for presence and are
        // not stored in the binding.
        case 0: {
          Activity activity = componentImpl.activity;
          // Throws at once if the activity is null, before any inflation.
          Intrinsics.checkNotNullParameter(activity, "appContext");
          // No parent and attachToRoot false, so the returned root is not attached to any view
          // group.
          View inflate = activity.getLayoutInflater().inflate(R.layout.activity_main, null, false);
          // id names the view for the error message, and each failed check sets it in its else
          // branch. A missing tvTitle leaves this initial value. Example: if bottomNav is absent,
          // id becomes R.id.bottomNav and the message carries its resource name.
          int id = R.id.tvTitle;
          LinearLayout adFrame = (LinearLayout) AppUtils.findView(inflate, R.id.adFrame);
          if (adFrame != null) {
            BottomNavigationView bottomNav = (BottomNavigationView) AppUtils.findView(inflate, R.id.bottomNav);
            if (bottomNav != null) {
              ImageView ivPremium = (ImageView) AppUtils.findView(inflate, R.id.ivPremium);
              if (ivPremium != null) {
                if (AppUtils.findView(inflate, R.id.rel_appbar) != null) {
                  if (AppUtils.findView(inflate, R.id.tvTitle) != null) {
                    // Set before the lookup, so a null viewPager reports this id.
                    id = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) AppUtils.findView(inflate, R.id.viewPager);
                    if (viewPager != null) {
                      // The root is cast to ConstraintLayout; a layout with a different root type
                      // fails here with ClassCastException.
                      return (T)new ActivityMainBinding(
                                /*container*/(ConstraintLayout) inflate
                      , adFrame
                      , bottomNav
                      , ivPremium
                      , viewPager
                      );
                    }
                  }
                } else {id = R.id.rel_appbar;}
              } else {id = R.id.ivPremium;}
            } else {id = R.id.bottomNav;}
          } else {id = R.id.adFrame;}
          // getResourceName turns the chosen id into its full package:type/entry name for the
          // message.
          throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
          
        // Purchase layout: id is updated just before each lookup of iv_close, relPurchase,
        // rlPrivacy and tvPrice, so the first missing view is the one named. The root must be a
        // LinearLayout.
        case 1: {
          Activity activity = componentImpl.activity;
          Intrinsics.checkNotNullParameter(activity, "appContext");
          View inflate = activity.getLayoutInflater().inflate(R.layout.activity_purchase, null, false);
          int id = R.id.iv_close;
          ShapeableImageView ivClose = (ShapeableImageView) AppUtils.findView(inflate, R.id.iv_close);
          if (ivClose != null) {
            id = R.id.relPurchase;
            LinearLayout relPurchase = (LinearLayout) AppUtils.findView(inflate, R.id.relPurchase);
            if (relPurchase != null) {
              id = R.id.rlPrivacy;
              LinearLayout rlPrivacy = (LinearLayout) AppUtils.findView(inflate, R.id.rlPrivacy);
              if (rlPrivacy != null) {
                id = R.id.tvPrice;
                TextView tvPrice = (TextView) AppUtils.findView(inflate, R.id.tvPrice);
                if (tvPrice != null) {
                  return (T)new ActivityPurchaseBinding(
                                /*container*/(LinearLayout) inflate
                      , ivClose
                      , relPurchase
                      , rlPrivacy
                      , tvPrice
                      );
                }
              }
            }
          }
          throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
          
        // The privacy layout has one required view, so a missing WebView throws directly with its
        // own id. The root must be a RelativeLayout.
        case 2: {
          Activity activity = componentImpl.activity;
          Intrinsics.checkNotNullParameter(activity, "appContext");
          View inflate = activity.getLayoutInflater().inflate(R.layout.activity_privacy, null, false);
          WebView webView = (WebView) AppUtils.findView(inflate, R.id.webView);
          if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.webView)));
          }
          return (T)new ActivityPrivacyBinding(
                                /*container*/(RelativeLayout) inflate
                      , webView
                      );
        }
          
        // Splash layout: progress, tvPercentage, tvSub and tvTitle are checked in that order, but
        // only progress and tvPercentage go into the binding. A missing tvTitle keeps the initial
        // id, so the message names tvTitle.
        case 3: {
          Activity activity = componentImpl.activity;
          Intrinsics.checkNotNullParameter(activity, "appContext");
          View inflate = activity.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
          int id = R.id.tvTitle;
          ProgressBar progress = (ProgressBar) AppUtils.findView(inflate, R.id.progress);
          if (progress != null) {
            AppCompatTextView tvPercentage = (AppCompatTextView) AppUtils.findView(inflate, R.id.tvPercentage);
            if (tvPercentage != null) {
              if (AppUtils.findView(inflate, R.id.tvSub) != null) {
                if (AppUtils.findView(inflate, R.id.tvTitle) != null) {
                  return (T)new SplashBinding(
                                /*container*/(ConstraintLayout) inflate
                      , progress
                      , tvPercentage
                      );
                }
              } else {id = R.id.tvSub;}
            } else {id = R.id.tvPercentage;}
          } else {id = R.id.progress;}
          throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
          
        // Any id outside 0 to 3 lands here.
        default: throw new AssertionError(switchId);
      }
    } 
  } 
}
