// Stand-in for the GIF view library, which no registry here serves: an ImageView that decodes the
// given bytes with the framework's own decoder and starts the picture when it is animated.
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.nio.ByteBuffer;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the picture that the bytes hold, or nothing when they cannot be decoded.
     */
    public void setBytes(byte[] bytes) {
        // Before Android 9 this stub shows only a still first frame, unlike the library, which
        // animates GIFs on any version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            return;
        }
        try {
            setImageDrawable(ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes))));
        } catch (IOException e) {
            setImageDrawable(null);
        }
    }

    public void startAnimation() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }
}
