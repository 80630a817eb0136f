/*
 * Video tab: it keeps .mp4 files and opens a tapped one in any app that handles video.
 */
package app.ui.common.saver.fragment;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class VideosFragment extends StatusesFragment {

    public VideosFragment() {
        super(".mp4");
    }

    @Override
    public void open(File status) {
        // getUriForFile throws IllegalArgumentException unless this authority names a FileProvider
        // whose configured paths cover the file.
        Uri uri = FileProvider.getUriForFile(getContext(), "com.solvatro.whtswebsaver.provider", status);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        // Without this flag, the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
