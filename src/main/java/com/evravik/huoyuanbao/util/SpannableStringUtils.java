/*
 * Collects text pieces in one SpannableStringBuilder and keeps the style of the current piece in
 * fields until the next append or create commits it. applyLast appends the pending text, spans it
 * with the pending color and size, then resets the pending state, so a style never carries over to
 * the next piece. create must be called to commit the last piece. It returns the same builder each
 * time, so a second create adds nothing new.
 */
package com.evravik.huoyuanbao.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * Builds styled text piece by piece: getBuilder(text) starts the first piece, append(text) starts
 * the next, and each style setter applies to the piece being built.
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private int foregroundColor;
        private boolean hasForegroundColor;
        /**
         * -1 marks that no size was set, so a proportion of exactly -1 is ignored.
         */
        private float proportion = -1;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /**
         * Text size relative to the view's size, e.g. 1.5f.
         */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            return builder;
        }

        private void applyLast() {
            if (text == null) {
                return;
            }
            // Example: after "Total " (6 chars), appending "50.00" gives start 6 and end 11, so
            // the spans cover only the new piece.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (hasForegroundColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (proportion != -1) {
                builder.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text = null;
            hasForegroundColor = false;
            proportion = -1;
        }
    }
}
