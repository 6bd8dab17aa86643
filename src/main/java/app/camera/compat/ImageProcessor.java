package app.camera.compat;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ImageReader;
import android.net.Uri;
import android.util.Size;

import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;

import androidx.camera.core.impl.utils.Exif;
import androidx.camera.core.impl.utils.TransformUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import okio.ByteString;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SafeCloseImageReaderProxy;

import androidx.camera.core.imagecapture.ProcessingRequest;
import androidx.camera.core.imagecapture.ProcessingNode;

import androidx.camera.core.AndroidImageReaderProxy;

import androidx.camera.core.internal.CameraCaptureResultImageInfo;

import androidx.camera.core.processing.Packet;

import androidx.core.util.Preconditions;

import androidx.camera.core.internal.utils.ImageUtil;

import androidx.camera.core.internal.compat.quirk.DeviceQuirks;

/**
 * The mode selects the conversion: 5 turns an ImageResult into a Bitmap, and any other value turns
 * a ProcessingInput into an ImageResult.
 */
public final class ImageProcessor {
    public final int processingMode;

    public ImageProcessor(int mode) {
        this.processingMode = mode;
    }

    /**
     * The outcome of the delete is ignored; only a failed rename surfaces, as an ImageException.
     */
    public static Uri overwriteFile(File source, File dest) throws ImageCaptureException {
        if (dest.exists()) {
            dest.delete();
        }
        if (source.renameTo(dest)) {
            return Uri.fromFile(dest);
        }
        throw new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to overwrite the file: " + dest.getAbsolutePath(), null);
    }

    public static ByteString hexToBytes(String str) {
        // An odd-length string is rejected before any byte is written.
        if (str.length() % 2 == 0) {
            int length = str.length() / 2;
            byte[] bArr = new byte[length];
            for (int index = 0; index < length; index++) {
                int offset = index * 2;
                int hexDigit = Character.digit(str.charAt(offset), 16);
                int lowDigit = Character.digit(str.charAt(offset + 1), 16);
                // The high digit is shifted into the upper nibble; digits 0xA and 0x5 give (10 <<
                // 4) + 5 = 165, stored as byte -91.
                bArr[index] = (byte) ((hexDigit << 4) + lowDigit);
            }
            return new ByteString(bArr);
        }
        throw new IllegalArgumentException(("Unexpected hex string: " + str).toString());
    }

    public static ByteString stringToBytes(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        ByteString byteSequence = new ByteString(bytes);
        // Keeps the source text next to its UTF-8 bytes.
        byteSequence.setUtf8$okio(str);
        return byteSequence;
    }

    public Object process(Object obj) throws Exception {
        switch (this.processingMode) {
            default:
                ProcessingNode.InputPacket input = (ProcessingNode.InputPacket) obj;
                ImageProxy imageProxy = input.getImageProxy();
                ProcessingRequest laterStampSerializer = input.getProcessingRequest();
                Exif annotation = null;
                if (ImageUtil.isJpegFormats(imageProxy.getFormat())) {
                    try {
                        ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
                        // Rewinds first so the full buffer is copied even if it was read before.
                        buffer.rewind();
                        byte[] bArr = new byte[buffer.capacity()];
                        buffer.get(bArr);
                        ByteArrayInputStream inputStream = new ByteArrayInputStream(bArr);
                        ExifInterface exifEditor = new ExifInterface(inputStream);
                        annotation = new Exif(exifEditor);
                        // Rewinds again so later readers of the plane start from position zero.
                        imageProxy.getPlanes()[0].getBuffer().rewind();
                    } catch (IOException e4) {
                        throw new ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Failed to extract EXIF data.", e4);
                    }
                }
                // With the rotation-option quirk present, the JPEG remapping is skipped and the
                // capture values pass through unchanged.
                if (((ImageCaptureRotationOptionQuirk) DeviceQuirks.get(ImageCaptureRotationOptionQuirk.class)) != null) {
                    Config.Option rotationOption = CaptureConfig.OPTION_ROTATION;
                } else {
                    if (ImageUtil.isJpegFormats(imageProxy.getFormat())) {
                        Preconditions.checkNotNull(annotation, "JPEG image must have exif.");
                        // Rotation still owed after the EXIF rotation; a requested 90 with EXIF 0
                        // leaves 90.
                        int relativeRotation = laterStampSerializer.getRotationDegrees() - annotation.getRotation();
                        Size size = new Size(imageProxy.getWidth(), imageProxy.getHeight());
                        // A quarter turn swaps the dimensions, so 4000x3000 becomes 3000x4000.
                        Size size2 = TransformUtils.is90or270(TransformUtils.within360(relativeRotation)) ? new Size(size.getHeight(), size.getWidth()) : size;
                        Matrix mappingMatrix = TransformUtils.getRectToRect(new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight()), new RectF(0.0f, 0.0f, size2.getWidth(), size2.getHeight()), relativeRotation, false);
                        Rect rect = laterStampSerializer.getCropRect();
                        RectF rectF = new RectF(rect);
                        mappingMatrix.mapRect(rectF);
                        // Rotation can invert the rectangle's corners; sorting restores left <=
                        // right and top <= bottom before rounding.
                        rectF.sort();
                        Rect rect2 = new Rect();
                        rectF.round(rect2);
                        int exifRotation = annotation.getRotation();
                        Matrix matrix = new Matrix(laterStampSerializer.getSensorToBufferTransform());
                        // The mapping is applied after the sensor-to-buffer transform, so sensor
                        // points land in the rotated frame.
                        matrix.postConcat(mappingMatrix);
                        // Falls back to an EmptyCameraCaptureResult when the image info carries no
                        // strategy.
                        CameraCaptureResult pixelFormat = imageProxy.getImageInfo() instanceof CameraCaptureResultImageInfo ? ((CameraCaptureResultImageInfo) imageProxy.getImageInfo()).getCameraCaptureResult() : new CameraCaptureResult.EmptyCameraCaptureResult();
                        imageProxy.getFormat();
                        return Packet.of(imageProxy, annotation, imageProxy.getFormat(), size2, rect2, exifRotation, matrix, pixelFormat);
                    }
                }
                Rect cropRect = laterStampSerializer.getCropRect();
                int rotationDegrees = laterStampSerializer.getRotationDegrees();
                Matrix transform = laterStampSerializer.getSensorToBufferTransform();
                CameraCaptureResult pixelFormat2 = imageProxy.getImageInfo() instanceof CameraCaptureResultImageInfo ? ((CameraCaptureResultImageInfo) imageProxy.getImageInfo()).getCameraCaptureResult() : new CameraCaptureResult.EmptyCameraCaptureResult();
                Size size4 = new Size(imageProxy.getWidth(), imageProxy.getHeight());
                Exif annotation3 = annotation;
                int format3 = imageProxy.getFormat();
                if (ImageUtil.isJpegFormats(format3)) {
                    // JPEG input must still carry EXIF on this pass-through path.
                    Preconditions.checkNotNull(annotation3, "JPEG image must have Exif.");
                }
                return Packet.of(imageProxy, annotation3, format3, size4, cropRect, rotationDegrees, transform, pixelFormat2);
            case 5:
                Bitmap bitmap = null;
                SafeCloseImageReaderProxy holder = null;
                try {
                    Packet imageResult = (Packet) obj;
                    try {
                        int imageFormat = imageResult.getFormat();
                        Object imageObject = imageResult.getData();
                        int imageRotation = imageResult.getRotationDegrees();
                        // 35 is ImageFormat.YUV_420_888 and 256 is ImageFormat.JPEG.
                        if (imageFormat == 35) {
                            ImageProxy yuvImage = (ImageProxy) imageObject;
                            // Width and height swap for 90 and 270 degrees; 640x480 at 90 gives a
                            // 480x640 output.
                            int outputWidth = imageRotation % 180 != 0 ? yuvImage.getHeight() : yuvImage.getWidth();
                            int outputHeight = imageRotation % 180 != 0 ? yuvImage.getWidth() : yuvImage.getHeight();
                            // Format 1 is PixelFormat.RGBA_8888, with at most two images held by
                            // the reader.
                            ImageReader newInstance = ImageReader.newInstance(outputWidth, outputHeight, 1, 2);
                            AndroidImageReaderProxy transformer = new AndroidImageReaderProxy(newInstance);
                            holder = new SafeCloseImageReaderProxy(transformer);
                            // Four bytes per RGBA pixel; 640x480 needs 1,228,800 bytes.
                            ImageProxy converted = ImageProcessingUtil.convertYUVToRGB(yuvImage, holder, ByteBuffer.allocateDirect(yuvImage.getWidth() * yuvImage.getHeight() * 4), imageRotation, false);
                            // The YUV image is closed once conversion returns, whether or not it
                            // produced an image.
                            yuvImage.close();
                            if (converted != null) {
                                bitmap = ImageUtil.createBitmapFromImageProxy(converted);
                                converted.close();
                            } else {
                                throw new ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Can't covert YUV to RGB", null);
                            }
                        } else if (imageFormat == 256) {
                            ImageProxy jpegImage = (ImageProxy) imageObject;
                            Bitmap decoded = ImageUtil.createBitmapFromImageProxy(jpegImage);
                            jpegImage.close();
                            Matrix rotationMatrix = new Matrix();
                            rotationMatrix.postRotate(imageRotation);
                            // Filtering is on so the rotated bitmap is smoothed.
                            bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotationMatrix, true);
                        } else {
                            throw new IllegalArgumentException("Invalid postview image format : " + imageResult.getFormat());
                        }
                    } catch (UnsupportedOperationException e5) {
                        throw new ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Can't convert " + (imageResult.getFormat() == 35 ? "YUV" : "JPEG") + " to bitmap", e5);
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
    public void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
    }

    public void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
    }
}
