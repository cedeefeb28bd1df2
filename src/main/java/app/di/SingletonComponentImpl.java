/*
 * Wires the application-scoped objects. The constructor only creates the Provider fields;
 * SwitchingProvider.get does the building, choosing what to make by the provider's switch id and
 * reaching dependencies through the component's other providers. Objects are therefore built in
 * the order they are first needed. injectApp fills the application's fields from this same shared
 * pool.
 */
package app.di;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import com.live.cricketscore.cricnews.AppClass;
import com.live.cricketscore.cricnews.R;

import ads.InterstitialAdManager;
import analytics.Analytics;
import app.billing.PurchaseManager;
import app.common.AlertDialogHelper;
import app.common.BooleanFlag;
import app.common.ClipboardCopier;
import app.common.ConnectivityChecker;
import app.common.EmptyListStore;
import app.common.KeyboardHelper;
import app.common.PurchasePreferences;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import config.RemoteConfig;
import cricket.api.FixturesApi;
import cricket.api.SeriesApi;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application-wide component: every value is made once, on first use, from the application
 * context.
 */
public final class SingletonComponentImpl extends AbstractSingletonComponent {
  public final Context context;
  public final Provider<EmptyListStore> emptyListStore;
  public final Provider<ClipboardCopier> clipboardCopier;
  public final Provider<AlertDialogHelper> alertDialogHelper;
  public final Provider<Handler> handler;
  public final Provider<KeyboardHelper> keyboardHelper;
  public final Provider<ConnectivityChecker> internetController;
  public final Provider<PurchasePreferences> preferences;
  public final Provider<InterstitialAdManager> interstitialAdManager;
  public final Provider<RemoteConfig> remoteConfig;
  public final Provider<Analytics> analytics;
  public final Provider<PurchaseManager> productsPurchaseHelper;
  public final Provider<BooleanFlag> configFetcher;
  public final Provider<Retrofit> retrofit;
  public final Provider<FixturesApi> fixturesApi;
  public final Provider<SeriesApi> seriesApi;

  public SingletonComponentImpl(Context context) {
    this.context = context;
    // Switch ids must match the cases in SwitchingProvider.get. Field order here has no effect,
    // since nothing is built before a first get, and an id with no case fails only at that first
    // get, with AssertionError.
    emptyListStore = provider(0);
    clipboardCopier = provider(1);
    alertDialogHelper = provider(2);
    handler = provider(3);
    keyboardHelper = provider(4);
    internetController = provider(5);
    preferences = provider(6);
    interstitialAdManager = provider(7);
    remoteConfig = provider(8);
    analytics = provider(9);
    productsPurchaseHelper = provider(10);
    configFetcher = provider(11);
    retrofit = provider(12);
    fixturesApi = provider(13);
    seriesApi = provider(14);
  }

  /**
   * Wrapping in DoubleCheck.provider caches the first result, so cases 2, 7 and 10 and injectApp
   * all share one PurchasePreferences instead of each making its own.
   */
  private <T> Provider<T> provider(int switchId) {
    return DoubleCheck.provider(new SwitchingProvider<T>(this, switchId));
  }

  @Override
  public void injectApp(AppClass appClass) {
    // Calling get here builds the checker and the preferences if nothing has yet, so later users
    // such as the interstitial manager receive these same instances.
    appClass.internetController = internetController.get();
    appClass.pref = preferences.get();
  }

  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponentImpl component;
    public final int switchId;

    public SwitchingProvider(SingletonComponentImpl component, int switchId) {
      this.component = component;
      this.switchId = switchId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      Context context = component.context;
      // The id picks the type, and the result is cast to T unchecked, so an id paired with the
      // wrong field type fails only with a ClassCastException where the value is used.
      switch (switchId) {
        case 0: return (T) new EmptyListStore(context);
        case 1: return (T) new ClipboardCopier(context, (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE));
        case 2: return (T) new AlertDialogHelper(component.preferences.get());
        case 3: return (T) new Handler(Looper.getMainLooper());
        case 4: return (T) new KeyboardHelper((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        case 5: return (T) new ConnectivityChecker((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        case 6: return (T) new PurchasePreferences(context);
        // This may first build the connectivity checker, the preferences and the main-looper
        // handler; none of them depends back on the ad manager, so there is no cycle.
        case 7: return (T) new InterstitialAdManager(component.internetController.get(), component.preferences.get(), component.handler.get());
        case 8:
          // Because of DoubleCheck, initialize runs once, on this provider's first get, and always
          // before getInstance.
          RemoteConfig.initialize(context);
          return (T) RemoteConfig.getInstance();
        case 9: return (T) Analytics.getInstance(context);
        case 10: return (T) new PurchaseManager(context, component.internetController.get(), component.preferences.get());
        case 11: return (T) new BooleanFlag();
        case 12:
          // The API methods take whole URLs (the strings LIVE_MATCH_*), so the base only has to be valid.
          return (T) new Retrofit.Builder()
              .baseUrl(context.getString(R.string.LIVE_MATCH_FIXTURES_BY_DATE_URL))
              .addConverterFactory(GsonConverterFactory.create())
              .build();
        // Both API services come from the one cached Retrofit, so they share its base URL and its
        // Gson converter.
        case 13: return (T) component.retrofit.get().create(FixturesApi.class);
        case 14: return (T) component.retrofit.get().create(SeriesApi.class);
        default: throw new AssertionError(switchId);
      }
    }
  }
}
