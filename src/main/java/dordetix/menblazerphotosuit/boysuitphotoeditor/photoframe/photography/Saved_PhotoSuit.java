/*
 * Lists the app's saved pictures. onCreate asks MediaStore for images whose bucket display name
 * equals the app_name2 string, stores each file path in the static savedPhotos list and shows the
 * pictures two per row. savedPhotos and selectedIndex are static so Saved_pic_View can page
 * through the same list, starting at the chosen picture. A back press finishes the screen; while
 * online it also steps a shared ad counter that decides when an ad is shown.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.BackClickListener;
import unnamed.ConnectivityChecker;
import unnamed.DelayedTask;
import unnamed.InterstitialAdHelper;
import unnamed.AdHelper;
import unnamed.SavedPhotoAdapter;
import unnamed.SavedPhotoItem;

@SuppressLint({"NewApi"})
public class Saved_PhotoSuit extends AppCompatActivity {
    public static RecyclerView savedRecyclerView;
    public static Saved_PhotoSuit instance;
    public ImageView backButton;
    public LinearLayout emptyLayout;
    public static SavedPhotoAdapter savedAdapter;
    public static ArrayList<SavedPhotoItem> savedPhotos;
    public static int selectedIndex;

    @Override
    public final void onBackPressed() {
        if (ConnectivityChecker.isOnline(this)) {
            // The ad path runs only when the counter equals sessionStep and at least one photo is
            // listed. With adEnabledFlag 1 the screen finishes first and then shows the
            // interstitial. Otherwise AdHelper shows an ad, and a Timer runs DelayedTask at once
            // and then every 5 ms, with the timer handed to the task; this branch does not call
            // finish itself.
            if (YourApplication.adCounter == YourApplication.sessionStep && savedPhotos.size() >= 1) {
                if (YourApplication.adEnabledFlag == 1) {
                    finish();
                    InterstitialAdHelper.showInterstitial(this);
                } else {
                    AdHelper.showAd(this);
                    final Timer timer = new Timer();
                    timer.schedule(new DelayedTask(this, timer, 8), 0, 5);
                }

            } else {
                finish();
            }
            // The counter wraps before the increment, so it runs from 1 to adMaxCount. With
            // adMaxCount 3, a value of 3 resets to 0 and then becomes 1. Offline presses leave the
            // counter unchanged.
            if (YourApplication.adCounter >= YourApplication.adMaxCount) {
                YourApplication.adCounter = 0;
            }
            YourApplication.adCounter++;
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
            setContentView(R.layout.saved_photosuit);

            instance = this;

            this.backButton = findViewById(R.id.Back_btn);
            this.emptyLayout = findViewById(R.id.saved_background_null);

            savedPhotos = new ArrayList<>();
            // The projection uses the Files and Video column constants, whose names match the
            // image columns. Only DATA is read below.
            String[] projection = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DISPLAY_NAME};
            String[] selectionArgs = new String[]{getResources().getString(R.string.app_name2)};
            Cursor query = null;
            try {
                // A null sort order leaves the row order to the provider's default.
                query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "bucket_display_name = ?", selectionArgs, null);
            } catch (RuntimeException e) {
                // Without access to the pictures the list stays empty, and the setup goes on.
                Log.e("Saved_PhotoSuit", "saved pictures query failed", e);
            }
            if (query != null) {
                // Walking from the last row back to the first reverses the cursor order, so the
                // last row becomes item 0. An empty result skips the loop and leaves the list
                // empty.
                if (query.moveToLast()) {
                    int dataColumn = query.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                    Log.e("jordannn", "-size=--" + query.getCount());
                    do {
                        Log.e("loaddtatat", "-mediatype--" + query.getString(dataColumn));
                        SavedPhotoItem savedPhotoItem = new SavedPhotoItem();
                        savedPhotoItem.path = query.getString(dataColumn);
                        savedPhotos.add(savedPhotoItem);
                    } while (query.moveToPrevious());
                }
                // The paths are already copied out as strings, so the cursor can be closed before
                // the adapter is built.
                query.close();
                if (!savedPhotos.isEmpty()) {
                    Log.e("saveee", "==sizeee===" + savedPhotos.get(0));
                }
            }

            savedRecyclerView = findViewById(R.id.gridviewimage);

            SavedPhotoAdapter adapter = new SavedPhotoAdapter();
            adapter.inflater = LayoutInflater.from(this);
            adapter.items = savedPhotos;
            adapter.context = this;
            savedAdapter = adapter;
            savedRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            savedRecyclerView.setAdapter(savedAdapter);

            this.backButton.setOnClickListener(new BackClickListener(this,5));
        } catch (Exception e) {
            e.toString();
        }

        // This check sits outside the try, so the empty view still appears when nothing was
        // listed, including when the query threw.
        if (savedPhotos.size() < 1) {
            this.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

}
