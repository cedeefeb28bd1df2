package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.common.ConnectivityChecker

open class BaseFragment : Fragment() {

    lateinit var internetController: ConnectivityChecker
    lateinit var mContext: AppCompatActivity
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
