/*
 * Checks that AppUtils reports a first start only once: the app's start-up on fresh preferences
 * sets firstLaunch, firstStart and newUser, and the next init clears all three.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @After
    public void reset() {
        // The flags are static, so they are cleared here to keep one test's values out of the
        // next.
        AppUtils.firstStart = AppUtils.newUser = AppUtils.firstLaunch = false;
    }

    @Test
    public void onlyTheFirstStartAfterInstallIsFirst() {
        // App.onCreate has run once, on fresh preferences.
        assertTrue(AppUtils.firstLaunch && AppUtils.firstStart && AppUtils.newUser);
        AppUtils.init(); // the next start of the app
        assertFalse(AppUtils.firstLaunch || AppUtils.firstStart || AppUtils.newUser);
    }
}
