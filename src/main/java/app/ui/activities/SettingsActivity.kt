package app.ui.activities

import base.BaseActivity

/**
 * Declares no fields of its own; it is injected with the common ones and the config and analytics.
 */
class SettingsActivity : BaseActivity()
