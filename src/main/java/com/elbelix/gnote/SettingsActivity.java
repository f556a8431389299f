/*
 * Shows the app's checkbox preferences, sets each box from the default shared preferences and
 * writes a box's new state back as soon as it is clicked. The pen-only and zoom options are
 * linked: while pen-only input is on, zoom is unchecked, disabled and stored as false.
 */
package com.elbelix.gnote;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

public class SettingsActivity extends PreferenceActivity {
	CheckBoxPreference chkOnlyPen;
	CheckBoxPreference chkDisableBck;
	CheckBoxPreference chkLeftHanded;
	CheckBoxPreference chkZoom;
	CheckBoxPreference chkAutoSave;
	SharedPreferences settings;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preference);
		settings = PreferenceManager.getDefaultSharedPreferences(this);
		chkOnlyPen = (CheckBoxPreference)findPreference("onlyPenInput");
		chkDisableBck = (CheckBoxPreference)findPreference("disableBack");
		chkLeftHanded = (CheckBoxPreference)findPreference("leftHanded");
		chkZoom = (CheckBoxPreference)findPreference("zoom");
		// Each box falls back to false, so a key that was never stored shows as unchecked.
		chkOnlyPen.setChecked(settings.getBoolean("onlyPenInput", false));
		chkDisableBck.setChecked(settings.getBoolean("disableBack", false));
		chkLeftHanded.setChecked(settings.getBoolean("leftHanded", false));
		chkZoom.setChecked(settings.getBoolean("zoom", false));
		
		// This runs after the stored zoom value is applied, so pen-only mode wins even if zoom was
		// saved as true.
		if(settings.getBoolean("onlyPenInput", false)) {
			chkZoom.setChecked(false);
			chkZoom.setEnabled(false);
		}
	}
	
	@Override
	public boolean onPreferenceTreeClick (PreferenceScreen preferenceScreen, Preference preference) {
		SharedPreferences.Editor editor = settings.edit();
		
		// The clicked preference is matched by identity against the fields found in onCreate; any
		// other click commits an editor with no changes.
		if(preference == chkOnlyPen) {
			editor.putBoolean("onlyPenInput", chkOnlyPen.isChecked());
			
			if(chkOnlyPen.isChecked()) {
				chkZoom.setChecked(false);
				chkZoom.setEnabled(false);
				editor.putBoolean("zoom", false);
			}
			else {
				chkZoom.setEnabled(true);
				// The editor is not committed yet, so this reads the zoom value stored before this
				// click. That value is false if an earlier pen-only click stored it.
				chkZoom.setChecked(settings.getBoolean("zoom", false));
			}
		}
		else if(preference == chkDisableBck) {
			editor.putBoolean("disableBack", chkDisableBck.isChecked());
		}
		else if(preference == chkLeftHanded) {
			editor.putBoolean("leftHanded", chkLeftHanded.isChecked());
		}
		else if(preference == chkZoom) {
			editor.putBoolean("zoom", chkZoom.isChecked());
		}
		// commit writes synchronously, so the values are stored before the click handler returns.
		editor.commit();
		return true;
	}
}
