/*
 * Keeps one checkbox in step with the "enable_gprs" integer in system settings. onCreate loads the
 * screen and registers this activity as the listener, onResume reloads the stored value into the
 * checkbox on every return to the screen, and a user toggle passes through onPreferenceChange to
 * the setter, which stores 1 or 0.
 */
package com.brinorex.gprs;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.provider.Settings;
import android.util.Log;

public class GprsSettings extends PreferenceActivity
        implements Preference.OnPreferenceChangeListener  {
	
    private static final String LOG_TAG = "GprsSettings";

	private static final String KEY_TOGGLE_GPRS = "toggle_gprs";

	private CheckBoxPreference mGprsPreference;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.gprs_settings);

        // The cast requires the XML entry under this key to be a CheckBoxPreference, or a
        // ClassCastException follows.
        mGprsPreference = (CheckBoxPreference) findPreference(KEY_TOGGLE_GPRS);
        mGprsPreference.setOnPreferenceChangeListener(this);
    }

	@Override
    protected void onResume() {
        super.onResume();

        // Refresh the checkbox from the stored setting
		mGprsPreference.setChecked(isGprsEnabled());
        
    }
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object objValue) {
        if (preference == mGprsPreference) {		
            //change gprs state
			setGprsEnabled((Boolean) objValue);
        }

		// Returning true lets the checkbox keep the new state, which now matches the value just
		// written.
		return true;
	}

	/**
	 * Gets state of gprs.
	 * 
	 * @return true if gprs is enabled
	 */
	private boolean isGprsEnabled() {
		int value = Settings.System.getInt(getContentResolver(),
				"enable_gprs", 0);
		// Only 1 counts as enabled, so a stored 2 reads as disabled, and a missing setting falls
		// back to 0, also disabled.
		boolean state = (value == 1);

		Log.v(LOG_TAG, "isGprsEnabled  value=" + value
				+ ",returning " + state);

		return state;
	}

	private void setGprsEnabled(boolean value) {
		Log.v(LOG_TAG, "setGprsEnaled to" + value);

		Settings.System.putInt(getContentResolver(),
				"enable_gprs", value ? 1 : 0);
	}

}
