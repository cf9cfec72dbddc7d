/*
 * Exercises the saved-photos grid Saved_PhotoSuit and its pager viewer Saved_pic_View. Both read
 * from a content provider registered under the "media" authority that answers from a static list
 * of file paths. setUp creates empty files 1.jpg to 3.jpg in a temporary folder named after
 * app_name2 and lists each one. Tests then open the grid, tap into the viewer, and check share,
 * delete, home and back. StartupTest.defaults resets the config fields before and after each test
 * because the back button's ad step reads them.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SavedPhotosTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** MediaStore stand-in: rows are file paths, "? " args match a path or its folder's name; _id is the file's number. */
    public static class Media extends ContentProvider {
        /**
         * Static, so SuitEditorTest can add paths to it too; setUp here clears it.
         */
        static ArrayList<String> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : rows) {
                File f = new File(path);
                // args must hold at least one element. A row matches when args[0] is its full path
                // or its folder's name.
                if (!args[0].equals(path) && !args[0].equals(f.getParentFile().getName())) continue;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    // _id becomes the file name without ".jpg", so 2.jpg gives "2". _data becomes
                    // the full path, and any other column gets the folder name.
                    row[i] = projection[i].equals("_id") ? f.getName().replace(".jpg", "") : projection[i].equals("_data") ? path : f.getParentFile().getName();
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        // A picture's content://media/.../<_id> opens the row's file.
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            for (String path : rows) {
                // The URI's last segment plus ".jpg" is matched against file names, so .../media/2
                // opens 2.jpg from the first listed folder holding it.
                if (new File(path).getName().equals(uri.getLastPathSegment() + ".jpg")) {
                    return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
            throw new FileNotFoundException(uri.toString());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Removes the row whose path equals args[0] and ignores the URI and selection; the
            // result is 1 row or 0.
            return rows.remove(args[0]) ? 1 : 0;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Created in order, so index 2 is 3.jpg.
     */
    private final ArrayList<File> files = new ArrayList<>();

    @After
    public void tearDown() {
        StartupTest.defaults();
    }

    @Before
    public void setUp() throws Exception {
        StartupTest.defaults();
        Robolectric.setupContentProvider(Media.class, "media");
        File album = tmp.newFolder(RuntimeEnvironment.getApplication().getString(R.string.app_name2));
        Media.rows.clear();
        for (int n = 1; n <= 3; n++) {
            File f = new File(album, n + ".jpg");
            // The files are empty because these tests check listing, sharing and deletion, not
            // decoding.
            f.createNewFile();
            files.add(f);
            Media.rows.add(f.getPath());
        }
    }

    @Test
    public void gridListsNewestFirstAndViewerSharesDeletesAndGoesHome() {
        Saved_PhotoSuit grid = Robolectric.buildActivity(Saved_PhotoSuit.class).setup().get();
        // 3.jpg heads the list.
        assertEquals(files.get(2).getPath(), Saved_PhotoSuit.savedPhotos.get(0).path);
        assertEquals(View.GONE, grid.emptyLayout.getVisibility());
        // Position 1 is 2.jpg; tapping it stores selectedIndex 1 and queues the viewer.
        Saved_PhotoSuit.savedRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, Saved_PhotoSuit.selectedIndex);
        assertEquals(Saved_pic_View.class.getName(), StartupTest.next(grid));

        // The viewer is built by hand and opens on the static selectedIndex.
        Saved_pic_View viewer = Robolectric.buildActivity(Saved_pic_View.class).setup().get();
        assertEquals(1, Saved_pic_View.viewPager.getCurrentItem());
        viewer.findViewById(R.id.share).performClick();
        // The started intent is a chooser; the share intent itself sits in its EXTRA_INTENT.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        // The stream is the images content URI plus _id "2", which is the file at position 1.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2"), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Deleting removes both the file and its row, and the pager and grid each drop to 2 items.
        // The viewer stays open while items remain.
        viewer.findViewById(R.id.delete).performClick();
        assertFalse(files.get(1).exists());
        assertFalse(Media.rows.contains(files.get(1).getPath()));
        assertEquals(2, viewer.adapter.getCount());
        assertEquals(2, Saved_PhotoSuit.savedAdapter.getItemCount());
        assertFalse(viewer.isFinishing());

        viewer.findViewById(R.id.saved_home).performClick();
        Intent home = shadowOf(viewer).getNextStartedActivity();
        // The flags must be exactly these two, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        viewer.findViewById(R.id.Back_btn).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void lastDeleteClosesViewerAndEmptyAlbumShowsEmptyView() {
        // Keeps only 1.jpg, so a single delete empties the album.
        Media.rows.subList(1, 3).clear();
        Saved_PhotoSuit grid = Robolectric.buildActivity(Saved_PhotoSuit.class).setup().get();
        Saved_pic_View viewer = Robolectric.buildActivity(Saved_pic_View.class).setup().get();
        // Deleting the last photo finishes the viewer and switches the still-open grid to its
        // empty view. A new grid, which queries again, shows the empty view too.
        viewer.findViewById(R.id.delete).performClick();
        assertTrue(viewer.isFinishing());
        assertEquals(View.VISIBLE, grid.emptyLayout.getVisibility());
        grid = Robolectric.buildActivity(Saved_PhotoSuit.class).setup().get();
        assertEquals(View.VISIBLE, grid.emptyLayout.getVisibility());
    }

    @Test
    public void backFinishesAfterTheAdStepWhenDue() throws Exception {
        Saved_PhotoSuit grid = Robolectric.buildActivity(Saved_PhotoSuit.class).setup().get();
        // Under the defaults adCounter starts at 1. The first back press does not finish at once
        // but raises adCounter to 2, and the finish comes later from posted work.
        grid.backButton.performClick();
        assertFalse(grid.isFinishing());
        assertEquals(2, YourApplication.adCounter);
        // Idles the looper for up to 500 rounds, about 5 s of real time, until that delayed finish
        // happens.
        for (int i = 0; i < 500 && !grid.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(grid.isFinishing());
        // With adCounter now 2, a new grid finishes as soon as back is pressed.
        grid = Robolectric.buildActivity(Saved_PhotoSuit.class).setup().get();
        grid.backButton.performClick();
        assertTrue(grid.isFinishing());
    }
}
