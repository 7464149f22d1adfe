// Stand-in for the thread manager of the ironSource ad SDK (com.ironsource), which can't be had
// here. The app's merged runnables only name it; with no ads here it has no members.
package com.ironsource.environment.thread

object IronSourceThreadManager
