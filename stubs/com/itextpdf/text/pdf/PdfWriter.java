/*
 * Stand-in for iText's com.itextpdf.text.pdf.PdfWriter (iText is AGPL and not used here): wraps
 * the OpenPDF com.lowagie.text.pdf.PdfWriter that writes the wrapped Document to the stream.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

import java.io.OutputStream;

public class PdfWriter {

    private final com.lowagie.text.pdf.PdfWriter writer;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter writer) {
        this.writer = writer;
    }

    public static PdfWriter getInstance(Document document, OutputStream os) {
        return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document.document, os));
    }
}
