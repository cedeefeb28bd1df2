/*
 * Kotlin extension shortcuts that forward to AppUtils' visibility and analytics helpers.
 */
package app.utils

import android.content.Context
import android.view.View
import app.assetpack.AppUtils

fun View.show(visible: Boolean) = AppUtils.setVisible(this, visible)

fun Context.analytic(name: String) = AppUtils.logEvent(this, name)
