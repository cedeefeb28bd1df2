package base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.ConnectivityChecker
import app.di.FragmentCImpl
import app.series.FixturesFragment

open class BaseFragment : Fragment() {

    lateinit var internetController: ConnectivityChecker
    lateinit var mContext: AppCompatActivity

    /** This fragment's component, built from its activity's. */
    val fragmentComponent: FragmentCImpl by lazy {
        val builder = (requireActivity() as BaseActivity).activityComponent.fragmentComponentBuilder()
        FragmentCImpl(builder.singletonComponent, builder.activityRetainedComponent, builder.activityComponent)
    }

    /** Calls this fragment's inject method; the series fragments' bases override it. */
    open fun inject() {
        if (this is FixturesFragment) fragmentComponent.injectFixturesFragment(this)
        else fragmentComponent.injectBaseFragment(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    /** View models named by the component come from its providers, as `by viewModels()` asks. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = fragmentComponent.createViewModelComponentBuilder().factory(super.defaultViewModelProviderFactory)
    /**
     * Final, so subclasses cannot skip assigning mContext.
     */
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContext = activity as AppCompatActivity
    }


    /**
     * Throws UninitializedPropertyAccessException if onActivityCreated has not run yet.
     */
    fun getActivityOrThrow(): AppCompatActivity {
        return mContext;


    }
}
