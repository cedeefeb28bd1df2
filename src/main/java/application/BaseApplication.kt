package application

import android.app.Application

/**
 * The application's root class.
 */
abstract class BaseApplication : Application()
