/*
 * Immutable record of one past pointer sample, holding its uptime in milliseconds and two packed
 * Offset positions. The constructor takes uptime first, and toString leaves out sourcePosition.
 */
package app.input;

import androidx.compose.ui.geometry.Offset;

public final class HistoricalChange {
    public final long position;
    public final long sourcePosition;
    public final long uptimeMillis;

    public HistoricalChange(long uptimeMillis, long position, long sourcePosition) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.sourcePosition = sourcePosition;
    }

    @Override
    public final String toString() {
        return "HistoricalChange(uptimeMillis=" + this.uptimeMillis + ", position=" + Offset.toString(this.position) + ")";
    }
}
