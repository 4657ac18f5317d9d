/*
 * Value key over the inputs of text layout: a TextPaint, a text direction, a break strategy and a
 * hyphenation frequency. It is built either from PrecomputedText.Params or from the parts. equals
 * compares the paint's size, scale, skew, letter spacing, font features, flags, locales and
 * typeface, plus the direction and the two ints. hashCode mixes paint settings, direction and the
 * two ints. Which fields count depends on the running API level. toString prints the settings.
 */
package app.core;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutKey {
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextDirectionHeuristic textDirection;
    public final TextPaint textPaint;

    public TextLayoutKey(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    public TextLayoutKey(TextPaint spannable, TextDirectionHeuristic factory, int n, int n2) {
        if (Build.VERSION.SDK_INT >= 29) {
            PlatformHelper.buildParams(PrecomputedTextHelper.newBuilder(spannable).setBreakStrategy(n).setHyphenationFrequency(n2).setTextDirection(factory));
        }
        this.textPaint = spannable;
        this.textDirection = factory;
        this.breakStrategy = n;
        this.hyphenationFrequency = n2;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof TextLayoutKey)) {
            return false;
        }
        TextLayoutKey other = (TextLayoutKey) object;
        TextPaint textPaint = other.textPaint;
        int n = Build.VERSION.SDK_INT;
        // Break strategy and hyphenation frequency only count from API 23; on older levels, keys
        // that differ only in them are equal.
        if (n >= 23 && (this.breakStrategy != other.breakStrategy || this.hyphenationFrequency != other.hyphenationFrequency)) {
            return false;
        }
        // Floats are compared with !=, so any tiny difference in size, scale, skew or spacing
        // makes keys unequal; TextUtils.equals treats two null feature strings as equal.
        if (this.textPaint.getTextSize() != textPaint.getTextSize() || this.textPaint.getTextScaleX() != textPaint.getTextScaleX() || this.textPaint.getTextSkewX() != textPaint.getTextSkewX() || this.textPaint.getLetterSpacing() != textPaint.getLetterSpacing() || !TextUtils.equals(this.textPaint.getFontFeatureSettings(), textPaint.getFontFeatureSettings()) || this.textPaint.getFlags() != textPaint.getFlags()) {
            return false;
        }
        // From API 24 the full locale lists are compared; below that only the single text locale.
        if (n >= 24) {
            LocaleList textLocales = this.textPaint.getTextLocales();
            if (!LocaleCompat.localesEqual(textPaint.getTextLocales(), textLocales)) {
                return false;
            }
        } else if (!this.textPaint.getTextLocale().equals(textPaint.getTextLocale())) {
            return false;
        }
        // Typefaces match when both are null or when equals says so.
        if (this.textPaint.getTypeface() == null ? textPaint.getTypeface() != null : !this.textPaint.getTypeface().equals(textPaint.getTypeface())) {
            return false;
        }
        // Direction heuristics are compared by reference, not by value.
        return this.textDirection == other.textDirection;
    }

    @Override
    public int hashCode() {
        TextDirectionHeuristic textDirection = this.textDirection;
        int n = Build.VERSION.SDK_INT;
        // The hash takes getTextLocales from API 24 and getTextLocale below, following the locale
        // branch in equals.
        if (n >= 24) {
            return Objects.hash(this.textPaint.getTextSize(), this.textPaint.getTextScaleX(), this.textPaint.getTextSkewX(), this.textPaint.getLetterSpacing(), this.textPaint.getFlags(), this.textPaint.getTextLocales(), this.textPaint.getTypeface(), this.textPaint.isElegantTextHeight(), textDirection, this.breakStrategy, this.hyphenationFrequency);
        }
        return Objects.hash(this.textPaint.getTextSize(), this.textPaint.getTextScaleX(), this.textPaint.getTextSkewX(), this.textPaint.getLetterSpacing(), this.textPaint.getFlags(), this.textPaint.getTextLocale(), this.textPaint.getTypeface(), this.textPaint.isElegantTextHeight(), textDirection, this.breakStrategy, this.hyphenationFrequency);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append("textSize=" + this.textPaint.getTextSize());
        stringBuilder.append(", textScaleX=" + this.textPaint.getTextScaleX());
        stringBuilder.append(", textSkewX=" + this.textPaint.getTextSkewX());
        int n = Build.VERSION.SDK_INT;
        stringBuilder.append(", letterSpacing=" + this.textPaint.getLetterSpacing());
        stringBuilder.append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight());
        if (n >= 24) {
            stringBuilder.append(", textLocale=" + this.textPaint.getTextLocales());
        } else {
            stringBuilder.append(", textLocale=" + this.textPaint.getTextLocale());
        }
        stringBuilder.append(", typeface=" + this.textPaint.getTypeface());
        // Font variation settings are printed only from API 26.
        if (n >= 26) {
            stringBuilder.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
        }
        stringBuilder.append(", textDir=" + this.textDirection);
        stringBuilder.append(", breakStrategy=" + this.breakStrategy);
        stringBuilder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
