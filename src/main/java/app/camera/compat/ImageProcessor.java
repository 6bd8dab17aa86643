package app.camera.compat;

import app.signing.ConfigOption;
import app.signing.Defaults;
import app.signing.SealSerializer;
import app.signing.SealStrategy;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ImageReader;
import android.net.Uri;
import android.util.Size;

import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;

import app.imaging.Annotation;
import app.imaging.AnnotationDefaults;
import app.imaging.RotationMath;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import app.exif.ExifEditor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import app.bytes.ByteSequence;

import app.hex.HexUtil;

import app.camera.image.ImageException;
import app.camera.image.CameraImage;
import app.camera.image.ImageHolder;
import app.camera.image.ProcessedImage;

import app.camera.capture.LaterStampSerializer;
import app.camera.capture.ProcessingInput;

import app.input.Derivative;

import app.media.ImageReaderAdapter;

import app.camera.meta.SealStrategyHolder;

import app.camera.result.ImageResult;

import app.check.Addendum;

import app.helpers.CryptoUtil;

import app.camera.corequirks.DeviceQuirks;

/**
 * The mode selects the conversion: 5 turns an ImageResult into a Bitmap, and any other value turns
 * a ProcessingInput into an ImageResult.
 */
public final class ImageProcessor implements Derivative {
    public final int processingMode;

    public ImageProcessor(int mode) {
        this.processingMode = mode;
    }

    /**
     * The outcome of the delete is ignored; only a failed rename surfaces, as an ImageException.
     */
    public static Uri overwriteFile(File source, File dest) throws ImageException {
        if (dest.exists()) {
            dest.delete();
        }
        if (source.renameTo(dest)) {
            return Uri.fromFile(dest);
        }
        throw new ImageException("Failed to overwrite the file: " + dest.getAbsolutePath(), null);
    }

    public static ByteSequence hexToBytes(String str) {
        // An odd-length string is rejected before any byte is written.
        if (str.length() % 2 == 0) {
            int length = str.length() / 2;
            byte[] bArr = new byte[length];
            for (int index = 0; index < length; index++) {
                int offset = index * 2;
                int hexDigit = HexUtil.hexDigit(str.charAt(offset));
                int lowDigit = HexUtil.hexDigit(str.charAt(offset + 1));
                // The high digit is shifted into the upper nibble; digits 0xA and 0x5 give (10 <<
                // 4) + 5 = 165, stored as byte -91.
                bArr[index] = (byte) ((hexDigit << 4) + lowDigit);
            }
            return new ByteSequence(bArr);
        }
        throw new IllegalArgumentException(("Unexpected hex string: " + str).toString());
    }

    public static ByteSequence stringToBytes(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        ByteSequence byteSequence = new ByteSequence(bytes);
        // Keeps the source text next to its UTF-8 bytes.
        byteSequence.text = str;
        return byteSequence;
    }

    public Object process(Object obj) throws Exception {
        switch (this.processingMode) {
            default:
                ProcessingInput input = (ProcessingInput) obj;
                CameraImage imageProxy = input.image;
                LaterStampSerializer laterStampSerializer = input.metadata;
                Annotation annotation = null;
                if (CryptoUtil.isJpegFormat(imageProxy.getFormat())) {
                    try {
                        AnnotationDefaults annotationDefaults = Annotation.DEFAULT;
                        ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
                        // Rewinds first so the full buffer is copied even if it was read before.
                        buffer.rewind();
                        byte[] bArr = new byte[buffer.capacity()];
                        buffer.get(bArr);
                        ByteArrayInputStream inputStream = new ByteArrayInputStream(bArr);
                        ExifEditor exifEditor = new ExifEditor(inputStream);
                        annotation = new Annotation(exifEditor);
                        // Rewinds again so later readers of the plane start from position zero.
                        imageProxy.getPlanes()[0].getBuffer().rewind();
                    } catch (IOException e4) {
                        throw new ImageException("Failed to extract EXIF data.", e4);
                    }
                }
                // With the rotation-option quirk present, the JPEG remapping is skipped and the
                // capture values pass through unchanged.
                if (((ImageCaptureRotationOptionQuirk) DeviceQuirks.quirks.get(ImageCaptureRotationOptionQuirk.class)) != null) {
                    ConfigOption rotationOption = Defaults.DEFAULT_TAG;
                } else {
                    if (CryptoUtil.isJpegFormat(imageProxy.getFormat())) {
                        Addendum.checkNotNull(annotation, "JPEG image must have exif.");
                        // Rotation still owed after the EXIF rotation; a requested 90 with EXIF 0
                        // leaves 90.
                        int relativeRotation = laterStampSerializer.rotationDegrees - annotation.getRotation();
                        Size size = new Size(imageProxy.getWidth(), imageProxy.getHeight());
                        // A quarter turn swaps the dimensions, so 4000x3000 becomes 3000x4000.
                        Size size2 = RotationMath.isQuarterTurn(RotationMath.normalizeDegrees(relativeRotation)) ? new Size(size.getHeight(), size.getWidth()) : size;
                        Matrix mappingMatrix = RotationMath.rectToRect(new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight()), new RectF(0.0f, 0.0f, size2.getWidth(), size2.getHeight()), relativeRotation, false);
                        Rect rect = laterStampSerializer.cropRect;
                        RectF rectF = new RectF(rect);
                        mappingMatrix.mapRect(rectF);
                        // Rotation can invert the rectangle's corners; sorting restores left <=
                        // right and top <= bottom before rounding.
                        rectF.sort();
                        Rect rect2 = new Rect();
                        rectF.round(rect2);
                        int exifRotation = annotation.getRotation();
                        Matrix matrix = new Matrix(laterStampSerializer.sensorToBufferTransform);
                        // The mapping is applied after the sensor-to-buffer transform, so sensor
                        // points land in the rotated frame.
                        matrix.postConcat(mappingMatrix);
                        // Falls back to a new SealSerializer(1) when the image info carries no
                        // strategy.
                        SealStrategy pixelFormat = imageProxy.getImageInfo() instanceof SealStrategyHolder ? ((SealStrategyHolder) imageProxy.getImageInfo()).strategy : new SealSerializer(1);
                        imageProxy.getFormat();
                        return new ImageResult(imageProxy, annotation, imageProxy.getFormat(), size2, rect2, exifRotation, matrix, pixelFormat);
                    }
                }
                Rect cropRect = laterStampSerializer.cropRect;
                int rotationDegrees = laterStampSerializer.rotationDegrees;
                Matrix transform = laterStampSerializer.sensorToBufferTransform;
                SealStrategy pixelFormat2 = imageProxy.getImageInfo() instanceof SealStrategyHolder ? ((SealStrategyHolder) imageProxy.getImageInfo()).strategy : new SealSerializer(1);
                Size size4 = new Size(imageProxy.getWidth(), imageProxy.getHeight());
                Annotation annotation3 = annotation;
                int format3 = imageProxy.getFormat();
                if (CryptoUtil.isJpegFormat(format3)) {
                    // JPEG input must still carry EXIF on this pass-through path.
                    Addendum.checkNotNull(annotation3, "JPEG image must have Exif.");
                }
                return new ImageResult(imageProxy, annotation3, format3, size4, cropRect, rotationDegrees, transform, pixelFormat2);
            case 5:
                Bitmap bitmap = null;
                ImageHolder holder = null;
                try {
                    ImageResult imageResult = (ImageResult) obj;
                    try {
                        int imageFormat = imageResult.format;
                        Object imageObject = imageResult.image;
                        int imageRotation = imageResult.rotation;
                        // 35 is ImageFormat.YUV_420_888 and 256 is ImageFormat.JPEG.
                        if (imageFormat == 35) {
                            CameraImage yuvImage = (CameraImage) imageObject;
                            // Width and height swap for 90 and 270 degrees; 640x480 at 90 gives a
                            // 480x640 output.
                            int outputWidth = imageRotation % 180 != 0 ? yuvImage.getHeight() : yuvImage.getWidth();
                            int outputHeight = imageRotation % 180 != 0 ? yuvImage.getWidth() : yuvImage.getHeight();
                            // Format 1 is PixelFormat.RGBA_8888, with at most two images held by
                            // the reader.
                            ImageReader newInstance = ImageReader.newInstance(outputWidth, outputHeight, 1, 2);
                            ImageReaderAdapter transformer = new ImageReaderAdapter(newInstance);
                            holder = new ImageHolder(transformer);
                            // Four bytes per RGBA pixel; 640x480 needs 1,228,800 bytes.
                            ProcessedImage converted = ImageProcessingUtil.c(yuvImage, holder, ByteBuffer.allocateDirect(yuvImage.getWidth() * yuvImage.getHeight() * 4), imageRotation);
                            // The YUV image is closed once conversion returns, whether or not it
                            // produced an image.
                            yuvImage.close();
                            if (converted != null) {
                                bitmap = CryptoUtil.toBitmap(converted);
                                converted.close();
                            } else {
                                throw new ImageException("Can't covert YUV to RGB", null);
                            }
                        } else if (imageFormat == 256) {
                            CameraImage jpegImage = (CameraImage) imageObject;
                            Bitmap decoded = CryptoUtil.toBitmap(jpegImage);
                            jpegImage.close();
                            Matrix rotationMatrix = new Matrix();
                            rotationMatrix.postRotate(imageRotation);
                            // Filtering is on so the rotated bitmap is smoothed.
                            bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotationMatrix, true);
                        } else {
                            throw new IllegalArgumentException("Invalid postview image format : " + imageResult.format);
                        }
                    } catch (UnsupportedOperationException e5) {
                        throw new ImageException("Can't convert " + (imageResult.format == 35 ? "YUV" : "JPEG") + " to bitmap", e5);
                    }
                } finally {
                    // Closing the holder in finally releases the reader on both success and
                    // failure.
                    if (holder != null) {
                        holder.close();
                    }
                }
                return bitmap;
        }
    }

    /**
     * Scroll callbacks have no effect for this class.
     */
    @Override // app.input.Derivative
    public void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
    }

    @Override // app.input.Derivative
    public void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
    }
}
