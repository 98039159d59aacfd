/*
 * Robolectric tests that open GprsSettings through the package's launch intent and check that its
 * "toggle_gprs" checkbox matches the "enable_gprs" system setting. They cover the default state,
 * taps on the box, and changes made to the setting while the activity is paused.
 */
package com.brinorex.gprs;

import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.preference.CheckBoxPreference;
import android.provider.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GprsSettingsTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * setup() takes the activity through create to a visible resumed state, so the preferences are
     * bound before a test reads them.
     */
    private ActivityController<GprsSettings> launch() {
        return Robolectric.buildActivity(GprsSettings.class, RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage("com.brinorex.gprs")).setup();
    }

    private static CheckBoxPreference box(GprsSettings activity) {
        return (CheckBoxPreference) activity.findPreference("toggle_gprs");
    }

    @Test
    public void opensOffWhileUnset() {
        CheckBoxPreference box = box(launch().get());
        assertFalse(box.isChecked());
        assertEquals("GPRS is off", box.getSummaryOff());
    }

    @Test
    public void tapStoresOneThenZero() throws Exception {
        GprsSettings activity = launch().get();
        for (int stored : new int[] {1, 0}) {
            // A click at list position 0 toggles the checkbox: the first pass stores 1 and the
            // second stores 0.
            activity.getListView().performItemClick(null, 0, 0);
            assertEquals(stored == 1, box(activity).isChecked());
            assertEquals(stored, Settings.System.getInt(resolver, "enable_gprs"));
        }
    }

    @Test
    public void onlyExactlyOneIsOnReadAgainOnResume() {
        ActivityController<GprsSettings> controller = launch();
        // The value 2 is nonzero but still leaves the box unchecked. Pausing and resuming makes
        // the activity read the setting again.
        for (int stored : new int[] {2, 1}) {
            Settings.System.putInt(resolver, "enable_gprs", stored);
            controller.pause().resume();
            assertEquals(stored == 1, box(controller.get()).isChecked());
        }
    }
}
