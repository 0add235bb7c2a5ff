/*
 * Turns an image file into a rotated, downsampled JPEG in the app's cache, trimmed toward a target
 * size in KB. compressToCache reads the EXIF orientation, decodes at a sample size picked from the
 * requested width and height, and rotates the result if needed. It then picks a cache folder
 * (external cache when usable, otherwise internal) and writes a .jpg with a time-based name there.
 * JPEG quality is stepped down in a byte buffer until the data fits or quality reaches its floor,
 * and the bitmap is recycled once writing ends.
 */
package com.quarelin.shoppingguide.page.tkt.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    /**
     * @param context   上下文
     * @param fileUri   源图片路径
     * @param width     指定压缩的宽度, px
     * @param height    指定压缩的高度, px
     * @param size    要保存的最大图片大小, 单位KB
     * @return file
     */
    public static File compressToCache(Context context, String fileUri, int width, int height, int size) {
        // Orientation comes from the file's EXIF data, which BitmapFactory ignores when decoding,
        // so it is applied by hand below.
        int rotation = getExifRotation(fileUri);//先拿到文件的旋转角度
        Bitmap bitmap = decodeSampledBitmap(fileUri, width, height);//对bitmap 进行缩放,防止OOM

        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // For 90 or 270 degrees the new bitmap's width and height are swapped; the filter flag
            // smooths the rotated pixels.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        String imgDirectory = getImageDirectory(context);
        // nanoTime gives each call a time-based file name inside the img folder.
        String compressImg = imgDirectory + System.nanoTime() + ".jpg";
        return saveBitmapToFile(compressImg, bitmap, size);
    }

    private static String getImageDirectory(Context context) {
        return getStorageRoot(context) + File.separator + "img" + File.separator;
    }

    private static String getStorageRoot(Context context) {
        File file = getExternalCacheDirectory(context);
        String state = Environment.getExternalStorageState();
        // External cache is chosen when storage is mounted or reported as not removable. If
        // neither holds, or no external cache dir comes back, the internal cache dir is used.
        boolean available = Environment.MEDIA_MOUNTED.equals(state) || !isExternalStorageRemovable();
        if (available && file != null) {
            return file.getPath();
        }
        return context.getCacheDir().getPath();
    }

    @SuppressLint("NewApi")
    public static boolean isExternalStorageRemovable() {
        // Below API 9 the platform call is missing, so storage counts as removable and
        // getStorageRoot depends on the mounted state alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return Environment.isExternalStorageRemovable();
        }
        return true;
    }

    @SuppressLint("NewApi")
    private static File getExternalCacheDirectory(Context context) {
        File file;
        if (hasExternalCacheDirApi()) {
            file = context.getExternalCacheDir();
        } else {
            // Below API 8 the external cache path is built by hand in the same layout the platform
            // uses.
            String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
            file = new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
        }
        return file;
    }

    private static boolean hasExternalCacheDirApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    /**
     * @param path   保存路径
     * @param bitmap 要保存的Bitmap
     * @param size   要保存的最大图片大小, 单位KB, 小于等于0时按400处理
     */
    private static File saveBitmapToFile(String path, Bitmap bitmap, long size) {
        // The parent folder is everything up to the last slash. If it can't be created, null is
        // returned and nothing is written.
        File targetFile = new File(path.substring(0, path.lastIndexOf("/")));
        if (!targetFile.exists()) {
            // 按照指定的路径创建文件夹
            if (!targetFile.mkdirs()) {
                return null;
            }
        }

        // Example: a size of 0 or below becomes a 400 KB target.
        size = (size <= 0) ? 400 : size;
        ByteArrayOutputStream baos;

        int options = 100;
        baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // KB here is an integer division, so the quality-50 shortcut applies from 1025 KB upward.
        if ((baos.toByteArray().length / 1024) > 1024) {//判断如果图片大于1M,先按50压缩
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);//这里压缩50，把压缩后的数据存放到baos中
            options = 50;
        }

        // The loop allows 10% over the target and never goes below quality 20. Example: size 200
        // allows up to 220 KB; starting from 50 it tries 40, 30 and 20, then stops even if the
        // data is still larger.
        while ((baos.toByteArray().length / 1024) > size * 1.1 && options > 20) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        try (FileOutputStream fos = new FileOutputStream(path)) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The recycle runs in finally on both success and write failure, so the bitmap must
            // not be used after this call.
            bitmap.recycle();
        }

        return new File(path);
    }

    /**
     * Maps EXIF orientation to clockwise degrees. Mirrored orientations, a missing tag and read
     * failures all give 0.
     */
    public static int getExifRotation(String fileName) {
        int rotate = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(fileName);
            int result = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (result) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * The first decode with inJustDecodeBounds fills only outWidth and outHeight without
     * allocating pixels. The second decode uses the chosen sample size.
     */
    private static Bitmap decodeSampledBitmap(String pathName, int width, int height) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    // 计算图片采样率
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // The smaller ratio keeps both sides at roughly the requested size or more. Example:
            // 4000 wide by 3000 high for 1000x1000 gives heightRatio 3 and widthRatio 4, so 3 is
            // used; the decoder rounds this down to a power of two, giving 2.
            inSampleSize = (heightRatio < widthRatio ? heightRatio : widthRatio);
        }
        return inSampleSize;
    }
}
