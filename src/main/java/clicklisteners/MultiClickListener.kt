/*
 * A click listener that runs one of four actions chosen by kind. Each action casts both target and
 * source to the types it needs.
 */
package clicklisteners

import android.view.View
import com.inmobi.media.a8
import com.inmobi.media.m8_2
import com.lansano.otpublishers.headless.UI.adapter.c0_2
import com.lansano.otpublishers.headless.UI.fragment.x0
import net.pubnative.lite.sdk.models.Ad
import net.pubnative.lite.sdk.models.ContentInfoIconAction
import net.pubnative.lite.sdk.views.PNAPIContentInfoView

class MultiClickListener: View.OnClickListener {
	val source: Any?
	val target: Any?
	constructor(kind: Int, target: Any?, source: Any?) {
		this.kind = kind; this.target = target; this.source = source;
	}
	// Selects which click action runs.
	val kind: Int
	override fun onClick(view: View?) {
		// Any kind other than 0, 1 or 2 goes to Ad.e, so target must be a PNAPIContentInfoView and
		// source a ContentInfoIconAction.
		when (this.kind) {
		2 -> {
		var fragment = this.target as x0;
		var vendorListData = this.source as com.lansano.otpublishers.headless.UI.DataModels.k_2;
			fragment.m(vendorListData);
		}
		1 -> {
		var adapter = this.target as c0_2;
		var holder = this.source as c0_2.a_2;
		// adapter.g, if set, is unchecked, then holder.c is checked and stored as adapter.g. Only
		// the last clicked holder stays checked. On the first click adapter.g is null, so nothing
		// is unchecked.
		var previous = adapter.g;
			if (previous != null) {
				previous.setChecked(false);
			}
			holder.c.setChecked(true);
			adapter.g = holder.c;
		}
		0 -> m8_2.a(this.target as m8_2, this.source as a8, view)
		else -> Ad.e(this.target as PNAPIContentInfoView, this.source as ContentInfoIconAction, view);
		}
	}
}
