/*
 * Gives a Movie only its width, height and duration, taken from the GIF's logical screen and from
 * the sum of its frame delays (hundredths of a second, times 10); unlike Android's Movie, it
 * shadows no drawing of frames.
 */
package com.melsatra.livetheme;

import android.graphics.Movie;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

/**
 * Stand-in for the device's GIF decoder behind android.graphics.Movie, which Robolectric lacks:
 * reads the GIF with javax.imageio for its size and its duration, the sum of the frame delays.
 */
@Implements(Movie.class)
public class ShadowMovie {

    private int width;
    private int height;
    private int duration;

    @Implementation
    protected static Movie nativeDecodeStream(InputStream stream) {
        try {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(ImageIO.createImageInputStream(stream));
            Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
            ShadowMovie shadow = Shadow.extract(movie);
            IIOMetadataNode screen = first(reader.getStreamMetadata().getAsTree("javax_imageio_gif_stream_1.0"), "LogicalScreenDescriptor");
            shadow.width = Integer.parseInt(screen.getAttribute("logicalScreenWidth"));
            shadow.height = Integer.parseInt(screen.getAttribute("logicalScreenHeight"));
            for (int i = 0; i < reader.getNumImages(true); i++) {
                IIOMetadataNode control = first(reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0"), "GraphicControlExtension");
                if (control != null)
                    shadow.duration += 10 * Integer.parseInt(control.getAttribute("delayTime"));
            }
            return movie;
        } catch (IOException e) {
            return null;
        }
    }

    private static IIOMetadataNode first(Object tree, String name) {
        return (IIOMetadataNode) ((IIOMetadataNode) tree).getElementsByTagName(name).item(0);
    }

    @Implementation
    protected int width() {
        return width;
    }

    @Implementation
    protected int height() {
        return height;
    }

    @Implementation
    protected int duration() {
        return duration;
    }
}
