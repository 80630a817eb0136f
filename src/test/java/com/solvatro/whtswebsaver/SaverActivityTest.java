/*
 * Robolectric tests for the status saver screen. Each test creates status files in the emulated
 * external storage and starts SaverActivity. It then checks the photo and video grids' item counts
 * and the intents started by a tap. The second test also checks that a storage permission grant
 * makes the grids list the folder again.
 */
package com.solvatro.whtswebsaver;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import androidx.core.content.FileProvider;

import com.solvatro.whtswebsaver.saver.PhotoViewActivity;
import com.solvatro.whtswebsaver.saver.SaverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SaverActivityTest {

    private SaverActivity activity;

    /** FileProvider keeps its roots for good, but Robolectric gives each test a new external storage folder. */
    static void forgetFileProviderRoots() throws Exception {
        // The field is found by its private name, so this depends on FileProvider keeping a static
        // field called sCache.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private GridView grid(int tab) {
        // This relies on the fragment manager listing the tabs' fragments in tab order, with
        // photos at 0 and videos at 1.
        return (GridView) activity.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    private static File status(String name) throws Exception {
        File status = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses/" + name);
        // mkdirs creates the .Statuses folder on first use, and an empty file is enough because
        // the grid filters by file name.
        status.getParentFile().mkdirs();
        status.createNewFile();
        return status;
    }

    private void start() throws Exception {
        forgetFileProviderRoots();
        activity = Robolectric.setupActivity(SaverActivity.class);
        // Idling the main looper runs posted work, such as the pager attaching its fragments, so
        // their grids exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsPhotoAndVideoStatusesInTheirTabsAndOpensThem() throws Exception {
        File photo = status("a.jpg");
        status("b.mp4");

        start();
        assertEquals("WhatsApp Status Saver", activity.getSupportActionBar().getTitle());
        assertEquals("Photos", activity.tabLayout.getTabAt(0).getText());
        assertEquals("Videos", activity.tabLayout.getTabAt(1).getText());

        assertEquals(1, grid(0).getCount());
        // A null view is enough here, because onItemClick uses only the position.
        grid(0).performItemClick(null, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), opened.getStringExtra("IMAGE_PATH"));

        assertEquals(1, grid(1).getCount());
        grid(1).performItemClick(null, 0, 0);
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // A content scheme shows that the video was shared through FileProvider and not as a file
        // URI.
        assertEquals("content", opened.getData().getScheme());
    }

    @Test
    public void noStatusesFolderGivesEmptyGridsTillTheStorageGrantListsThemAgain() throws Exception {
        start();
        assertEquals(0, grid(0).getCount());
        assertEquals(0, grid(1).getCount());

        status("a.jpg");
        // This mimics the system granting the storage request; the later count of one shows that
        // the grant rebuilt the grids from the folder.
        activity.onRequestPermissionsResult(1000, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid(0).getCount());
    }
}
