package backend;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * Stand-in for the native GIF decoder of android-gif-drawable (its libpl_droidsonroids_gif, which a phone has and
 * this JVM does not): a Robolectric shadow of {@code pl.droidsonroids.gif.GifInfoHandle} (registered with its package
 * instrumented in src/test/resources/robolectric.properties). It decodes a GIF opened from a file descriptor (the path
 * of {@code GifDrawable(AssetManager, name)}) with javax.imageio and draws its first frame; the animation does not run
 * ({@code renderFrame} answers -1, as for a one-frame GIF). The native library is not loaded; the other native members
 * answer their defaults.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    private static final Map<Long, BufferedImage> FRAMES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(1);

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long openFileDescriptor(FileDescriptor fd, long offset, boolean closeOriginalDescriptor) throws IOException {
        FileInputStream in = new FileInputStream(fd);
        in.getChannel().position(offset);
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("not a GIF");
        long ptr = NEXT.getAndIncrement();
        FRAMES.put(ptr, image);
        return ptr;
    }

    @Implementation
    protected static long renderFrame(long ptr, Bitmap bitmap) {
        BufferedImage image = FRAMES.get(ptr);
        if (image != null) {
            int w = Math.min(image.getWidth(), bitmap.getWidth()), h = Math.min(image.getHeight(), bitmap.getHeight());
            bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
        }
        return -1;
    }

    @Implementation
    protected static int getWidth(long ptr) {
        BufferedImage image = FRAMES.get(ptr);
        return image == null ? 0 : image.getWidth();
    }

    @Implementation
    protected static int getHeight(long ptr) {
        BufferedImage image = FRAMES.get(ptr);
        return image == null ? 0 : image.getHeight();
    }

    @Implementation
    protected static boolean isOpaque(long ptr) {
        BufferedImage image = FRAMES.get(ptr);
        return image != null && !image.getColorModel().hasAlpha();
    }

    @Implementation
    protected static void free(long ptr) {
        FRAMES.remove(ptr);
    }
}
