package app.ui;

import android.content.Context;

import app.evidence.Record;
import app.evidence.RecordFields;
import app.evidence.StampOptions;

import b2.i3_2;

import com.lanlalor.bearing.BearingApplication;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import y1.g5_2;
import y1.m5_2;
import y1.n5_2;

/**
 * Route summary for a list of photos. It shows the time span, the photo count with distance, a map
 * of the photos, and an action over the whole list.
 */
public final class RouteSummaryLambda implements g7.e_2 {

    public final List routePhotos;
    public final g7.c_2 onSelect;
    public final CaptureFlags capture;
    public final Context context;
    public final BearingApplication app;
    public final i3_2 mapState;

    public RouteSummaryLambda(List routePhotos, g7.c_2 onSelect, CaptureFlags capture, Context context, BearingApplication app, i3_2 mapState) {
        this.routePhotos = routePhotos;
        this.onSelect = onSelect;
        this.capture = capture;
        this.context = context;
        this.app = app;
        this.mapState = mapState;
    }

    @Override
    public final Object j(Object o, Object o1) {
        b2.u_2 composer = (b2.u_2) o;
        int changed = ((Number) o1).intValue();
        // Skipped only when changed masked with 3 equals 2. For example, 2 skips, while 0 or 3
        // draws.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            n2.p_2 padded = androidx.compose.foundation.layout.b_2.f(n2.m_2.a, 16);
            c1.t_2 column = c1.r_2.a(c1.j_2.g(12), n2.c_2.m, composer, 6);
            int hashCode = Long.hashCode(composer.T);
            b2.y1_2 locals = composer.l();
            n2.p_2 modifier = n2.a_2.c(composer, padded);
            l3.j_2.H0.getClass();
            l3.a0_2 nodeFactory = l3.i_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            b2.b_2.y(composer, l3.i_2.e, column);
            b2.b_2.y(composer, l3.i_2.d, locals);
            l3.h_2 setHash = l3.i_2.f;
            if (composer.S || !h7.j_2.a(composer.O(), Integer.valueOf(hashCode))) {
                org.bouncycastle.jcajce.provider.symmetric.a_2.s(hashCode, composer, hashCode, setHash);
            }
            b2.b_2.y(composer, l3.i_2.c, modifier);
            List routePhotos = this.routePhotos;
            g5_2.b(a0.e_2.l(((Record) u6.l_2.R(routePhotos)).timeLabel(), " → ", ((Record) u6.l_2.W(routePhotos)).timeLabel()), null, 0L, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, ((m5_2) composer.j(n5_2.a)).h, composer, 0, 65534);
            int size = routePhotos.size();
            // Sum of straight-line distances between consecutive photos, in metres.
            Iterator iterator = u6.l_2.j0(routePhotos).iterator();
            double distance = 0.0;
            while (iterator.hasNext()) {
                t6.h_2 pair = (t6.h_2) iterator.next();
                Record from = (Record) pair.a;
                Record to = (Record) pair.b;
                // Every photo in the list must carry a latitude and a longitude. A missing value
                // ends in an exception when it is unboxed to double.
                Double fromLatitude = RecordFields.doubleValue(from.fields, "latitude");
                h7.j_2.b(fromLatitude);
                double fromLat = fromLatitude;
                Double fromLongitude = RecordFields.doubleValue(from.fields, "longitude");
                h7.j_2.b(fromLongitude);
                double fromLon = fromLongitude;
                Double toLatitude = RecordFields.doubleValue(to.fields, "latitude");
                h7.j_2.b(toLatitude);
                double toLat = toLatitude;
                Double toLongitude = RecordFields.doubleValue(to.fields, "longitude");
                h7.j_2.b(toLongitude);
                distance += p7.k_2.o(fromLat, fromLon, toLat, toLongitude);
            }
            // Metres are shown as kilometres with one decimal, so 12345.6 m becomes "12.3 km".
            // String.format uses the default locale, so the decimal separator can be a comma.
            g5_2.b(size + " photos · "
                    + String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(distance / 1000)}, 1))
                    + " km between photos", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
            ScreensKt.RecordMapView(routePhotos, androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.a, 200), true,
                    ((StampOptions) mapState.getValue()).mapStyle, this.onSelect, composer, 432, 0);
            g5_2.b("Straight lines join photos. The travelled route was not recorded.", null, 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, ((m5_2) composer.j(n5_2.a)).l, composer, 6, 65534);
            CaptureFlags capture = this.capture;
            boolean captureChanged = composer.f(capture);
            Context context = this.context;
            boolean contextChanged = captureChanged | composer.h(context);
            BearingApplication app = this.app;
            boolean inputsChanged = contextChanged | composer.h(app) | composer.h(routePhotos);
            Object provider = composer.O();
            // Rebuilt when capture, context, app or the photo list changes, or when nothing is
            // stored yet.
            if (inputsChanged || provider == b2.n_2.a) {
                provider = new StartupTask(capture, context, app, routePhotos);
                composer.j0(provider);
            }
            // Disabled while a capture is busy.
            y1.z2_2.f((g7.a_2) provider, null, !capture.isBusy(), null, null, null, null, ScreensKt.ActivityContent, composer, 805306368, 506);
            composer.p(true);
        } else {
            composer.U();
        }
        return t6.x_2.a;
    }
}
