package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.maplibre.android.geometry.LatLng;

/**
 * One renderer serves two uses, chosen by type. Type 0 draws a grid and the records as dots, and
 * data must be an ArrayList of records. Any other type treats data as an action and passes color
 * and closed through.
 */
public final class RouteCanvasRenderer implements g7.c_2 {
   public final int type;
   public final long color;
   public final Object data;
   public final boolean closed;

   public RouteCanvasRenderer(long color, Object data, boolean closed, int type) {
      this.type = type;
      this.color = color;
      this.data = data;
      this.closed = closed;
   }

   @Override
   public final Object e(Object o) {
      switch (type) {
         case 0: {
            ArrayList<app.evidence.Record> records = (ArrayList) data;
            w2.d_2 scope = (w2.d_2) o;
            h7.j_2.e(scope, "$this$Canvas");

            // Background grid: five vertical and five horizontal lines.
            for (int line = 1; line < 6; ++line) {
               float width = Float.intBitsToFloat((int) (scope.e() >> 32));
               float step = (float) line;
               float divisions = (float) 6;
               float y = Float.intBitsToFloat((int) (scope.e() & 4294967295L)) * step / divisions;
               float x = width * step / divisions;
               long gridColor = u2.p_2.c(0.08F, color);
               // x goes in the high half and y in the low half. The mask stops a negative y, whose
               // int bits sign-extend, from overwriting the x half.
               long top = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(0.0F) & 4294967295L;
               float height = Float.intBitsToFloat((int) (scope.e() & 4294967295L));
               w2.d_2.U(scope, gridColor, top,
                     (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(height) & 4294967295L,
                     0.0F, 0, 504);
               w2.d_2.U(scope, u2.p_2.c(0.08F, color),
                     (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(y) & 4294967295L,
                     (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.e() >> 32))) << 32
                           | Float.floatToRawIntBits(y) & 4294967295L,
                     0.0F, 0, 504);
            }

            // With no records only the grid is drawn. When this branch runs, offsets has one entry
            // per record, so the NoSuchElementException checks below cannot fire.
            if (!records.isEmpty()) {
               LatLng origin = ScreensKt.toLatLng((app.evidence.Record) u6.l_2.R(records));
               ArrayList<t6.h_2> offsets = new ArrayList<>(u6.m_2.L(records, 10));

               // Offsets relative to the first record, longitude scaled by the latitude.
               for (app.evidence.Record record : records) {
                  LatLng point = ScreensKt.toLatLng(record);
                  double lonDelta = point.b() - origin.b();
                  // Adding 540, taking % 360 and subtracting 180 wraps the difference into [-180,
                  // 180), so a route across the antimeridian stays compact. For example, origin
                  // 179 and point -179 give -358, which becomes 2. This stays non-negative before
                  // % only while longitudes are within [-180, 180]. Scaling by cos(latitude) makes
                  // a degree east count less than a degree north; at 60 degrees it counts half.
                  Double x = Math.cos(Math.toRadians(origin.a())) * ((lonDelta + 540) % 360 - 180);
                  Double y = point.a() - origin.a();
                  t6.h_2 offset = new t6.h_2(x, y);
                  // Each entry pairs the record with its (x, y) offset. The loops below read the x
                  // offset from .a and the y offset from .b.
                  offsets.add(new t6.h_2(record, offset));
               }

               Iterator<t6.h_2> iterator = offsets.iterator();
               if (!iterator.hasNext()) {
                  throw new NoSuchElementException();
               }
               double lonMin = ((Number) ((t6.h_2) iterator.next().b).a).doubleValue();
               while (iterator.hasNext()) {
                  lonMin = Math.min(lonMin, ((Number) ((t6.h_2) iterator.next().b).a).doubleValue());
               }
               iterator = offsets.iterator();
               if (!iterator.hasNext()) {
                  throw new NoSuchElementException();
               }
               double lonMax = ((Number) ((t6.h_2) iterator.next().b).a).doubleValue();
               while (iterator.hasNext()) {
                  lonMax = Math.max(lonMax, ((Number) ((t6.h_2) iterator.next().b).a).doubleValue());
               }
               iterator = offsets.iterator();
               if (!iterator.hasNext()) {
                  throw new NoSuchElementException();
               }
               double latMin = ((Number) ((t6.h_2) iterator.next().b).b).doubleValue();
               while (iterator.hasNext()) {
                  latMin = Math.min(latMin, ((Number) ((t6.h_2) iterator.next().b).b).doubleValue());
               }
               iterator = offsets.iterator();
               if (!iterator.hasNext()) {
                  throw new NoSuchElementException();
               }
               double latMax = ((Number) ((t6.h_2) iterator.next().b).b).doubleValue();
               while (iterator.hasNext()) {
                  latMax = Math.max(latMax, ((Number) ((t6.h_2) iterator.next().b).b).doubleValue());
               }
               // One span for both axes keeps the aspect ratio, so the wider extent decides the
               // scale.
               double span = Math.max(lonMax - lonMin, latMax - latMin);
               double clampedSpan;
               // Keep a minimum span so a single point does not divide by zero.
               if (span < 2.0E-4) {
                  clampedSpan = 2.0E-4;
               } else {
                  clampedSpan = span;
               }

               // The route fills 75% of the shorter canvas side. For a 400 by 800 canvas and a
               // span of 0.001, scale is 400 * 0.75 / 0.001 = 300000 per degree.
               double scale = Math.min(Float.intBitsToFloat((int) (scope.e() >> 32)),
                     Float.intBitsToFloat((int) (scope.e() & 4294967295L))) * 0.75 / clampedSpan;
               // Connecting lines are drawn only when closed is set. They use the same bounds and
               // scale as the dots, so the ends meet the dots.
               if (closed) {
                  ArrayList<app.evidence.Record> routeRecords = new ArrayList<>(u6.m_2.L(offsets, 10));

                  for (t6.h_2 entry : offsets) {
                     routeRecords.add((app.evidence.Record) entry.a);
                  }

                  for (t6.h_2 segment : (List<t6.h_2>) u6.l_2.j0(u6.l_2.b0(routeRecords, new EntryComparator(0)))) {
                     app.evidence.Record from = (app.evidence.Record) segment.a;
                     app.evidence.Record to = (app.evidence.Record) segment.b;
                     w2.d_2.U(scope, u2.p_2.c(0.5F, color),
                           ScreensKt.recordScreenOffset(offsets, scope, lonMin, lonMax, scale, latMin, latMax, from),
                           ScreensKt.recordScreenOffset(offsets, scope, lonMin, lonMax, scale, latMin, latMax, to),
                           scope.a0(3), 0, 496);
                  }
               }

               // The dots are drawn after the lines so they are painted on top.
               for (app.evidence.Record record : records) {
                  w2.d_2.f0(scope, RecordComponents.surfaceColor, scope.a0(6),
                        ScreensKt.recordScreenOffset(offsets, scope, lonMin, lonMax, scale, latMin, latMax, record),
                        120);
               }
            }

            return t6.x_2.a;
         }
         default: {
            g7.a_2 action = (g7.a_2) data;
            r2.c_2 cacheScope = (r2.c_2) o;
            // The value passed here is half the cache scope's width.
            u2.e_2 shape = a.a_2.q(cacheScope, Float.intBitsToFloat((int) (cacheScope.a.e() >> 32)) / 2.0F);
            u2.k_2 tint = new u2.k_2(color, 5);
            return cacheScope.b(new u1.g_2(action, closed, shape, tint));
         }
      }
   }
}
