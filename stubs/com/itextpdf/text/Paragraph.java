/*
 * Stand-in for iText's com.itextpdf.text.Paragraph (iText is AGPL and not used here): wraps an
 * OpenPDF com.lowagie.text.Paragraph with the same text.
 */
package com.itextpdf.text;

public class Paragraph {

    final com.lowagie.text.Paragraph paragraph;

    public Paragraph(String string) {
        paragraph = new com.lowagie.text.Paragraph(string);
    }
}
