// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageProxy;

/** Package-private in CameraX; public here for the app's inlined ProcessingInput2Packet. */
public class ProcessingNode {
    public abstract static class InputPacket {
        public abstract ProcessingRequest getProcessingRequest();

        public abstract ImageProxy getImageProxy();

        public static InputPacket of(ProcessingRequest processingRequest, ImageProxy imageProxy) {
            return new InputPacket() {
                @Override
                public ProcessingRequest getProcessingRequest() {
                    return processingRequest;
                }

                @Override
                public ImageProxy getImageProxy() {
                    return imageProxy;
                }
            };
        }
    }
}
