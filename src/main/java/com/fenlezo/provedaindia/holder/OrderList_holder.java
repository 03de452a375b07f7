/*
 * Binds one row of the order and bill tables, whose cells are TextViews with the ids lbl1, lbl2
 * and onward, looked up by name inside a try block. The set and view methods fill cells by fixed
 * position from a PendingListData. Some of them also turn cells into links that start a detail
 * screen, open a tracking address in a browser or download a bill. The Print path runs a
 * DownloadFile task, which saves the PDF under the external Download folder on a background thread
 * and then, on the main thread, calls openPdfFile with the bill id to rebuild that file's path.
 */
package com.fenlezo.provedaindia.holder;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.activity.FileDownloader;
import com.fenlezo.provedaindia.activity.PendingSaleDetailActivity;
import com.fenlezo.provedaindia.activity.SaleDetailActivity;
import com.fenlezo.provedaindia.model.PendingListData;
import com.fenlezo.provedaindia.util.Util;

import java.io.File;
import java.io.IOException;

public class OrderList_holder extends RecyclerView.ViewHolder {
    private String[] headers;
    private TextView[] lbl;
    /**
     * Used to start activities and to show toasts and dialogs from the click listeners and from
     * DownloadFile.
     */
    private Context con;
    private int Type =0;
    public OrderList_holder(Context context, View view, String[] headers) {
        super(view);
        this.con=context;
        lbl = new TextView[headers.length];
        this.headers=headers;
        // one label per header, looked up by the ids lbl1..lblN
        try {
            for (int i = 0; i < headers.length; i++) {
                lbl[i] = view.findViewById(context.getResources().getIdentifier("lbl" + (i + 1), "id", context.getPackageName()));
                lbl[i].setVisibility(View.VISIBLE);
                lbl[i].setText(headers[i]);
            }
        }catch (Exception e){
            e.fillInStackTrace();
        }
    }
    /**
     * Needs at least 20 cells. Cell 14 gets the text print and the link colour but no click
     * listener in this method; only the bill number in cell 3 is clickable here.
     */
    public void setPendingOrderList(final PendingListData dd, int i) {
        lbl[0].setText(i+"");
        lbl[1].setText(dd.getDisId());
        lbl[2].setText(dd.getDisName());
        lbl[3].setText(dd.getSbillno());
        lbl[4].setText(dd.getDate());
        lbl[5].setText(dd.getTotalAmount());
        lbl[6].setText(dd.getCgst());
        lbl[7].setText(dd.getSgst());
        lbl[8].setText(dd.getIGst());
        lbl[9].setText(dd.getGrossAmount());
        lbl[10].setText(dd.getwalletdiscount());
        // Appending "" turns the shipping charge into text whatever its type, so a null value
        // shows as null.
        lbl[11].setText(dd.getShippingcharge()+"");
        lbl[12].setText(dd.getNetAmount());
        lbl[13].setText(dd.getTpv());
        lbl[14].setText("print");
        lbl[15].setText(dd.getSAddress());
        lbl[16].setText(dd.getSpincode());
        lbl[17].setText(dd.getSState());
        lbl[18].setText(dd.getSCity());
        lbl[19].setText(dd.getSmobile());
        lbl[14].setTextColor(Color.parseColor("#000066"));
        lbl[3].setTextColor(Color.parseColor("#000066"));
        // setOnClickListener replaces any earlier listener, so a recycled holder opens the order
        // bound most recently. The extra "orderId" carries dd.getId().
        lbl[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(con, PendingSaleDetailActivity.class);
                i.putExtra("orderId", dd.getId());
                con.startActivity(i);
            }
        });
    }


    /**
     * Needs at least 16 cells. The bill number, Print and Track Link (cells 3, 11 and 15) are
     * clickable.
     */
    public void setOrderList(final PendingListData dd, int i) {
        lbl[0].setText(i+"");
        lbl[1].setText(dd.getDisId());
        lbl[2].setText(dd.getDisName());
        lbl[3].setText(dd.getSbillno());
        lbl[4].setText(dd.getDate());
        lbl[5].setText(dd.getTotalAmount());
        lbl[6].setText(dd.getCGST());
        lbl[7].setText(dd.getSGST());
        lbl[8].setText(dd.getIGST());
        lbl[9].setText(dd.getNetAmount());
        lbl[10].setText(dd.getTpv());
        lbl[3].setTextColor(Color.parseColor("#000066"));
        lbl[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(con, SaleDetailActivity.class);
                i.putExtra("orderId", dd.getId());
                con.startActivity(i);
            }
        });
        lbl[11].setText("Print");
        lbl[11].setTextColor(Color.parseColor("#000066"));
        lbl[11].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null id gives an error dialog instead of a request. The file name built here
                // must equal the one openPdfFile looks for, e.g. id 42 gives "BillNo42-bill.pdf";
                // the file is opened once the download has ended.
                if (dd.getId() != null) {
                    new DownloadFile(dd.getId()).execute("https://billing.example/billprintpdf.aspx?Id=" + dd.getId(), "BillNo" + dd.getId() + "-bill.pdf");
                } else {
                    Util.showDialog(con, "Something Went Wrong! Please Try Again...", "Error!");
                }
            }
        });
        lbl[12].setText(dd.getCourier());
        lbl[13].setText(dd.getDocketNO());
        lbl[14].setText(dd.getDispatchdt());
        lbl[15].setText("Track Link");
        lbl[15].setTextColor(Color.parseColor("#000066"));
        lbl[15].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + dd.getTracklink()));
                    con.startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(con,"Unable to open this Link!", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }
    /**
     * Needs at least 24 cells. Compared with setOrderList it adds gross amount, wallet discount,
     * shipping charge and the shipping address columns, so Print moves to cell 14 and Track Link
     * to cell 23.
     */
    public void setOrderListnew(final PendingListData dd, int i) {
        lbl[0].setText(i+"");
        lbl[1].setText(dd.getDisId());
        lbl[2].setText(dd.getDisName());
        lbl[3].setText(dd.getSbillno());
        lbl[4].setText(dd.getDate());
        lbl[5].setText(dd.getTotalAmount());
        lbl[6].setText(dd.getCGST());
        lbl[7].setText(dd.getSGST());
        lbl[8].setText(dd.getIGST());
        lbl[9].setText(dd.getGrossamount());
        lbl[10].setText(dd.getwalletdiscount());
        lbl[11].setText(dd.getShippingcharge()+"");
        lbl[12].setText(dd.getNetAmount());
        lbl[13].setText(dd.getTpv());
        lbl[3].setTextColor(Color.parseColor("#000066"));
        lbl[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(con, SaleDetailActivity.class);
                i.putExtra("orderId", dd.getId());
                con.startActivity(i);
            }
        });
            lbl[14].setText("Print");
            lbl[14].setTextColor(Color.parseColor("#000066"));
            lbl[14].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow as Print in setOrderList: the file name must stay BillNo plus the
                    // id plus -bill.pdf, or openPdfFile looks for a different file.
                    if (dd.getId() != null) {
                        new DownloadFile(dd.getId()).execute("https://billing.example/billprintpdf.aspx?Id=" + dd.getId(), "BillNo" + dd.getId() + "-bill.pdf");
                    } else {
                        Util.showDialog(con, "Something Went Wrong! Please Try Again...", "Error!");
                    }
                }
            });
        lbl[15].setText(dd.getSaddress());
        lbl[16].setText(dd.getSpincode());
        lbl[17].setText(dd.getSState());
        lbl[18].setText(dd.getSCity());
        lbl[19].setText(dd.getSmobile());
        lbl[20].setText(dd.getDocketNO());
        lbl[21].setText(dd.getDispatchdt());
        lbl[22].setText(dd.getCourier());
        lbl[23].setText("Track Link");
        lbl[23].setTextColor(Color.parseColor("#000066"));
        lbl[23].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + dd.getTracklink()));
                    con.startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(con,"Unable to open this Link!", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }


    /**
     * Needs at least 13 cells. The HSN code is read through getHsncode, while setOrderDetail uses
     * getHSnCode.
     */
    public void setSalesDetail(PendingListData dd, int i) {
        lbl[0].setText(i+"");
        lbl[1].setText(dd.getItemCode());
        lbl[2].setText(dd.getItemName());
        lbl[3].setText(dd.getHsncode());
        lbl[4].setText(dd.getPrice());
        lbl[5].setText(dd.getQty());
        lbl[6].setText(dd.getAmount());
        lbl[7].setText(dd.getDateon());
        lbl[8].setText(dd.getCGSTAmount());
        lbl[9].setText(dd.getSGSTAmount());
        lbl[10].setText(dd.getIGSTAmount());
        lbl[11].setText(dd.getNetamount());
        lbl[12].setText(dd.getTotalpv());

    }
    /**
     * Same columns as setSalesDetail, except that the HSN code is read through getHSnCode.
     */
    public void setOrderDetail(PendingListData dd, int i) {
        lbl[0].setText(i+"");
        lbl[1].setText(dd.getItemCode());
        lbl[2].setText(dd.getItemName());
        lbl[3].setText(dd.getHSnCode());
        lbl[4].setText(dd.getPrice());
        lbl[5].setText(dd.getQty());
        lbl[6].setText(dd.getAmount());
        lbl[7].setText(dd.getDateon());
        lbl[8].setText(dd.getCGSTAmount());
        lbl[9].setText(dd.getSGSTAmount());
        lbl[10].setText(dd.getIGSTAmount());
        lbl[11].setText(dd.getNetamount());
        lbl[12].setText(dd.getTotalpv());

    }

    /**
     * Needs at least 14 cells: quantity and amount, then rate and amount for each of CGST, SGST
     * and IGST, then net amount and PV.
     */
    public void viewBill(PendingListData dd, int i) {
        lbl[0].setText(i+"");
        lbl[1].setText(dd.getItemCode());
        lbl[2].setText(dd.getItemName());
        lbl[3].setText(dd.getUnit());
        lbl[4].setText(dd.getQty());
        lbl[5].setText(dd.getAmount());
        lbl[6].setText(dd.getCGSTRate());
        lbl[7].setText(dd.getCGSTAmount());
        lbl[8].setText(dd.getSGSTRate());
        lbl[9].setText(dd.getSGSTAmount());
        lbl[10].setText(dd.getIGSTRate());
        lbl[11].setText(dd.getIGSTAmount());
        lbl[12].setText(dd.getNetamount());
        lbl[13].setText(dd.getPv());
    }

    /**
     * Writes the same 14 cells from the same getters as viewBill.
     */
    public void viewPendingBill(PendingListData dd, int i) {
        lbl[0].setText(i+"");
        lbl[1].setText(dd.getItemCode());
        lbl[2].setText(dd.getItemName());
        lbl[3].setText(dd.getUnit());
        lbl[4].setText(dd.getQty());
        lbl[5].setText(dd.getAmount());
        lbl[6].setText(dd.getCGSTRate());
        lbl[7].setText(dd.getCGSTAmount());
        lbl[8].setText(dd.getSGSTRate());
        lbl[9].setText(dd.getSGSTAmount());
        lbl[10].setText(dd.getIGSTRate());
        lbl[11].setText(dd.getIGSTAmount());
        lbl[12].setText(dd.getNetamount());
        lbl[13].setText(dd.getPv());
    }


    /**
     * Writes the captions back over a data row. If the constructor stopped early, a null cell here
     * throws.
     */
    public void setHeaders() {
        for (int i = 0; i < headers.length; i++) {
            lbl[i].setText(headers[i]);
        }
    }

    /**
     * Rebuilds the path that DownloadFile wrote to; for example, id 42 gives
     * Download/BillNo42-bill.pdf under external storage. The name must match the one passed to
     * DownloadFile, or the viewer is asked for a file that was never saved.
     */
    private void openPdfFile(String id) {
        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/Download/" + "BillNo" + id + "-bill.pdf");
        Uri path = Uri.fromFile(pdfFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/pdf");
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            con.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(con, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }
    }

    // downloads strings[0] into <external storage>/Download/strings[1], then opens bill id's file,
    // or says the download failed
    private class DownloadFile extends AsyncTask<String, Void, Boolean> {
        /**
         * Bill id kept for onPostExecute, which passes it to openPdfFile to rebuild the file's
         * path.
         */
        private final String id;

        DownloadFile(String id) {
            this.id = id;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "Download");
            // The result of mkdir is ignored. It returns false when the folder already exists, and
            // the file is still created inside it.
            folder.mkdir();
            File pdfFile = new File(folder, fileName);
            try {
                // A failure here is only logged, and the download is still tried with the same
                // File.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The Boolean from FileDownloader.downloadFile becomes the value passed to
            // onPostExecute.
            return FileDownloader.downloadFile(fileUrl, pdfFile);
        }

        @Override
        protected void onPostExecute(Boolean downloaded) {
            if (downloaded) {
                openPdfFile(id);
            } else {
                Util.showDialog(con, "Something Went Wrong! Please Try Again...", "Error!");
            }
        }
    }
}
