/*
 * Tests the suit catalogue and the photo gallery against a fake MediaStore. Images, registered
 * under the media authority, answers queries from a static array of paths, so each test controls
 * which pictures exist. The gallery screens group the pictures by folder and pass the chosen path
 * on through YourApplication.selectedName, picking the crop screen according to
 * Start_Main.pendingRequest.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Crop_first;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Gallery.ActivityPhoto;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Gallery.ActivitySubPhotos;
import unnamed.FolderAdapter;
import unnamed.FolderInfo;
import unnamed.ImageItem;
import unnamed.SharedData;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /** Serves the paths in rows to MediaStore queries; "_data like ?" keeps the paths that contain it. */
    public static class Images extends ContentProvider {
        /**
         * Static so tests can swap the contents before a screen queries; setUp resets it.
         */
        static String[] rows = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns follow the caller's projection, so every query gets exactly the columns it
            // asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : rows) {
                // Only the first argument is used, with % wildcards stripped and matched as a
                // substring. For example, "%DCIM%" keeps a.jpg and c.jpg.
                if (args != null && !path.contains(args[0].replace("%", ""))) continue;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    String c = projection[i];
                    File f = new File(path);
                    // _data gives the full path, _display_name the file name and
                    // bucket_display_name the parent folder's name; every other column reads "1".
                    row[i] = c.equals("_data") ? path : c.equals("_display_name") ? f.getName()
                            : c.equals("bucket_display_name") ? f.getParentFile().getName() : "1";
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // Registers Images under the "media" authority, the one MediaStore URIs use, so the app's
        // queries reach it.
        Robolectric.setupContentProvider(Images.class, "media");
        Images.rows = new String[]{"/sdcard/DCIM/a.jpg", "/sdcard/Pics/b.jpg", "/sdcard/DCIM/c.jpg"};
        // pendingRequest 0 is the normal route, and framePickOpensFrameCrop sets 2 instead.
        Start_Main.pendingRequest = 0;
    }

    /**
     * Sends a down and then an up 50 ms later at the child's centre, in the list's coordinates, so
     * the list's own touch handling sees a tap.
     */
    private static void tap(View list, View child) {
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void allSuitShowsAssetCategoriesAndPickThenDoneOpensGallery() {
        // Runs AsyncTask work inline so the catalogue is loaded by the time the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        All_Suit activity = Robolectric.buildActivity(All_Suit.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, All_Suit.tabLayout.getTabCount());
        assertEquals("Jacket", All_Suit.tabLayout.getTabAt(1).getText().toString());
        // The assets give 8 suit items across 3 categories.
        assertEquals(8, SharedData.suitItems.size());

        // Done before any pick stays on the screen.
        activity.findViewById(R.id.Done_suit).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Strip entry 2 is the first Jacket suit.
        tap(All_Suit.mRecyclerView, All_Suit.mRecyclerView.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(2, Start_Main.lastSelected);
        assertEquals(2, All_Suit.processedCount);
        assertEquals(1, All_Suit.pageIndex);
        activity.findViewById(R.id.Done_suit).performClick();
        assertEquals(ActivityPhoto.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryKeysFoldersByParentPathWithCountsAndOpensOne() {
        ActivityPhoto activity = Robolectric.buildActivity(ActivityPhoto.class).setup().get();
        FolderAdapter adapter = (FolderAdapter) activity.folderRecycler.getAdapter();
        // Three paths in two parent folders give two entries: DCIM holds two pictures and Pics
        // holds one.
        assertEquals(2, adapter.getItemCount());
        FolderInfo dcim = (FolderInfo) adapter.folderpath.get(0);
        // Folders are keyed by parent path with a trailing slash.
        assertEquals("/sdcard/DCIM/", dcim.path);
        assertEquals(2, dcim.numberOfPics);
        assertEquals(1, ((FolderInfo) adapter.folderpath.get(1)).numberOfPics);

        activity.folderRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySubPhotos.class.getName(), next.getComponent().getClassName());
        // The folder path reaches ActivitySubPhotos as the folderPath extra.
        assertEquals("/sdcard/DCIM/", next.getStringExtra("folderPath"));
    }

    @Test
    public void galleryWithNoImagesShowsEmptyView() {
        Images.rows = new String[]{};
        ActivityPhoto activity = Robolectric.buildActivity(ActivityPhoto.class).setup().get();
        assertEquals(View.VISIBLE, activity.empty.getVisibility());
        // With no images, the adapter is never set.
        assertNull(activity.folderRecycler.getAdapter());
    }

    @Test
    public void galleryReadsFoldersAgainOnceStorageIsGranted() {
        Images.rows = new String[]{};
        ActivityPhoto activity = Robolectric.buildActivity(ActivityPhoto.class).setup().get();
        // The screen asks for storage permission at start with request code 1.
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, ask.requestCode);
        Images.rows = new String[]{"/sdcard/DCIM/a.jpg"};
        // A grant result of 0 (PERMISSION_GRANTED) makes the screen query again; it now finds one
        // folder, and the result lands on ActivityPhoto.instance.
        activity.onRequestPermissionsResult(1, ask.requestedPermissions, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ActivityPhoto.instance.folderRecycler.getAdapter().getItemCount());
    }

    /**
     * Opens the folder screen for /sdcard/DCIM/, whose filter matches a.jpg and c.jpg.
     */
    private ActivitySubPhotos openFolder() {
        Intent intent = new Intent().putExtra("folderPath", "/sdcard/DCIM/");
        return Robolectric.buildActivity(ActivitySubPhotos.class, intent).setup().get();
    }

    @Test
    public void folderListsImagesInReverseAndPickOpensCrop() {
        ActivitySubPhotos activity = openFolder();
        assertEquals(2, activity.images.size());
        // Images are listed in reverse of query order, so c.jpg comes first.
        assertEquals("/sdcard/DCIM/c.jpg", ((ImageItem) activity.images.get(0)).path);

        activity.recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 is a.jpg; its path becomes selectedName and, with pendingRequest 0,
        // Crop_first opens.
        assertEquals("/sdcard/DCIM/a.jpg", YourApplication.selectedName);
        assertEquals(Crop_first.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void framePickOpensFrameCrop() {
        Start_Main.pendingRequest = 2;
        ActivitySubPhotos activity = openFolder();
        activity.recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // With pendingRequest 2 the same pick opens BG_Crop_first instead.
        assertEquals(BG_Crop_first.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
