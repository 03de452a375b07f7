/*
 * Stand-in for iText's com.itextpdf.text.Document (iText is AGPL and not used here): wraps an
 * OpenPDF com.lowagie.text.Document and hands each call on to it.
 */
package com.itextpdf.text;

public class Document {

    public final com.lowagie.text.Document document = new com.lowagie.text.Document();

    public void open() {
        document.open();
    }

    public boolean add(Paragraph paragraph) {
        return document.add(paragraph.paragraph);
    }

    public boolean addAuthor(String author) {
        return document.addAuthor(author);
    }

    public void close() {
        document.close();
    }
}
