/*
 * A single click listener that runs one of four actions chosen by kind, casting target to the type
 * that action needs.
 */
package clicklisteners

import android.view.View
import app.map.MapFragment
import com.inmobi.media.s7_2
import com.lansano.otpublishers.headless.UI.fragment.h_2
import com.smaato.sdk.richmedia.widget.ClosableView

class ActionClickListener: View.OnClickListener {
	val target: Any?
	constructor(target: Any?, kind: Int) {
		this.target = target; this.kind = kind;
	}
	// Selects which click action runs.
	val kind: Int
	override fun onClick(view: View?) {
		// A target of the wrong type for its kind throws ClassCastException. Any kind other than
		// 0, 1 or 2 falls through to the ClosableView branch.
		when (this.kind) {
		2 -> {
			var fragment = this.target as h_2;
			fragment.g(true, "Banner - Continue Without Accepting");
		}
		0 -> {
			s7_2.a(this.target as s7_2, view);
		}
		1 -> {
		var mapFragment = this.target as MapFragment;
			mapFragment.openSubscription();
			mapFragment.analytics.logger.logEvent(null, "timeline_slider_to_sub_screen");
			// A null view throws here, after the subscription screen has opened and the event has
			// been logged.
			mapFragment.disableBriefly(view!!);
		}
		else -> ClosableView.a(this.target as ClosableView, view);
		}
	}
}
