/*
 * Captures the settings from PrecomputedText.Params and compares them by value. Two instances are
 * equal when their paints agree on every measuring attribute checked and their direction, break
 * strategy and hyphenation frequency match, even if the TextPaint objects differ. hashCode and
 * toString draw on largely the same attributes.
 */
package app.text;

import android.graphics.Paint;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {

    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(PrecomputedText.Params params) {
        textPaint = params.getTextPaint();
        textDirection = params.getTextDirection();
        breakStrategy = params.getBreakStrategy();
        hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TextLayoutParams)) return false;

        TextLayoutParams that = (TextLayoutParams) other;
        // Integer fields come first, then paint attributes one by one, with floats compared by ==.
        // TextUtils.equals treats two null feature strings as equal. Direction is matched by
        // reference, so only the same heuristic instance counts as equal.
        return breakStrategy == that.breakStrategy
                && hyphenationFrequency == that.hyphenationFrequency
                && textPaint.getTextSize() == that.textPaint.getTextSize()
                && textPaint.getTextScaleX() == that.textPaint.getTextScaleX()
                && textPaint.getTextSkewX() == that.textPaint.getTextSkewX()
                && textPaint.getLetterSpacing() == that.textPaint.getLetterSpacing()
                && TextUtils.equals(textPaint.getFontFeatureSettings(), that.textPaint.getFontFeatureSettings())
                && textPaint.getFlags() == that.textPaint.getFlags()
                && textPaint.isElegantTextHeight() == that.textPaint.isElegantTextHeight()
                && textPaint.getTextLocales().equals(that.textPaint.getTextLocales())
                && (textPaint.getTypeface() == null ? that.textPaint.getTypeface() == null : textPaint.getTypeface().equals(that.textPaint.getTypeface()))
                && textDirection == that.textDirection;
    }

    @Override
    public final int hashCode() {
        // Covers the same attributes as equals except font feature settings, so objects differing
        // only there share a hash.
        return Objects.hash(
                textPaint.getTextSize(),
                textPaint.getTextScaleX(),
                textPaint.getTextSkewX(),
                textPaint.getLetterSpacing(),
                textPaint.getFlags(),
                textPaint.getTextLocales(),
                textPaint.getTypeface(),
                textPaint.isElegantTextHeight(),
                textDirection,
                breakStrategy,
                hyphenationFrequency
        );
    }

    @Override
    public final String toString() {
        // Also prints font variation settings, which equals does not compare.
        return "{"
                + "textSize=" + textPaint.getTextSize()
                + ", textScaleX=" + textPaint.getTextScaleX()
                + ", textSkewX=" + textPaint.getTextSkewX()
                + ", letterSpacing=" + textPaint.getLetterSpacing()
                + ", elegantTextHeight=" + textPaint.isElegantTextHeight()
                + ", textLocale=" + textPaint.getTextLocales()
                + ", typeface=" + textPaint.getTypeface()
                + ", variationSettings=" + textPaint.getFontVariationSettings()
                + ", textDir=" + textDirection
                + ", breakStrategy=" + breakStrategy
                + ", hyphenationFrequency=" + hyphenationFrequency
                + "}";
    }
}
