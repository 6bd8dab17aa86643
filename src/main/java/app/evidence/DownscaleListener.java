/*
 * Sets up an ImageDecoder once the header is known: it picks the decoder's allocator and, when the
 * longer side is over maxDimension, shrinks the target size while keeping the aspect ratio.
 */
package app.evidence;

import android.graphics.ImageDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class DownscaleListener implements ImageDecoder.OnHeaderDecodedListener {

    public final int maxDimension;

    public DownscaleListener(int maxDimension) {
        this.maxDimension = maxDimension;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(source, "<unused var>");
        // 1 = ImageDecoder.ALLOCATOR_SOFTWARE
        decoder.setAllocator(1);
        int limit = this.maxDimension;
        // A maxDimension of zero or less turns scaling off. Example: limit 1000 on a 4000×3000
        // image gives scale 0.25 and a 1000×750 target. Math.max(1, …) keeps a 5000×2 image's
        // short side at 1 rather than 0.
        if (limit > 0 && Math.max(info.getSize().getWidth(), info.getSize().getHeight()) > limit) {
            double scale = ((double) limit) / Math.max(info.getSize().getWidth(), info.getSize().getHeight());
            decoder.setTargetSize(Math.max(1, (int) (((double) info.getSize().getWidth()) * scale)), Math.max(1, (int) (((double) info.getSize().getHeight()) * scale)));
        }
    }
}
