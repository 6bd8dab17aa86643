/*
 * Draws one of two things, depending on type. Type 0 paints a Canvas with a light six-band grid
 * and plots records as dots in a local plane measured from the first record, fitted to 75 percent
 * of the shorter side and optionally joined by segments in sorted order. Any other type installs a
 * cached draw that paints the node's content and then calls a callback. The data field holds
 * either the record list or the callback, to match the type.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScopeJava;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.maplibre.android.geometry.LatLng;

public final class RouteCanvasRenderer implements Function1 {
   /**
    * 0 selects the record plot. Every other value selects the cached content draw.
    */
   public final int type;
   /**
    * Packed Compose color. The grid uses it at 0.08 alpha and the connecting lines at 0.5.
    */
   public final long color;
   public final Object data;
   /**
    * Read only by type 0, where it decides whether segments between sorted records are drawn.
    */
   public final boolean closed;

   public RouteCanvasRenderer(long color, Object data, boolean closed, int type) {
      this.type = type;
      this.color = color;
      this.data = data;
      this.closed = closed;
   }

   @Override
   public final Object invoke(Object receiver) {
      switch (type) {
         case 0: {
            ArrayList<app.evidence.Record> records = (ArrayList) data;
            DrawScope scope = (DrawScope) receiver;
            Intrinsics.checkNotNullParameter(scope, "$this$Canvas");

            // Background grid: five vertical and five horizontal lines.
            for (int line = 1; line < 6; ++line) {
               // Size is packed in one long, with width in the high 32 bits and height in the low
               // 32. Each line's x and y is that dimension times line/6, so a 600-pixel width
               // gives x = 100, 200, 300, 400 and 500.
               float width = Float.intBitsToFloat((int) (DrawScopeJava.getSize(scope) >> 32));
               float step = (float) line;
               float divisions = (float) 6;
               float y = Float.intBitsToFloat((int) (DrawScopeJava.getSize(scope) & 4294967295L)) * step / divisions;
               float x = width * step / divisions;
               long gridColor = DrawScopeJava.copy(0.08F, color);
               // Offsets use the same packing, x high and y low. The vertical line runs from (x,
               // 0) to (x, height), and the horizontal one below runs from (0, y) to (width, y).
               long top = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(0.0F) & 4294967295L;
               float height = Float.intBitsToFloat((int) (DrawScopeJava.getSize(scope) & 4294967295L));
               DrawScopeJava.drawLine$default(scope, gridColor, top,
                     (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(height) & 4294967295L,
                     0.0F, 0, null, 0.0F, null, 0, 504, null);
               DrawScopeJava.drawLine$default(scope, DrawScopeJava.copy(0.08F, color),
                     (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(y) & 4294967295L,
                     (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawScopeJava.getSize(scope) >> 32))) << 32
                           | Float.floatToRawIntBits(y) & 4294967295L,
                     0.0F, 0, null, 0.0F, null, 0, 504, null);
            }

            // With no records, only the grid is drawn.
            if (!records.isEmpty()) {
               LatLng origin = ScreensKt.toLatLng((app.evidence.Record) CollectionsKt.first(records));
               ArrayList<Pair> offsets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(records, 10));

               // Offsets relative to the first record, longitude scaled by the latitude.
               for (app.evidence.Record record : records) {
                  LatLng point = ScreensKt.toLatLng(record);
                  double lonDelta = point.getLongitude() - origin.getLongitude();
                  // Adding 540, taking the remainder by 360 and subtracting 180 wraps the
                  // longitude difference into -180 to 180, so origin 179 and point -179 give 2
                  // rather than -358. The cosine of the origin latitude then shrinks that value,
                  // halving it at latitude 60.
                  Double x = Math.cos(Math.toRadians(origin.getLatitude())) * ((lonDelta + 540) % 360 - 180);
                  Double y = point.getLatitude() - origin.getLatitude();
                  Pair offset = new Pair(x, y);
                  // Each entry pairs the record with its (x, y) offset. The loops below read the x
                  // offset from .getFirst() and the y offset from .getSecond().
                  offsets.add(new Pair(record, offset));
               }

               // Four passes find the x and y extremes. Offsets has one entry per record and
               // records is non-empty here, so each pass has a first element.
               Iterator<Pair> iterator = offsets.iterator();
               if (!iterator.hasNext()) {
                  throw new NoSuchElementException();
               }
               double lonMin = ((Number) ((Pair) iterator.next().getSecond()).getFirst()).doubleValue();
               while (iterator.hasNext()) {
                  lonMin = Math.min(lonMin, ((Number) ((Pair) iterator.next().getSecond()).getFirst()).doubleValue());
               }
               iterator = offsets.iterator();
               if (!iterator.hasNext()) {
                  throw new NoSuchElementException();
               }
               double lonMax = ((Number) ((Pair) iterator.next().getSecond()).getFirst()).doubleValue();
               while (iterator.hasNext()) {
                  lonMax = Math.max(lonMax, ((Number) ((Pair) iterator.next().getSecond()).getFirst()).doubleValue());
               }
               iterator = offsets.iterator();
               if (!iterator.hasNext()) {
                  throw new NoSuchElementException();
               }
               double latMin = ((Number) ((Pair) iterator.next().getSecond()).getSecond()).doubleValue();
               while (iterator.hasNext()) {
                  latMin = Math.min(latMin, ((Number) ((Pair) iterator.next().getSecond()).getSecond()).doubleValue());
               }
               iterator = offsets.iterator();
               if (!iterator.hasNext()) {
                  throw new NoSuchElementException();
               }
               double latMax = ((Number) ((Pair) iterator.next().getSecond()).getSecond()).doubleValue();
               while (iterator.hasNext()) {
                  latMax = Math.max(latMax, ((Number) ((Pair) iterator.next().getSecond()).getSecond()).doubleValue());
               }
               // Using the larger extent for both axes keeps a single scale, so the plot keeps its
               // shape instead of stretching to fill the canvas.
               double span = Math.max(lonMax - lonMin, latMax - latMin);
               double clampedSpan;
               // Keep a minimum span so a single point does not divide by zero.
               if (span < 2.0E-4) {
                  clampedSpan = 2.0E-4;
               } else {
                  clampedSpan = span;
               }

               // The span maps to 75 percent of the shorter side. On an 800 by 600 canvas with a
               // span of 0.01, the scale is 600 × 0.75 / 0.01 = 45000 pixels per unit.
               double scale = Math.min(Float.intBitsToFloat((int) (DrawScopeJava.getSize(scope) >> 32)),
                     Float.intBitsToFloat((int) (DrawScopeJava.getSize(scope) & 4294967295L))) * 0.75 / clampedSpan;
               if (closed) {
                  // Records are taken back out of offsets in their original order, sorted with
                  // EntryComparator(0) and paired with their successors. So n records give n - 1
                  // segments, and a single record gives none.
                  ArrayList<app.evidence.Record> routeRecords = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offsets, 10));

                  for (Pair entry : offsets) {
                     routeRecords.add((app.evidence.Record) entry.getFirst());
                  }

                  for (Pair segment : (List<Pair>) CollectionsKt.zipWithNext(CollectionsKt.sortedWith(routeRecords, new EntryComparator(0)))) {
                     app.evidence.Record from = (app.evidence.Record) segment.getFirst();
                     app.evidence.Record to = (app.evidence.Record) segment.getSecond();
                     // Segment ends and the dots below get their positions from recordScreenOffset
                     // with the same offsets, bounds and scale, so each line end lands on its
                     // record's dot.
                     DrawScopeJava.drawLine$default(scope, DrawScopeJava.copy(0.5F, color),
                           ScreensKt.recordScreenOffset(offsets, scope, lonMin, lonMax, scale, latMin, latMax, from),
                           ScreensKt.recordScreenOffset(offsets, scope, lonMin, lonMax, scale, latMin, latMax, to),
                           DrawScopeJava.toPx(scope, 3), 0, null, 0.0F, null, 0, 496, null);
                  }
               }

               // Dots are drawn after the segments so they paint on top. They have a 6 dp radius,
               // use the accent color rather than color, and follow the unsorted record order.
               for (app.evidence.Record record : records) {
                  DrawScopeJava.drawCircle$default(scope, RecordComponents.accentColor, DrawScopeJava.toPx(scope, 6),
                        ScreensKt.recordScreenOffset(offsets, scope, lonMin, lonMax, scale, latMin, latMax, record),
                        0.0F, null, null, 0, 120, null);
               }
            }

            return Unit.INSTANCE;
         }
         default: {
            Function0 action = (Function0) data;
            CacheDrawScope cacheScope = (CacheDrawScope) receiver;
            // The library draws its handle image (half the cache scope's width, tinted with color,
            // mirrored by closed) after the content while action answers true; the stand-in draws
            // only the content.
            return cacheScope.onDrawWithContent(contentScope -> {
               ((ContentDrawScope) contentScope).drawContent();
               // The callback runs after the content on every execution of this draw block, and
               // its return value is ignored.
               action.invoke();
               return Unit.INSTANCE;
            });
         }
      }
   }
}
