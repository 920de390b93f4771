package com.landemex.airtravel.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照、从相册选图并裁剪头像
 * <p>
 * The flow is: openCamera or openAlbum, then (from the caller's onActivityResult)
 * startPhotoZoom for the camera or handleImage for the album, which start the system crop
 * screen, then getBitmap once the crop returns. getBitmap also leaves the cropped picture in
 * cacheFile, the file the caller uploads.
 * <p>
 * The camera and the crop screen write into entries this class adds to the media store, because
 * since Android 7 a file:// address may not be handed to another app and the manifest declares no
 * FileProvider. The entries are removed once the cropped picture has been copied out.
 */
public class TakeAndSelectPhotoUtil {

    private static final String TAG = "TakeAndSelectPhotoUtil";
    private static final String CROP_ACTION = "com.android.camera.action.CROP";
    private static final String CACHE_FILE_NAME = "head_icon_crop.jpg";

    /**
     * The cropped picture as a JPEG file, in the app's cache. It is named when a crop starts and
     * filled by getBitmap; null before the first crop.
     */
    public static File cacheFile;

    /**
     * Where the camera writes its photo, kept from openCamera for startPhotoZoom.
     */
    private static Uri photoUri;
    /**
     * Where the crop screen writes its result; null once getBitmap has copied it to cacheFile.
     */
    private static Uri cropUri;

    /**
     * Starts the camera for a photo; the result comes back to context (an Activity) with
     * requestCode. The camera's result intent carries nothing the next step needs.
     */
    public static void openCamera(Context context, int requestCode) {
        Activity activity = asActivity(context);
        if (activity == null) {
            return;
        }
        deleteEntry(context, photoUri);
        photoUri = newImageEntry(context, "head_icon_photo");
        if (photoUri == null) {
            Toast.makeText(context, "无法保存照片", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        grantOutput(intent, photoUri);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            deleteEntry(context, photoUri);
            photoUri = null;
            Toast.makeText(context, "未找到可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the picture picker; the result comes back with requestCode and the picked
     * picture's address as its data.
     */
    public static void openAlbum(Context context, int requestCode) {
        Activity activity = asActivity(context);
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType("image/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                activity.startActivityForResult(content, requestCode);
            } catch (ActivityNotFoundException e1) {
                Toast.makeText(context, "未找到可用的相册", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Crops the photo openCamera took to a size x size square; the result comes back with
     * requestCode. Does nothing when no photo was taken.
     */
    public static void startPhotoZoom(Context context, int size, int requestCode) {
        if (photoUri == null) {
            return;
        }
        startCrop(context, photoUri, size, requestCode);
    }

    /**
     * Crops the picture picked in the album (the data of the album's result) to a size x size
     * square; the result comes back with requestCode. Does nothing when data holds no picture.
     */
    public static void handleImage(Context context, Intent data, int size, int requestCode) {
        if (data == null || data.getData() == null) {
            return;
        }
        startCrop(context, data.getData(), size, requestCode);
    }

    /**
     * The cropped picture, or null when there is none. The first call after a crop copies the
     * crop screen's output into cacheFile; later calls decode cacheFile again, so calling it
     * twice in a row gives the same picture.
     */
    public static Bitmap getBitmap(Context context) {
        if (cropUri != null) {
            boolean copied = copy(context, cropUri, cacheFile);
            deleteEntry(context, cropUri);
            cropUri = null;
            deleteEntry(context, photoUri);
            photoUri = null;
            if (!copied) {
                return null;
            }
        }
        if (cacheFile == null || !cacheFile.exists() || cacheFile.length() == 0) {
            return null;
        }
        return BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
    }

    private static void startCrop(Context context, Uri source, int size, int requestCode) {
        Activity activity = asActivity(context);
        if (activity == null) {
            return;
        }
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        cacheFile = new File(dir, CACHE_FILE_NAME);
        if (cacheFile.exists() && !cacheFile.delete()) {
            LogUtils.w(TAG, "cannot delete " + cacheFile);
        }
        deleteEntry(context, cropUri);
        cropUri = newImageEntry(context, "head_icon_crop");
        if (cropUri == null) {
            Toast.makeText(context, "无法保存裁剪后的图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(CROP_ACTION);
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        grantOutput(intent, cropUri);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            deleteEntry(context, cropUri);
            cropUri = null;
            Toast.makeText(context, "未找到可以裁剪图片的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets the app that handles intent read the data and write output. The output goes in the
     * clip data too, because the grant flags only reach the addresses in data and clip data.
     */
    private static void grantOutput(Intent intent, Uri output) {
        intent.setClipData(ClipData.newRawUri("output", output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * A new, empty JPEG entry in the media store for another app to write into, or null when
     * the store refuses it (for example without the storage permission before Android 10).
     */
    private static Uri newImageEntry(Context context, String name) {
        ContentValues values = new ContentValues();
        String displayName = name + "_" + System.currentTimeMillis() + ".jpg";
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.TITLE, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            LogUtils.e(TAG, "cannot add an image entry: " + e);
            return null;
        }
    }

    private static void deleteEntry(Context context, Uri uri) {
        if (uri == null || !ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return;
        }
        try {
            context.getContentResolver().delete(uri, null, null);
        } catch (RuntimeException e) {
            LogUtils.w(TAG, "cannot delete " + uri + ": " + e);
        }
    }

    private static boolean copy(Context context, Uri from, File to) {
        if (to == null) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(from);
            if (in == null) {
                return false;
            }
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return to.length() > 0;
        } catch (IOException e) {
            LogUtils.e(TAG, "cannot copy the cropped picture: " + e);
            return false;
        } catch (SecurityException e) {
            LogUtils.e(TAG, "cannot read the cropped picture: " + e);
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogUtils.w(TAG, e.toString());
            }
        }
    }

    private static Activity asActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        LogUtils.e(TAG, "needs an Activity to receive the result, got " + context);
        return null;
    }
}
