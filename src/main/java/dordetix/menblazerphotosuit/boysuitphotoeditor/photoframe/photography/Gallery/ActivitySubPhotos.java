/*
 * Shows the images of one folder in a grid, newest row first, with a loader around the query. The
 * folder path comes from the "folderPath" intent extra. Media store rows whose file path contains
 * that text are turned into unselected ImageItems. The list is reversed and then handed to an
 * ImageAdapter.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Gallery;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

import unnamed.BackClickListener;
import unnamed.ImageAdapter;
import unnamed.ImageItem;
import unnamed.StringUtils;

public class ActivitySubPhotos extends AppCompatActivity {
    public ImageView Back;
    public ArrayList images;
    public static ActivitySubPhotos instance;
    public String folderPath;
    public ProgressBar loader;

    public RecyclerView recycler;


    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));

        setContentView(R.layout.activity_image_display);
        TextView foldername = findViewById(R.id.foldername);
        folderPath = getIntent().getStringExtra("folderPath");
        images = new ArrayList();
        recycler = this.findViewById(R.id.recycler);
        this.Back = findViewById(R.id.Back);
        loader = findViewById(R.id.loader);
        instance = this;

        // images was set to a new empty list a few lines above, so this branch runs on every
        // create.
        if (this.images.isEmpty()) {
            this.loader.setVisibility(View.VISIBLE);
            ArrayList found = new ArrayList();
            // The pattern puts % on both sides, so any path containing folderPath matches. A key
            // such as "/sdcard/Pics/" also matches files in "/sdcard/Pics/old/".
            Cursor query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_display_name", "_size"}, "_data like ? ", new String[]{StringUtils.concat("%",  folderPath, "%")}, null);
            try {
                // An empty or null cursor throws inside this block. The catch then leaves
                // found unreversed, holding whatever items were added before the throw, and
                // the finally closes the cursor.
                query.moveToFirst();
                do {
                    ImageItem imageItem = new ImageItem();
                    imageItem.selected = Boolean.FALSE;
                    query.getString(query.getColumnIndexOrThrow("_display_name"));
                    imageItem.path = query.getString(query.getColumnIndexOrThrow("_data"));
                    query.getString(query.getColumnIndexOrThrow("_size"));
                    found.add(imageItem);
                } while (query.moveToNext());
                ArrayList reversed = new ArrayList();
                // The loop walks from the last index down to 0, so rows A, B, C become C, B, A.
                for (int size = found.size() - 1; size > -1; size--) {
                    reversed.add(found.get(size));
                }
                found = reversed;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (query != null) {
                    query.close();
                }
            }
            // The same list goes to both the field and the adapter, so both see the same items.
            this.images = found;
            recycler.setAdapter(new ImageAdapter(found, this,this));
            // The loader is shown and hidden within one synchronous call, with the query running
            // in between.
            this.loader.setVisibility(View.GONE);
        }
        this.Back.setOnClickListener(new BackClickListener(this, 1));
    }


}
