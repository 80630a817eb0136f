/*
 * Shows one image file full screen, with buttons to share it or copy it into a StatusSaver folder.
 * onCreate reads the file path from the launching intent into imagePath and loads it into the
 * ImageView through Glide. It then wires the two inner listener classes, which both read imagePath
 * when clicked. Sharing wraps the file in a FileProvider content URI and starts a send intent that
 * grants read access. Downloading decodes the file to a Bitmap and hands it to saveImage, which
 * writes a JPEG, asks the media scanner to index it and confirms with a Snackbar.
 */
package com.solvatro.whtswebsaver.saver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareIntentBuilder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.snackbar.Snackbar;
import com.solvatro.whtswebsaver.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class PhotoViewActivity extends AppCompatActivity {

    public ImageView imageView;

    public ImageButton shareButton, downloadButton;

    public String imagePath;

    public boolean shared;

    public Activity activity;

    /**
     * Writes finalBitmap as a JPEG at quality 100 to StatusSaver under the external storage root,
     * replacing any file with the same name. The Snackbar appears only when compress, flush and
     * close all finish without throwing. Any failure is only printed, so the user sees no message.
     */
    public final void saveImage(Bitmap finalBitmap, String imageName, View view) {

        String root = Environment.getExternalStorageDirectory().toString();

        File myDir = new File(root, "StatusSaver");
        // mkdirs also creates any missing parent directories.
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        File file = new File(myDir, imageName);
        // A repeated save under the same name replaces the earlier copy.
        if (file.exists()) {
            file.delete();
        }

        boolean isSuccessful = false;
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // This is set only after close returns. A write that throws part-way leaves it false,
            // so no confirmation is shown.
            isSuccessful = true;
            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isSuccessful) {
            // The Snackbar attaches to the clicked view's hierarchy and is restyled with a dark
            // primary background, white text and the ic_done_black_24dp drawable at the end of the
            // text.
            final Snackbar snackbar = Snackbar.make(view, activity.getResources().getString(R.string.msg_image_saved), Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_black_24dp, 0);
            snackbar.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        activity = this;
        Intent intent = getIntent();
        if (intent != null) {
            // The key IMAGE_PATH must match what the launching screen puts in the extras.
            // imagePath stays null when there is no intent.
            imagePath = intent.getExtras().getString("IMAGE_PATH");
        }
        imageView = findViewById(R.id.img_complete_photo_view);
        shareButton = findViewById(R.id.ibtn_share);
        downloadButton = findViewById(R.id.ibtn_download);

        RequestOptions myOptions = new RequestOptions();
        // fitCenter scales the image to fit inside the view and keeps its aspect ratio.
        myOptions.fitCenter();
        // load image into imageview using Glide

        RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                .load(imagePath);
        requestBuilder.apply(myOptions);
        requestBuilder.into(imageView);

        shareButton.setOnClickListener(new ShareClickListener());
        downloadButton.setOnClickListener(new DownloadClickListener());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inner class to handle Share button click
     * */
    public class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            File imageFileToShare = new File(imagePath);
            // FileProvider requires this authority to match a provider declared for the app. It
            // throws IllegalArgumentException if the file lies outside the paths that provider is
            // set up to share.
            Uri fileUri = FileProvider.getUriForFile(PhotoViewActivity.this, "com.solvatro.whtswebsaver.provider", imageFileToShare);

            ShareIntentBuilder intentBuilder = new ShareIntentBuilder(PhotoViewActivity.this);
            // single stream share
            if (!intentBuilder.intent.getAction().equals(Intent.ACTION_SEND)) {
                intentBuilder.intent.setAction(Intent.ACTION_SEND);
            }
            // Clearing streams makes fileUri, which is set next, the only attachment.
            intentBuilder.streams = null;
            intentBuilder.intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            intentBuilder.intent.setType("image/*");

            // move pending recipients into the intent
            ArrayList<String> toAddresses = intentBuilder.toAddresses;
            // Each recipient list is copied into its array extra once and then nulled, so it
            // cannot be added a second time.
            if (toAddresses != null) {
                intentBuilder.combineArrayExtra(Intent.EXTRA_EMAIL, toAddresses);
                intentBuilder.toAddresses = null;
            }
            ArrayList<String> ccAddresses = intentBuilder.ccAddresses;
            if (ccAddresses != null) {
                intentBuilder.combineArrayExtra(Intent.EXTRA_CC, ccAddresses);
                intentBuilder.ccAddresses = null;
            }
            ArrayList<String> bccAddresses = intentBuilder.bccAddresses;
            if (bccAddresses != null) {
                intentBuilder.combineArrayExtra(Intent.EXTRA_BCC, bccAddresses);
                intentBuilder.bccAddresses = null;
            }

            // pick SEND or SEND_MULTIPLE from the number of streams
            ArrayList<Uri> streams = intentBuilder.streams;
            // More than one pending stream calls for SEND_MULTIPLE. Because streams was cleared
            // above, the count here is zero and the action stays SEND.
            boolean needsSendMultiple = streams != null && streams.size() > 1;
            boolean isSendMultiple = intentBuilder.intent.getAction().equals(Intent.ACTION_SEND_MULTIPLE);
            // Switching back to SEND keeps only the first pending stream. If there is none,
            // EXTRA_STREAM is removed.
            if (!needsSendMultiple && isSendMultiple) {
                intentBuilder.intent.setAction(Intent.ACTION_SEND);
                ArrayList<Uri> pendingStreams = intentBuilder.streams;
                if (pendingStreams != null && !pendingStreams.isEmpty()) {
                    intentBuilder.intent.putExtra(Intent.EXTRA_STREAM, intentBuilder.streams.get(0));
                } else {
                    intentBuilder.intent.removeExtra(Intent.EXTRA_STREAM);
                }
                intentBuilder.streams = null;
            }
            if (needsSendMultiple && !isSendMultiple) {
                intentBuilder.intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                ArrayList<Uri> pendingStreams = intentBuilder.streams;
                if (pendingStreams != null && !pendingStreams.isEmpty()) {
                    intentBuilder.intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, intentBuilder.streams);
                } else {
                    intentBuilder.intent.removeExtra(Intent.EXTRA_STREAM);
                }
            }

            Intent shareIntent = intentBuilder.intent;
            // These settings apply whatever the branches above did. The content URI becomes both
            // the data and the stream, and the type narrows to image/jpeg.
            shareIntent.setData(fileUri);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setType("image/jpeg");
            // Without this flag the receiving app could not open the content URI, because
            // FileProvider grants no access by default.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(shareIntent);
            shared = true;
        }
    }

    public class DownloadClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            Bitmap bitmap;

            bitmap = BitmapFactory.decodeFile(imagePath);
            // Takes the text after the last slash. For example, /x/Statuses/a.jpg gives a.jpg. A
            // path with no slash gives index -1 + 1 = 0, which is the whole path.
            String name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            // decodeFile returns null when the file is missing or is not a decodable image, such
            // as a video. In that case nothing is saved and no message appears.
            if (bitmap != null) {
                saveImage(bitmap, name, v);
            }

        }
    }

}
