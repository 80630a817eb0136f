/*
 * Shows photos and videos in two tabs of a ViewPager, asks for external storage write access, and
 * shows an interstitial and a banner ad. onCreate sets activity before calling setupViewPager,
 * because setupViewPager reads resources through it. When the permission request with code 1000 is
 * granted, onRequestPermissionsResult runs setupViewPager again, giving the pager a new adapter
 * with new fragment instances. onDestroy releases both ads.
 */
package com.solvatro.whtswebsaver.saver;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.ui.common.saver.SaverInterstitialListener;
import app.ui.common.saver.adapter.SaverPagerAdapter;
import app.ui.common.saver.fragment.PhotosFragment;
import app.ui.common.saver.fragment.VideosFragment;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.solvatro.whtswebsaver.R;

public class SaverActivity extends AppCompatActivity {

     public TabLayout tabLayout;
     public ViewPager viewPager;

     public InterstitialAd interstitialAd = null;
     public AdView adView = null;
     public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);

        getSupportActionBar().setTitle("WhatsApp Status Saver");
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        activity = this;

        setupViewPager();

        // Runtime permission requests exist only from API 23. On older versions the manifest grant
        // applies at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // onRequestPermissionsResult uses the code 1000 to recognise the answer to this
                // request.
                this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            }
        }

        // [START add_interstitial]
         String TAG = SaverActivity.class.toString();
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new SaverInterstitialListener(this, TAG));
        interstitialAd.loadAd();
        // [END add_interstitial]

        // [START add_banner]
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        adView.loadAd();

    }

    public final void setupViewPager() {

        viewPager = findViewById(R.id.viewpager);

        SaverPagerAdapter adapter = new SaverPagerAdapter(getSupportFragmentManager());
        // Fragments are added in order, photos before videos. tabLayout then builds one tab per
        // page from this adapter.
        adapter.addFragment(new PhotosFragment(), activity.getResources().getString(R.string.photos));
        adapter.addFragment(new VideosFragment(), activity.getResources().getString(R.string.videos));
        viewPager.setAdapter(adapter);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so grantResults[0] is its answer. An empty array, as
        // when the request is interrupted, or a denial leaves the pager as it was first built.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1000) {
                setupViewPager();
            }
        }
    }


}
