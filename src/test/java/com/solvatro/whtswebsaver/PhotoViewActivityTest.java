package com.solvatro.whtswebsaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.solvatro.whtswebsaver.saver.PhotoViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoViewActivityTest {

    private final File root = Environment.getExternalStorageDirectory();

    private PhotoViewActivity start(File image) throws Exception {
        // Drops cached FileProvider roots so the share URI resolves inside this test's storage
        // folder.
        SaverActivityTest.forgetFileProviderRoots();
        Intent intent = new Intent().putExtra("IMAGE_PATH", image.getAbsolutePath());
        return Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsSharesAndSavesTheImage() throws Exception {
        File image = new File(root, "status.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Writes a real JPEG so it decodes; 4x4 pixels keeps the file tiny.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PhotoViewActivity activity = start(image);
        // The image loads asynchronously. This polls up to 100 × 50 ms = 5 s, idling the main
        // looper so its callbacks run.
        for (int i = 0; i < 100 && activity.imageView.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.imageView.getDrawable());

        activity.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(root, "StatusSaver/status.jpg").isFile());
        // The snackbar's text view is found through the decor view.
        TextView message = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("Image saved", message.getText().toString());

        activity.shareButton.performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The shared stream must be a content URI, not a file URI.
        assertEquals("content", ((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void aFileThatIsNotAnImageIsNotSaved() throws Exception {
        // The name ends in .jpg but the content is text, so the save must be refused based on the
        // content, not the name.
        File text = new File(root, "note.jpg");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not an image".getBytes());
        }
        start(text).downloadButton.performClick();
        assertFalse(new File(root, "StatusSaver/note.jpg").exists());
    }
}
