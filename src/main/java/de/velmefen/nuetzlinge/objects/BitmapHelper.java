/*
 * Builds an asset path from a folder, a base name and ".png", and decodes it through the one
 * private method decodeAsset. The three public loaders differ only in the folder. A missing asset
 * is logged and gives null rather than an exception, so every caller must accept a null bitmap.
 */
package de.velmefen.nuetzlinge.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the pictures and silhouettes that the database names from the assets. A name without a
 * file gives null, which an ImageView shows as empty.
 */
public final class BitmapHelper {

    private static final String TAG = "BitmapHelper";

    private BitmapHelper() {
    }

    public static Bitmap getBitmapFromAsset(Context context, String imageName) {
        return decodeAsset(context, "images/" + imageName + ".png");
    }

    public static Bitmap getBigBitmapFromAsset(Context context, String imageName) {
        return decodeAsset(context, "images/big/" + imageName + ".png");
    }

    public static Bitmap getSilhouetteFromAsset(Context context, String silhouetteName) {
        return decodeAsset(context, "silhouettes/" + silhouetteName + ".png");
    }

    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // A rotation matrix with filtering on yields a new bitmap sized to the rotated bounds,
        // e.g. a 100 by 50 source turned 90 degrees gives 50 by 100.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private static Bitmap decodeAsset(Context context, String path) {
        // Try-with-resources closes the stream whether decoding succeeds or not; data that
        // BitmapFactory cannot decode also gives null, without reaching the catch.
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.w(TAG, "No picture " + path);
            return null;
        }
    }
}
