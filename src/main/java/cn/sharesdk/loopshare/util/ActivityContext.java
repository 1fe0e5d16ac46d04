/*
 * Carries an activity, an intent and a restart flag, all set once in the constructor and then only
 * read through getters.
 */
package cn.sharesdk.loopshare.util;

import android.app.Activity;
import android.content.Intent;

public class ActivityContext {

	private Activity activity;
	private Intent intent;
	private boolean fromRestart;

	public ActivityContext(Activity activity, Intent intent, boolean fromRestart) {
		super();
		this.activity = activity;
		this.intent = intent;
		this.fromRestart = fromRestart;
	}

	public Activity getActivity() {
		return activity;
	}

	public Intent getIntent() {
		return intent;
	}

	public boolean isFromRestart() {
		return fromRestart;
	}

}
