package de.ralvavia.lookji.ast;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Parcelable;

import java.io.IOException;
import java.util.HashMap;

/**
 * This interface represents an image list obtained form the MediaStore There's
 * 2 kind of lists: 1 for displaying the images 1 for selecting images for
 * viewing and deleted images are not filtered out
 */
public interface IImageList extends Parcelable {

    /**
     * Opens the image list
     */
    void open(ContentResolver cr);

    /**
     * Closes the image list
     */
    void close();

    /**
     * Deactivates the cursor query in order to try to reset autoclose of
     * cursors on some phones
     */
    void deactivate();

    /**
     * Returns the number of image in the list
     */
    int getCount();

    /**
     * Returns true if the list is empty
     */
    boolean isEmpty();

    /**
     * Returns the IImage object at the given index
     */
    IImage getImageAt(int index);

    boolean removeImage(IImage image);

    /**
     * Uses the same positions as getImageAt, from 0 to getCount() - 1.
     */
    boolean removeImageAt(int index);

    IImage getImageForUri(Uri uri);

    /**
     * Helper function for testing code. Checks if the thumbnail mapped to the specified
     * index retrieves a non-null. If you check all images in a list using this function
     * and then create a new list, the number of deleted items should be zero.
     * @param i Thumbnail index.
     */
    void checkThumbnail(int i) throws IOException;

    /**
     * Get index of the image specified. This will reference a currently opened cursor.
     * This is an optional method; you are free to return -1 in every case. However, if
     * you do not return the correct index, you will have problems with e.g. pressing delete
     * in the viewer.
     * @param i the image
     * @return -1 if this method is not supported or the index does not exist.
     */
    int getImageIndex(IImage i);

    /**
     * Interface methods are public whether or not the modifier is written.
     */
    public HashMap<String, String> getBucketIds();
}
