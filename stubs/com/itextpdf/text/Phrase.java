/*
 * Stand-in for iText's com.itextpdf.text.Phrase (iText is AGPL and not used here): wraps an
 * OpenPDF com.lowagie.text.Phrase with the same text and font.
 */
package com.itextpdf.text;

public class Phrase {

    final com.lowagie.text.Phrase phrase;

    public Phrase(String string, Font font) {
        phrase = new com.lowagie.text.Phrase(string, font.font);
    }
}
