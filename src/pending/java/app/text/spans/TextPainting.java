/*
 * Draws the paragraphs of a group one under another on a canvas, and converts a float opacity into
 * the 0..255 alpha of a TextPaint.
 */
package app.text.spans;

import textlayout.ParagraphEntry;
import textlayout.ParagraphGroup;
import textlayout.ParagraphRenderer;

import ui.brush.TextFormat;

import android.text.TextPaint;

import java.util.List;

import drawing.DrawStyleSpec;

import graphics.ColorFilterSpec;
import graphics.DrawCanvas;
import graphics.PaintBrush;

public abstract class TextPainting {

    public static final SpanSetting defaultSpanStyle = new SpanSetting(false);

    /**
     * Draws every paragraph of the group, moving the canvas down by each paragraph's height.
     */
    public static final void drawParagraph(ParagraphGroup paragraphs, DrawCanvas canvas, PaintBrush brush, float alpha, ColorFilterSpec colorFilterSpec, TextFormat textFormat, DrawStyleSpec drawStyle) {
        List paragraphInfoList = paragraphs.getParagraphInfos();
        int size = paragraphInfoList.size();
        for (int i = 0; i < size; i++) {
            ParagraphEntry entry = (ParagraphEntry) paragraphInfoList.get(i);
            ((ParagraphRenderer) entry.getParagraph()).paint(canvas, brush, alpha, colorFilterSpec, textFormat, drawStyle);
            // The translations add up, so the canvas ends up shifted down by the total height; an
            // empty group leaves it unmoved.
            canvas.translate(0.0f, ((ParagraphRenderer) entry.getParagraph()).getHeight());
        }
    }

    public static final void applyAlpha(TextPaint textPaint, float f) {
        // A NaN opacity leaves the paint's existing alpha unchanged.
        if (Float.isNaN(f)) {
            return;
        }
        if (f < 0.0f) {
            f = 0.0f;
        }
        if (f > 1.0f) {
            f = 1.0f;
        }
        // For example, 0.5 gives Math.round(127.5) = 128; values below 0 or above 1 were already
        // clamped, giving 0 or 255.
        textPaint.setAlpha(Math.round(f * 255));
    }
}
