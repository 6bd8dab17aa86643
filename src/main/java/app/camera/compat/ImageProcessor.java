/*
 * Holds file and byte helpers and a two-mode process step for image capture. With processingMode
 * 5, process turns a Packet into a postview Bitmap, either converting YUV through a temporary
 * ImageReader or decoding and rotating JPEG. In any other mode it turns a
 * ProcessingNode.InputPacket into a Packet, reading EXIF from JPEG buffers. For JPEG without the
 * rotation-option quirk, it also folds the rotation EXIF does not cover into the size, crop rect
 * and transform. The two scroll callbacks do nothing.
 */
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

public final class ImageProcessor {
    /**
     * Selects the branch of process: 5 yields postview bitmaps, and any other value builds packets
     * from input packets.
     */
    public final int processingMode;

    public ImageProcessor(int mode) {
        this.processingMode = mode;
    }

    /**
     * The outcome of the delete is ignored; only a failed rename surfaces, as an ImageCaptureException.
     */
    public static Uri overwriteFile(File source, File dest) throws ImageCaptureException {
        if (dest.exists()) {
            dest.delete();
        }
        // On success the returned Uri points at the destination path, not at the source.
        if (source.renameTo(dest)) {
            return Uri.fromFile(dest);
        }
        throw new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to overwrite the file: " + dest.getAbsolutePath(), null);
    }

    public static ByteString hexToBytes(String hex) {
        // Odd lengths are rejected. Each pair of characters forms one byte, high digit first; for
        // example, "4f" gives 4*16+15 = 79.
        if (hex.length() % 2 == 0) {
            int length = hex.length() / 2;
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int offset = index * 2;
                int highDigit = Character.digit(hex.charAt(offset), 16);
                int lowDigit = Character.digit(hex.charAt(offset + 1), 16);
                bytes[index] = (byte) ((highDigit << 4) + lowDigit);
            }
            return new ByteString(bytes);
        }
        throw new IllegalArgumentException(("Unexpected hex string: " + hex).toString());
    }

    public static ByteString stringToBytes(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // The text is encoded as UTF-8, so a character such as "é" becomes two bytes.
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        ByteString byteSequence = new ByteString(bytes);
        // The original string is cached on the ByteString, so reading it back as UTF-8 needs no
        // decoding.
        byteSequence.setUtf8$okio(text);
        return byteSequence;
    }

    public Object process(Object value) throws Exception {
        switch (this.processingMode) {
            default:
                ProcessingNode.InputPacket input = (ProcessingNode.InputPacket) value;
                ImageProxy imageProxy = input.getImageProxy();
                ProcessingRequest request = input.getProcessingRequest();
                Exif exif = null;
                // EXIF is read only for JPEG formats; for other formats exif stays null.
                if (ImageUtil.isJpegFormats(imageProxy.getFormat())) {
                    try {
                        ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
                        // Rewinding before the copy reads the buffer from its start, and the
                        // buffer's capacity sets the copy length.
                        buffer.rewind();
                        byte[] jpegBytes = new byte[buffer.capacity()];
                        buffer.get(jpegBytes);
                        ByteArrayInputStream inputStream = new ByteArrayInputStream(jpegBytes);
                        ExifInterface exifInterface = new ExifInterface(inputStream);
                        exif = new Exif(exifInterface);
                        // The buffer is rewound again so later readers of the plane also start at
                        // the beginning.
                        imageProxy.getPlanes()[0].getBuffer().rewind();
                    } catch (IOException e) {
                        // An unreadable EXIF block becomes an ImageCaptureException with
                        // ERROR_UNKNOWN, keeping the IOException as its cause.
                        throw new ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Failed to extract EXIF data.", e);
                    }
                }
                // With the rotation-option quirk present, control goes straight to the
                // pass-through packet built below.
                if (((ImageCaptureRotationOptionQuirk) DeviceQuirks.get(ImageCaptureRotationOptionQuirk.class)) != null) {
                    Config.Option rotationOption = CaptureConfig.OPTION_ROTATION;
                } else {
                    if (ImageUtil.isJpegFormats(imageProxy.getFormat())) {
                        Preconditions.checkNotNull(exif, "JPEG image must have exif.");
                        // The rotation still to apply is the requested rotation minus what EXIF
                        // already records. For example, a request of 90 with EXIF 90 gives 0, and
                        // a request of 270 with EXIF 90 gives 180.
                        int relativeRotation = request.getRotationDegrees() - exif.getRotation();
                        Size size = new Size(imageProxy.getWidth(), imageProxy.getHeight());
                        // Width and height swap only when that rotation, brought within 0 to 359,
                        // is 90 or 270; for example, 640x480 at -90 becomes 480x640.
                        Size rotatedSize = TransformUtils.is90or270(TransformUtils.within360(relativeRotation)) ? new Size(size.getHeight(), size.getWidth()) : size;
                        Matrix mappingMatrix = TransformUtils.getRectToRect(new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight()), new RectF(0.0f, 0.0f, rotatedSize.getWidth(), rotatedSize.getHeight()), relativeRotation, false);
                        Rect rect = request.getCropRect();
                        RectF rectF = new RectF(rect);
                        // The crop rect goes through the same mapping. sort repairs edges flipped
                        // by the rotation, and round snaps it to whole pixels.
                        mappingMatrix.mapRect(rectF);
                        rectF.sort();
                        Rect rotatedCropRect = new Rect();
                        rectF.round(rotatedCropRect);
                        // The packet's rotation is the EXIF value, while the relative part lives
                        // in the size, crop and matrix.
                        int exifRotation = exif.getRotation();
                        // Copying the request's transform leaves the original untouched while
                        // mappingMatrix is appended after it.
                        Matrix matrix = new Matrix(request.getSensorToBufferTransform());
                        matrix.postConcat(mappingMatrix);
                        // Falls back to an EmptyCameraCaptureResult when the image info carries no
                        // strategy.
                        CameraCaptureResult captureResult = imageProxy.getImageInfo() instanceof CameraCaptureResultImageInfo ? ((CameraCaptureResultImageInfo) imageProxy.getImageInfo()).getCameraCaptureResult() : new CameraCaptureResult.EmptyCameraCaptureResult();
                        imageProxy.getFormat();
                        return Packet.of(imageProxy, exif, imageProxy.getFormat(), rotatedSize, rotatedCropRect, exifRotation, matrix, captureResult);
                    }
                }
                // Pass-through path: crop, rotation and transform come straight from the request,
                // and the size is the image's own.
                Rect cropRect = request.getCropRect();
                int rotationDegrees = request.getRotationDegrees();
                Matrix transform = request.getSensorToBufferTransform();
                CameraCaptureResult captureResult = imageProxy.getImageInfo() instanceof CameraCaptureResultImageInfo ? ((CameraCaptureResultImageInfo) imageProxy.getImageInfo()).getCameraCaptureResult() : new CameraCaptureResult.EmptyCameraCaptureResult();
                Size size = new Size(imageProxy.getWidth(), imageProxy.getHeight());
                Exif imageExif = exif;
                int format = imageProxy.getFormat();
                if (ImageUtil.isJpegFormats(format)) {
                    // A JPEG that reaches this point must carry the EXIF read above; otherwise
                    // checkNotNull throws.
                    Preconditions.checkNotNull(imageExif, "JPEG image must have Exif.");
                }
                return Packet.of(imageProxy, imageExif, format, size, cropRect, rotationDegrees, transform, captureResult);
            case 5:
                // In the postview branch, bitmap holds the result and safeReaderProxy is tracked
                // so that finally can close it.
                Bitmap bitmap = null;
                SafeCloseImageReaderProxy safeReaderProxy = null;
                try {
                    Packet imageResult = (Packet) value;
                    try {
                        int imageFormat = imageResult.getFormat();
                        Object imageObject = imageResult.getData();
                        int imageRotation = imageResult.getRotationDegrees();
                        if (imageFormat == 35) {
                            ImageProxy yuvImage = (ImageProxy) imageObject;
                            // For rotations that are not a multiple of 180 the output swaps
                            // dimensions; for example, 640x480 at 90 gives a 480x640 reader
                            // holding at most 2 images.
                            int outputWidth = imageRotation % 180 != 0 ? yuvImage.getHeight() : yuvImage.getWidth();
                            int outputHeight = imageRotation % 180 != 0 ? yuvImage.getWidth() : yuvImage.getHeight();
                            ImageReader imageReader = ImageReader.newInstance(outputWidth, outputHeight, 1, 2);
                            AndroidImageReaderProxy readerProxy = new AndroidImageReaderProxy(imageReader);
                            safeReaderProxy = new SafeCloseImageReaderProxy(readerProxy);
                            // The direct scratch buffer holds 4 bytes per pixel at the source
                            // size. The YUV image is closed once the conversion returns, whether
                            // or not a result came back.
                            ImageProxy converted = ImageProcessingUtil.convertYUVToRGB(yuvImage, safeReaderProxy, ByteBuffer.allocateDirect(yuvImage.getWidth() * yuvImage.getHeight() * 4), imageRotation, false);
                            yuvImage.close();
                            // A null result from the conversion is reported as an
                            // ImageCaptureException with ERROR_UNKNOWN.
                            if (converted != null) {
                                bitmap = ImageUtil.createBitmapFromImageProxy(converted);
                                converted.close();
                            } else {
                                throw new ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Can't covert YUV to RGB", null);
                            }
                        } else if (imageFormat == 256) {
                            ImageProxy jpegImage = (ImageProxy) imageObject;
                            // The JPEG is decoded and its proxy closed. The bitmap is then redrawn
                            // through a rotation matrix with filtering on.
                            Bitmap decoded = ImageUtil.createBitmapFromImageProxy(jpegImage);
                            jpegImage.close();
                            Matrix rotationMatrix = new Matrix();
                            rotationMatrix.postRotate(imageRotation);
                            bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotationMatrix, true);
                        } else {
                            // Formats other than 35 and 256 are rejected with an
                            // IllegalArgumentException, which the catch below does not rewrap.
                            throw new IllegalArgumentException("Invalid postview image format : " + imageResult.getFormat());
                        }
                    } catch (UnsupportedOperationException e) {
                        // Only UnsupportedOperationException is rewrapped here, and its message
                        // calls format 35 YUV and anything else JPEG.
                        throw new ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Can't convert " + (imageResult.getFormat() == 35 ? "YUV" : "JPEG") + " to bitmap", e);
                    }
                } finally {
                    // Closing the safeReaderProxy in finally releases the reader on both success and
                    // failure.
                    if (safeReaderProxy != null) {
                        safeReaderProxy.close();
                    }
                }
                return bitmap;
        }
    }

    /**
     * Both scroll callbacks have empty bodies, so calls to them have no effect.
     */
    public void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
    }

    public void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
    }
}
