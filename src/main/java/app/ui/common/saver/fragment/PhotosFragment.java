/*
 * Photo tab of the status grid: it keeps only .jpg files and opens a tapped one in
 * PhotoViewActivity, passing its absolute path as the IMAGE_PATH extra.
 */
package app.ui.common.saver.fragment;

import android.content.Intent;

import com.solvatro.whtswebsaver.saver.PhotoViewActivity;

import java.io.File;

public class PhotosFragment extends StatusesFragment {

    public PhotosFragment() {
        super(".jpg");
    }

    @Override
    public void open(File status) {
        Intent intent = new Intent(getContext(), PhotoViewActivity.class);
        intent.putExtra("IMAGE_PATH", status.getAbsolutePath());
        startActivity(intent);
    }
}
