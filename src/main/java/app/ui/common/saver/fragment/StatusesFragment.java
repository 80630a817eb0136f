/*
 * Each time its view is created, it scans the .Statuses folder under external storage and collects
 * matching files into the statuses list. It then shows them in a three-column GridView whose
 * adapter is backed by that same list. A tap takes the file at the tapped position from the list
 * and hands it to the subclass's open method.
 */
package app.ui.common.saver.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the WhatsApp statuses whose names end in the given extension, as Glide thumbnails.
 */
public abstract class StatusesFragment extends Fragment implements AdapterView.OnItemClickListener {

    public final String extension;
    public final List<File> statuses = new ArrayList<>();

    public StatusesFragment(String extension) {
        this.extension = extension;
    }

    public abstract void open(File status);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clearing first stops a recreated view from listing the same files twice.
        statuses.clear();
        File[] files = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
        // listFiles returns null when the folder is missing or unreadable, which gives an empty
        // grid instead of a NullPointerException.
        for (File file : files != null ? files : new File[0]) {
            if (file.getName().endsWith(extension)) {
                statuses.add(file);
            }
        }

        // Each cell is a square a third of the screen wide; for example, a screen 1080 pixels wide
        // gives 360-pixel thumbnails.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(getContext());
        grid.setNumColumns(3);
        // Resource id 0 is never inflated, because getView is overridden and builds its own
        // ImageView.
        grid.setAdapter(new ArrayAdapter<File>(getContext(), 0, statuses) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused as it is, and Glide replaces its previous image with
                // the file at this position.
                ImageView thumbnail = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                thumbnail.setLayoutParams(new AbsListView.LayoutParams(size, size));
                Glide.with(StatusesFragment.this).load(getItem(position)).into(thumbnail);
                return thumbnail;
            }
        });
        grid.setOnItemClickListener(this);
        return grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        open(statuses.get(position));
    }
}
