/*
 * Shows the member's name, id and date of joining from reg, and on the print button builds a
 * one-page welcome letter as a PDF and opens it. Before writing on Android 6.0 and later, it asks
 * for external storage write permission, and the PDF is built either at once or from the
 * permission callback once the grant comes back. The PDF is written with iText into the Download
 * folder of external storage. The file name comes from the member id, and the file is handed to
 * any installed PDF viewer through an ACTION_VIEW intent. Failures while writing show the
 * exception message as a toast, and a missing viewer shows a fixed toast.
 */
package com.fenlezo.provedaindia.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class WelcomeLetterActivity extends AppActivityClass {
    /**
     * Times Roman 18 pt bold and 10 pt italic iText fonts.
     */
    Font bfBold18 = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
    Font bfItalic10 = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.ITALIC);
    private TextView id;
    private TextView doj;
    private TextView prefix;
    private Button btnPrint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_letter);

        // The views exist only after setContentView has inflated the layout, so these lookups must
        // follow it or they return null.
        prefix= findViewById(R.id.prefix);
        id= findViewById(R.id.id);
        doj= findViewById(R.id.doj);
        // Name and id get two leading spaces and the date a "Date : " prefix; all three values are
        // read from reg once, when the screen is created.
        prefix.setText("  "+reg.getMembername());
        doj.setText("Date : "+reg.getDoj());
        id.setText("  "+reg.getMemberId());

        btnPrint =findViewById(R.id.btnPrint);
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // runtime storage permission is needed from Android 6.0 (API 23) on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without the grant the PDF is written once the user grants it (code 1000).
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // The request code 1000 must match the one checked in
                        // onRequestPermissionsResult, or a grant would never lead to the PDF being
                        // written.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                    } else {
                        callCreatePdf();
                    }
                } else {
                    callCreatePdf();
                }

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callCreatePdf();
        }
    }

    /**
     * The path depends only on the member id, so printing again for the same member overwrites the
     * earlier file rather than adding a new one.
     */
    private void callCreatePdf() {
        Document document = new Document();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss", Locale.getDefault());
        String currentTime = simpleDateFormat.format(System.currentTimeMillis());
        // create a path
        String outpath = Environment.getExternalStorageDirectory() + "/Download/" +reg.getMemberId()+"WelcomeLetter"+ ".pdf";

        try {
            // The writer must be bound to the document before open(), or nothing added afterwards
            // would reach the file.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(outpath));
            document.open();

            Phrase mTitle = new Phrase("Welcome to NOVA WELLNESS.", bfBold18);

            // Html.fromHtml returns styled text, but joining it with "" turns it into a plain
            // String, so the bold is lost and the heading prints in the same font as the body.
            // Each "\n" becomes a line break inside the single paragraph.
            String letter=Html.fromHtml("<b>Welcome to NOVA WELLNESS.</b>")+""+"\n"+
                    "E-mail: info@shop.example"+"\n"+"\n"+"Date: "+reg.getDoj()+"\n"+"\n"+
                    "To,"+"\n"+"Dear, Mr./Miss/Mrs./Ms: "+reg.getMembername()+"\n"+"Your Id No.: "+reg.getMemberId()+"\n"+"\n"+"Dear Sir, "+"\n"+"\n"+
                    "I extend a warm welcome to you on the behalf of the entire family of NOVA WELLNESS and would " +
                    "like to express my heartfelt gratitude for extending your support in making the journey of " +
                    "NOVA WELLNESS a success." +
                    "Undoubtedly, together we shall create history and reach newer zeniths as I have complete faith" +
                    " in our wide range of products and your potential." +
                    " From time to time, with the inputs of our research and development team, and customer " +
                    "feedback, we shall be introducing new products on a regular basis. We shall also ensure that our " +
                    "products reach out to maximum consumers within India and abroad." +
                    "I will ensure that our organization follows ethical norms and proper processes" +
                    " and will ensure complete cooperation in helping us grow together. You are most welcome to " +
                    "come up with newer and brighter suggestions with respect to this venture and we shall be happy to incorporate the same with mutual consent.Wish you good luck for your future endeavors."+"\n"+"\n"+"With Warm Regards. "+"\n"+"\n"+"(Managing Director)"+"\n"+"NOVA WELLNESS";

            document.addAuthor("Nova Wellness");

            // The paragraph uses iText's default font; mTitle, bfBold18 and bfItalic10 are built but
            // never added to the document.
            Paragraph paragraph = new Paragraph(letter);
            document.add(paragraph);

            // close() flushes and finishes the file. It must come before openPdfFile so the viewer
            // is given a complete PDF.
            document.close();
            openPdfFile();
        } catch (Exception e) {
            // Any failure, such as the file not being creatable, skips close() and the viewer, and
            // only shows the exception message.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the output path from the member id and asks any app that handles application/pdf to
     * display that file.
     */
    private void openPdfFile() {
        String outpath =Environment.getExternalStorageDirectory() + "/Download//" +reg.getMemberId()+"WelcomeLetter"+ ".pdf";
        Uri path = Uri.fromFile(new File(outpath));

        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, "application/pdf");
        // setFlags replaces every flag on the intent with just CLEAR_TOP.
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try
        {
            startActivity(pdfIntent);
        }
        catch(ActivityNotFoundException e)
        {
            // Reached when no installed app accepts a PDF view intent.
            Toast.makeText(dthis, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These overrides are left empty: the print button has its own listener, and this screen
     * handles no Volley responses.
     */
    @Override
    public void WResponse(String res, String reqType) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void ErrorResponse(VolleyError error, String tag) {

    }
}
