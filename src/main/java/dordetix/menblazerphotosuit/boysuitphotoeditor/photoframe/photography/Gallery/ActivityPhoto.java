/*
 * Lists every folder that holds images on external storage and shows them in a grid, or shows the
 * empty view when none are found. On create it asks for read access to storage, then reads all
 * image rows from the media store in one pass. Rows are grouped by the parent directory of each
 * image file, and each folder keeps a count and an image path. The list goes to a FolderAdapter
 * that gets this activity as both context and activity. The static instance field points at the
 * most recently created activity.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Gallery;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

import unnamed.BackClickListener;
import unnamed.FolderAdapter;
import unnamed.FolderInfo;

public class ActivityPhoto extends AppCompatActivity {
    public
    static ActivityPhoto instance;
    public ImageView Back;
    public TextView empty;
    public RecyclerView folderRecycler;

    public void onBackPressed() {
        finish();
    }

    // Once storage access is granted from the dialog, the folders are read again.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both checks on grantResults are needed, since a cancelled dialog can return an empty
        // array.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(getResources().getColor(R.color.black));


        setContentView(R.layout.photogallery_activity_main);
        // Request code 1 identifies this request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
        instance = this;
        this.empty = findViewById(R.id.empty);
        this.folderRecycler = findViewById(R.id.folderRecycler);
        this.Back = findViewById(R.id.Back);
        ArrayList folders = new ArrayList();
        ArrayList seenPaths = new ArrayList();
        // The null selection and sort order return every image row in the store's default order.
        Cursor query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_display_name", "bucket_display_name", "bucket_id"}, null, null, null);
        boolean hasImages = false;
        if (query != null) {
            try {
                // moveToFirst returns false on an empty cursor, so the do-while below runs only
                // when at least one row exists.
                hasImages = query.moveToFirst();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (hasImages) {
            do {
                FolderInfo folderInfo = new FolderInfo();
                folderInfo.numberOfPics = 0;
                query.getString(query.getColumnIndexOrThrow("_display_name"));
                String folderName = query.getString(query.getColumnIndexOrThrow("bucket_display_name"));
                String imagePath = query.getString(query.getColumnIndexOrThrow("_data"));
                // Images are grouped by the parent directory of the file path, not by bucket_id,
                // so two buckets with the same display name still stay apart.
                String parent = new File(imagePath).getParent();
                Log.e("photomainnnn", "---dir--" + parent);
                // The trailing slash makes the key a directory prefix, for example
                // "/sdcard/DCIM/Camera/".
                String folderKey = parent + "/";
                Log.e("photomainnnn", "---path--" + folderKey);
                // seenPaths holds the keys already seen. The first image of a folder creates its
                // entry with a count of 1.
                if (!seenPaths.contains(folderKey)) {
                    seenPaths.add(folderKey);
                    folderInfo.path = folderKey;
                    folderInfo.folderName = folderName;
                    folderInfo.firstPic = imagePath;
                    folderInfo.numberOfPics++;
                    folders.add(folderInfo);
                } else {
                    // Later images in a known folder are found by a linear scan over folders. Each
                    // match overwrites firstPic, so it ends up holding the folder's last image in
                    // cursor order. For example, images a, b, c in one folder give a count of 3
                    // and the path of c.
                    for (int i = 0; i < folders.size(); i++) {
                        if (((FolderInfo) folders.get(i)).path.equals(folderKey)) {
                            ((FolderInfo) folders.get(i)).firstPic = imagePath;
                            ((FolderInfo) folders.get(i)).numberOfPics++;
                        }
                    }
                }
            } while (query.moveToNext());
        }
        if (query != null) {
            // The cursor is closed only after the loop, because the loop reads from it row by row.
            query.close();
        }
        for (int i = 0; i < folders.size(); i++) {
            FolderInfo folder = (FolderInfo) folders.get(i);
            Log.d("picture folders", folder.folderName + " and path = " + folder.path + " " + folder.numberOfPics);
        }
        if (folders.isEmpty()) {
            this.empty.setVisibility(View.VISIBLE);
        } else {
            // The adapter is set only when there is at least one folder; otherwise only the empty
            // view is made visible.
            FolderAdapter folderAdapter = new FolderAdapter();
            folderAdapter.folderpath = folders;
            folderAdapter.context = this;
            folderAdapter.activity = this;
            folderRecycler.setAdapter(folderAdapter);

        }
        this.Back.setOnClickListener(new BackClickListener(this, 0));
    }



}
