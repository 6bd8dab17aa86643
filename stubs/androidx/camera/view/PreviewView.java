// Stand-in for CameraX (camera-view): only the members the app calls, with the real names.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

/** A plain view: the surface provider accepts requests and shows a grey frame. */
public final class PreviewView extends FrameLayout {
    /**
     * Never provides a surface to the request and only turns the view dark grey, whereas CameraX's
     * PreviewView supplies a surface that shows camera frames.
     */
    private final Preview.SurfaceProvider mSurfaceProvider = request -> post(() -> setBackgroundColor(Color.DKGRAY));

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return mSurfaceProvider;
    }

    public MeteringPointFactory getMeteringPointFactory() {
        return new MeteringPointFactory() {
            @Override
            protected PointF convertPoint(float x, float y) {
                float width = Math.max(1, getWidth());
                float height = Math.max(1, getHeight());
                return new PointF(x / width, y / height);
            }
        };
    }
}
