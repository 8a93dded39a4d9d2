/*
 * Tests the start screens. It covers the home screen's buttons and the screens they start, the
 * permission request and the dialog shown on refusal, the plain start screen, and the exit screen
 * opened by back. Activities are launched through Robolectric and buttons are clicked by their
 * text. The next started intent is then read from the shadow, so each check consumes one start.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * With granted true, both permissions are granted before launch and the buttons open their
     * screens directly; without it, a click first asks for them.
     */
    private HomeActivity launch(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        }
        // Launches through the package's launcher intent, as the system would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
    }

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        HomeActivity home = launch(true);
        // The app name constant must equal the app_name string, since the creations folder path
        // below is built from it.
        assertEquals(app.getString(R.string.app_name), EffectConstants.appName);
        String[][] buttons = {{"Create Collage", "TemplateSelectActivity"}, {"Collage 2", "TemplateSelectActivity3"},
                {"Collage 3", "CollageTemplateActivity"}, {"Collage 4", "AltCollageTemplateActivity"},
                {"Collage 5", "TemplateSelectActivity2"}, {"My Creations", "StartActivity"}};
        for (String[] b : buttons) {
            click(home, b[0]);
            // Short class names start with a dot for classes in the app's package; it is stripped
            // before comparing.
            assertEquals(b[1], shadowOf(home).getNextStartedActivity().getComponent().getShortClassName().substring(1));
        }
        // With no creations folder yet, the loop's My Creations click opened StartActivity. A
        // plain file at the folder's path must do the same.
        File dir = new File(Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName);
        dir.getParentFile().mkdirs();
        dir.createNewFile(); // the folder is there but cannot be listed (root reads any folder)
        click(home, "My Creations");
        assertEquals(StartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        dir.delete();
        dir.mkdirs();
        // Once the folder exists and holds an image with an upper-case extension, My Creations
        // opens the saved images screen instead.
        new File(dir, "a.PNG").createNewFile();
        click(home, "My Creations");
        assertEquals(SavedImagesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home, "Rate Us");
        // Rate Us and More Apps open store links: one to this app's details, one a search.
        assertTrue(shadowOf(home).getNextStartedActivity().getData().toString().startsWith("market://details?id="));
        click(home, "More Apps");
        assertTrue(shadowOf(home).getNextStartedActivity().getData().toString().startsWith("market://search"));
        click(home, "Share App");
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends text that names the package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
    }

    @Test
    public void aRefusalShowsTheDialogWhoseButtonsDoTheirPart() {
        HomeActivity home = launch(false);
        click(home, "Create Collage");
        // The click must ask for two permissions, and Robolectric records the request as a started
        // permission intent.
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        // Both are denied under request code 123: the refusal dialog appears, and its Later button
        // only closes it.
        home.onRequestPermissionsResult(123, asked, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_later).performClick();
        assertFalse(dialog.isShowing());

        // A second refusal shows the dialog again; its other button closes it and opens this app's
        // system settings page.
        home.onRequestPermissionsResult(123, asked, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_letdothis).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void startActivityOpensTheTemplatePicker() {
        // StartActivity is launched without an intent or granted permissions. Its Create Collage
        // button opens the template picker and finishes StartActivity itself.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(start, "Create Collage");
        assertEquals(TemplateSelectActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void backOpensExitWhoseYesLeavesAndNoReturnsHome() {
        HomeActivity home = launch(true);
        // Back on the home screen opens the exit screen and finishes home.
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(Exitactivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(home.isFinishing());

        // Each exit screen is built from the same intent. No starts home again and finishes; Yes
        // finishes with nothing started.
        Exitactivity no = Robolectric.buildActivity(Exitactivity.class, exit).setup().get();
        no.findViewById(R.id.btnno).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(no).getNextStartedActivity().getComponent().getClassName());
        assertTrue(no.isFinishing());
        Exitactivity yes = Robolectric.buildActivity(Exitactivity.class, exit).setup().get();
        yes.findViewById(R.id.btnyes).performClick();
        assertNull(shadowOf(yes).getNextStartedActivity());
        assertTrue(yes.isFinishing());

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, back finishes home directly, without the exit screen.
        shadowOf(manager).setActiveNetworkInfo(null);
        HomeActivity offline = launch(true);
        offline.onBackPressed();
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertTrue(offline.isFinishing());
    }

    /**
     * Clicks the first view whose text matches; get(0) throws if none does, which fails the test.
     */
    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
