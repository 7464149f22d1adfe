// Stand-in for the mediation debugger's waterfall screen of the AppLovin ad SDK (com.applovin),
// which can't be had here: a plain activity that nothing opens here.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitWaterfallsListActivity extends Activity {
}
