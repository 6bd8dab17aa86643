package app.ui;

import android.provider.MediaStore;

import c.m_2;

import e.g_2;

import f.c_2;
import f.d_2;

import g7.a_2;

import t6.x_2;

public final class PermissionRequestAction implements a_2 {
   public final int mode;
   public final m_2 requester;

   public PermissionRequestAction(m_2 requester, int mode) {
      this.mode = mode;
      this.requester = requester;
   }

   @Override
   public final Object a() {
      switch (this.mode) {
         case 0:
            // Camera and both location permissions go out together in one request.
            String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
            this.requester.G(permissions);
            break;
         case 1:
            // These results are discarded; only request.a decides what is sent.
            MediaStore.getPickImagesMaxLimit();
            MediaStore.getPickImagesMaxLimit();
            g_2 request = new g_2();
            request.a = c_2.a;
            MediaStore.getPickImagesMaxLimit();
            // This overwrites the c_2.a set above, so the request carries d_2.a.
            request.a = d_2.a;
            this.requester.G(request);
            break;
         default:
            String[] mimeTypes = new String[]{"*/*"};
            this.requester.G(mimeTypes);
      }

      return x_2.a;
   }
}
