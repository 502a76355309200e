/*
 * Loads, orients and shrinks images for upload. decodeSampledBitmap reads the bounds first and
 * decodes at a reduced sample size. compressImage then rotates by the EXIF orientation and lowers
 * JPEG quality until the bytes fit about 100 KB. It writes the result into the image cache
 * directory under the same file name. Failures are logged. Decoding returns null, and
 * compressImage returns the original path.
 */
package com.hzy.meigayu.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapHelper {

    /**
     * Any failure, such as a missing file or a decode error, is logged and returns null. Callers
     * must handle a null bitmap.
     */
    public final static Bitmap decodeSampledBitmap(String imagePath,
                                            int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        FileInputStream inputStream = null;
        try {
            inputStream =  new FileInputStream(imagePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This pass reads only outWidth and outHeight from the path. The stream opened above
            // is still at its start for the real decode.
            BitmapFactory.decodeFile(imagePath, options);
            // inJustDecodeBounds must be cleared before the second decode, or it would again
            // return no pixels.
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
             // A corrupt or non-image file makes decodeStream return null without throwing, so
             // null can come back from the success path too.
             bitmap = BitmapFactory.decodeStream(inputStream,null,options);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("BitmapHelper", "BitmapHelper:FileNotFoundException");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Picks the smaller of the two rounded ratios, so neither side of the result is pushed below
     * its requested size by much. For example, a 3000x4000 image with req 480x800 gives a width
     * ratio of round(6.25)=6 and a height ratio of round(5.0)=5, so the sample size is 5.
     */
    public final static int calculateInSampleSize(BitmapFactory.Options options,
                                                  int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // A zero requested size would divide by zero below, so it means no downsampling.
        if (reqWidth == 0 || reqHeight == 0) {
            return inSampleSize;
        }
        // If both sides already fit, the result is 1 and the full-size image is decoded.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * The full source rectangle is drawn through the rotation matrix into a new bitmap. Filtering
     * is on for smoother rotated edges. A null input passes through as null.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        if (bitmap == null)
            return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.postRotate(rotate);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }

    /**
     * 质量压缩图片
     * @param file_path 图片路径
     * @param width 图片宽度
     * @param height 图片高度
     * @param deleteOriginal 是否删除原图
     * @return 压缩后的图片路径，压缩失败时为原图路径
     */
    public final static String compressImage(String file_path, int width, int height, boolean deleteOriginal) {
        // Decoded with the caller's width and height as a minimum target, so a large photo is
        // scaled down before the quality loop runs.
        Bitmap bitmap = decodeSampledBitmap(file_path, width, height);
        File file = new File( file_path);
        // getImageCacheDir ends in a slash, so the name is appended directly. A source already in
        // the cache directory therefore maps onto itself.
        String fileName = getImageCacheDir() + file.getName();
        Log.e("BitmapHelper", "BitmapHelper:" + file.getName());
        // EXIF data is read from the source file because the decoded bitmap carries no
        // orientation.
        int rotate = readExifRotation(file_path);
        try {
            if (rotate != 0)
                bitmap = rotateBitmap(bitmap, rotate);
            File file2 = new File(fileName);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            int j = 100;
            // Quality steps down by 10 from 100 while the output is over 100 KB. The loop stops at
            // quality 0 at most, even if still larger. For example, a 400 KB output at 100 is
            // retried at 90, 80 and so on until one fits.
            while (byteArrayOutputStream.toByteArray().length / 1024 > 100 && j > 0)  {
                byteArrayOutputStream.reset();
                j -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, j, byteArrayOutputStream);
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
            // This guard keeps the just-written output when source and target are the same path,
            // which happens when the source already lives in the cache directory.
            if (deleteOriginal && !file.getAbsolutePath().equals(file2.getAbsolutePath()))
                file.delete();
        } catch (Exception e) {
            Log.e("BitmapHelper-->compress", e.toString());
            // Nothing complete was written, so the source image is returned in place of a missing
            // or older target file.
            return file_path;
        }
        return fileName;
    }

    /**
     * Maps only the three pure-rotation EXIF orientations to degrees. Normal, flipped, undefined
     * or unreadable data give 0.
     */
    public final static int readExifRotation(String filePath) {
        int rotate = 0;
        try {
            int ori = new ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Creates the directory on first use so the FileOutputStream in compressImage can open its
     * target.
     */
    private static String getImageCacheDir(){
        String imageDir = DirManeger.getImageDir();
        File file = new File(imageDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return imageDir;
    }

}
