package app.ui;

import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.PickVisualMediaRequest;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PermissionRequestAction implements Function0 {
   public final int mode;
   public final ActivityResultLauncher requester;

   public PermissionRequestAction(ActivityResultLauncher requester, int mode) {
      this.mode = mode;
      this.requester = requester;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            // Camera and both fine and coarse location are requested together in a single launch.
            String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
            this.requester.launch(permissions);
            break;
         case 1:
            // These results are discarded; only the request's media type decides what is sent.
            MediaStore.getPickImagesMaxLimit();
            MediaStore.getPickImagesMaxLimit();
            PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
            request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE);
            MediaStore.getPickImagesMaxLimit();
            // This overwrites the ImageAndVideo set above, so the request carries ImageOnly.
            request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
            this.requester.launch(request.build());
            break;
         default:
            String[] mimeTypes = new String[]{"*/*"};
            this.requester.launch(mimeTypes);
      }

      return Unit.INSTANCE;
   }
}
