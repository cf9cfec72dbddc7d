/*
 * Handles the saved-picture pager's buttons by code. It reads the shared static list
 * Saved_PhotoSuit.savedPhotos and the pager's current page, so both must already exist. Share
 * looks up the file's MediaStore id by its path and sends a content URI. Delete removes the file,
 * its MediaStore row and its list entry, then refreshes both adapters that show that list.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Saved_PhotoSuit;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Saved_pic_View;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;

/**
 * Saved_pic_View's buttons: 0 back, 1 share, 2 delete, 3 home. Share and delete act on the
 * current page's picture.
 */
public class ViewerClickListener implements View.OnClickListener {
    public final Saved_pic_View viewer;
    public final int code;

    public ViewerClickListener(Saved_pic_View viewer, int code) {
        this.viewer = viewer;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        ArrayList<SavedPhotoItem> photos = Saved_PhotoSuit.savedPhotos;
        int current = Saved_pic_View.viewPager.getCurrentItem();
        ContentResolver resolver = viewer.getContentResolver();
        Uri media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        switch (code) {
            case 0:
                viewer.finish();
                break;
            case 1: {
                // The picture's file path is matched against the DATA column to find its
                // MediaStore row.
                String[] args = {photos.get(current).path};
                Cursor c = resolver.query(media, new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + " = ?", args, null);
                c.moveToFirst();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                // A content URI built from the row id, together with granted read permission, lets
                // the receiving app open the picture without file access.
                share.putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(media, c.getLong(0)));
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The id is read before the cursor is closed.
                c.close();
                viewer.startActivity(Intent.createChooser(share, "Share photo"));
                break;
            }
            case 2: {
                String path = photos.get(current).path;
                // The file is removed first and then its MediaStore row, so the media index stops
                // listing it.
                new File(path).delete();
                resolver.delete(media, MediaStore.MediaColumns.DATA + " = ?", new String[]{path});
                // Removal by index uses the same current page that the path was read from.
                photos.remove(current);
                // The pager here and the grid on Saved_PhotoSuit both show this one list, so both
                // are told it changed.
                viewer.adapter.notifyDataSetChanged();
                Saved_PhotoSuit.savedAdapter.notifyDataSetChanged();
                // With nothing left to show, the grid screen reveals its empty layout and the
                // pager closes.
                if (photos.isEmpty()) {
                    Saved_PhotoSuit.instance.emptyLayout.setVisibility(View.VISIBLE);
                    viewer.finish();
                }
                break;
            }
            case 3: {
                Intent home = new Intent(viewer, Start_Main.class);
                // Clearing the task drops every screen below home, so pressing back from home does
                // not return to the viewer.
                home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                viewer.startActivity(home);
                break;
            }
        }
    }
}
