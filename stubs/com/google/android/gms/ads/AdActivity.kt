// Stand-in for the ads SDK's own ad screen (declared in the manifest); the stand-in ads never open it.
package com.google.android.gms.ads

import android.app.Activity

class AdActivity : Activity()
