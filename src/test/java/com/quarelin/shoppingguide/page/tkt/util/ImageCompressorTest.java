/*
 * Checks that ImageCompressor.compressToCache turns a PNG of over 1 MiB into a JPEG file in the
 * cache, 800 pixels wide and no larger than the size check allows.
 */
package com.quarelin.shoppingguide.page.tkt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Bitmap encoding and decoding real, so the file sizes and decoded
 * bounds mean something.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {

    @Test
    public void largeImageIsWrittenToTheCacheAsJpegWithinItsSize() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap source = Bitmap.createBitmap(1600, 1600, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same noise each run. Random green keeps the PNG large, while red
        // rises with x and blue with y; for example, x = 800 gives red 800 * 255 / 1600 = 127.
        Random random = new Random(7);
        for (int y = 0; y < 1600; y++) {
            for (int x = 0; x < 1600; x++) {
                source.setPixel(x, y, 0xff000000 | (x * 255 / 1600) << 16 | random.nextInt(256) << 8 | y * 255 / 1600);
            }
        }
        File original = new File(context.getCacheDir(), "original.png");
        try (FileOutputStream out = new FileOutputStream(original)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(original.length() > 1024 * 1024);

        File compressed = ImageCompressor.compressToCache(context, original.getPath(), 800, 800, 100);

        assertTrue(compressed.getPath().endsWith(".jpg"));
        // Integer division lets any file under 111 KiB pass.
        assertTrue(compressed.length() / 1024 <= 110);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header, giving the type and bounds without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(compressed.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(800, options.outWidth);
    }
}
