/*
 * Stand-in for iText's com.itextpdf.text.Font (iText is AGPL and not used here): wraps an OpenPDF
 * com.lowagie.text.Font built from the same family, size and style.
 */
package com.itextpdf.text;

public class Font {

    public enum FontFamily {
        TIMES_ROMAN(com.lowagie.text.Font.TIMES_ROMAN);

        final int openPdfFamily;

        FontFamily(int openPdfFamily) {
            this.openPdfFamily = openPdfFamily;
        }
    }

    public static final int BOLD = com.lowagie.text.Font.BOLD;
    public static final int ITALIC = com.lowagie.text.Font.ITALIC;

    final com.lowagie.text.Font font;

    public Font(FontFamily family, float size, int style) {
        font = new com.lowagie.text.Font(family.openPdfFamily, size, style);
    }
}
