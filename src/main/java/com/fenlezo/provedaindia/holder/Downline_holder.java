/*
 * Binds one row of a report table whose columns come from the caller's header captions. The
 * constructor finds labels lbl1 to lblN by resource name, shows them and writes the captions. Each
 * report has its own setter that writes one record's fields into fixed label positions, so the
 * header array must reach the highest position that setter uses. setDownlineData colours the row
 * and setTeamReport turns the member id into a link; setHeaders undoes both, so a reused row can
 * show captions again.
 */
package com.fenlezo.provedaindia.holder;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.activity.DownlineDirectActivity;
import com.fenlezo.provedaindia.model.DownlineAllData;
import com.fenlezo.provedaindia.model.DownlineData;
import com.fenlezo.provedaindia.model.DownlineSale;
import com.fenlezo.provedaindia.util.Util;

public class Downline_holder extends RecyclerView.ViewHolder {

    /**
     * Holds one label per header, in header order; index i holds the view named lbl(i+1).
     */
    private TextView[] lbl;
    /**
     * Used to resolve label ids in the constructor and, in setTeamReport, to read string keys and
     * start the detail screen.
     */
    private Context con;
    private int Type = 0;
    private String[] headers;

    public Downline_holder(Context con, View convertView, String[] headers, int Type) {
        super(convertView);

        this.con = con;
        this.lbl = new TextView[headers.length];
        this.Type = Type;
        this.headers = headers;

        /**** View Binding started ******/

        try {
            for (int i = 0; i < headers.length; i++) {

                Resources res = con.getResources();

                // Four headers bind lbl1 to lbl4; labels beyond that are not touched.
                lbl[i] = convertView.findViewById(res.getIdentifier("lbl" + (i + 1), "id", con.getPackageName()));
                lbl[i].setVisibility(View.VISIBLE);
                lbl[i].setText(headers[i]);
            }


        } catch (Exception e) {
            // A failure during binding, such as a missing view leaving lbl[i] null, is caught here
            // and not rethrown. Construction still finishes, and the later entries of lbl stay
            // null.
            e.fillInStackTrace();
        }
    }

    /**
     * Fills thirteen cells, positions 0 to 12, so the header array needs at least thirteen
     * entries. The serial number becomes text by string concatenation, and count and point fields
     * pass through Double.valueOf and Util.convertDecimaltoString.
     */
    public void setDownlineData(DownlineData dd) {

        lbl[0].setText(dd.getSno() + "");
        lbl[1].setText(dd.getMemberId());
        lbl[2].setText(dd.getMemberName());
        lbl[3].setText(dd.getBinaryId());
        lbl[4].setText(Util.convertDecimaltoString(Double.valueOf(dd.getPtotalmembers())));
        lbl[5].setText(dd.getDoj());
        lbl[6].setText(dd.getPaidDate());
        lbl[7].setText(Util.convertDecimaltoString(Double.valueOf(dd.getSelfUv())));
        lbl[8].setText(Util.convertDecimaltoString(Double.valueOf(dd.getPtotalPV())));
        lbl[9].setText(Util.convertDecimaltoString(Double.valueOf(dd.getSelfBvInv())));
        lbl[10].setText(Util.convertDecimaltoString(Double.valueOf(dd.getPtotalBvInv())));
        lbl[11].setText(Util.convertDecimaltoString(Double.valueOf(dd.getMatchingPoint())));
        // Logs the same formatted first BV value that the next line displays, so the conversion
        // runs twice.
        Log.d("data", "setDownlineData: " + Util.convertDecimaltoString(Double.valueOf(dd.getFirstBV())));
        lbl[12].setText(Util.convertDecimaltoString(Double.valueOf(dd.getFirstBV())));

        // Status decides the colour of all thirteen cells. Exactly "Paid", case included, gives
        // green, and any other text gives red. Both branches set every cell, so a reused row never
        // keeps its previous record's colour. A null status throws here.
        if (dd.getStatus().equals("Paid")) {

            lbl[0].setTextColor(Color.parseColor("#008000"));
            lbl[1].setTextColor(Color.parseColor("#008000"));
            lbl[2].setTextColor(Color.parseColor("#008000"));
            lbl[3].setTextColor(Color.parseColor("#008000"));
            lbl[4].setTextColor(Color.parseColor("#008000"));
            lbl[5].setTextColor(Color.parseColor("#008000"));
            lbl[6].setTextColor(Color.parseColor("#008000"));
            lbl[7].setTextColor(Color.parseColor("#008000"));
            lbl[8].setTextColor(Color.parseColor("#008000"));
            lbl[9].setTextColor(Color.parseColor("#008000"));
            lbl[10].setTextColor(Color.parseColor("#008000"));
            lbl[11].setTextColor(Color.parseColor("#008000"));
            lbl[12].setTextColor(Color.parseColor("#008000"));

        } else {

            lbl[0].setTextColor(Color.parseColor("#FF0000"));
            lbl[1].setTextColor(Color.parseColor("#FF0000"));
            lbl[2].setTextColor(Color.parseColor("#FF0000"));
            lbl[3].setTextColor(Color.parseColor("#FF0000"));
            lbl[4].setTextColor(Color.parseColor("#FF0000"));
            lbl[5].setTextColor(Color.parseColor("#FF0000"));
            lbl[6].setTextColor(Color.parseColor("#FF0000"));
            lbl[7].setTextColor(Color.parseColor("#FF0000"));
            lbl[8].setTextColor(Color.parseColor("#FF0000"));
            lbl[9].setTextColor(Color.parseColor("#FF0000"));
            lbl[10].setTextColor(Color.parseColor("#FF0000"));
            lbl[11].setTextColor(Color.parseColor("#FF0000"));
            lbl[12].setTextColor(Color.parseColor("#FF0000"));

        }

    }


    /**
     * Fills eleven cells, 0 to 10. Matching point and first BV go straight to
     * Util.convertDecimaltoString without Double.valueOf. Status and paid date are shown as given.
     * No colour is set, so the cells keep whatever colour the views already carry.
     */
    public void setDownlineAllData(DownlineAllData dld) {
        lbl[0].setText(dld.getSno() + "");
        lbl[1].setText(dld.getDistributorID());
        lbl[2].setText(dld.getDistributorName());
        lbl[3].setText(dld.getSponsorID());
        lbl[4].setText(Util.convertDecimaltoString(Double.valueOf(dld.getCurrSelf())));
        lbl[5].setText(Util.convertDecimaltoString(Double.valueOf(dld.getCurrDown())));
        lbl[6].setText(Util.convertDecimaltoString(dld.getMatchingPoint()));
        lbl[7].setText(Util.convertDecimaltoString(dld.getFirstBV()));
        lbl[8].setText(dld.getStatus());
        lbl[9].setText(dld.getPaidDate());
        lbl[10].setText(Util.convertDecimaltoString(Double.valueOf(dld.getSelfPV())));


    }

    /**
     * Fills fifteen cells, 0 to 14, with ids, counts, join date and volume totals. setRightTeam
     * has the same body, so the two reports differ only in the records and headers passed in.
     */
    public void setLeftTeam(DownlineData dd) {

        lbl[0].setText(dd.getSNo() + "");
        lbl[1].setText(dd.getDistributorID());
        lbl[2].setText(dd.getDistributorName());
        lbl[3].setText(dd.getSponserId());
        lbl[4].setText(dd.getPlacementID());
        lbl[5].setText(Util.convertDecimaltoString(Double.valueOf(dd.getTotalDistributor())));
        lbl[6].setText(Util.convertDecimaltoString(Double.valueOf(dd.getLCount())));
        lbl[7].setText(Util.convertDecimaltoString(Double.valueOf(dd.getRCount())));
        lbl[8].setText(dd.getProductName());
        lbl[9].setText(dd.getDOJ());
        lbl[10].setText(Util.convertDecimaltoString(Double.valueOf(dd.getTotalSelfRBV())));
        lbl[11].setText(Util.convertDecimaltoString(Double.valueOf(dd.getTotalGroupRBV())));
        lbl[12].setText(Util.convertDecimaltoString(Double.valueOf(dd.getSelfPV())));
        lbl[13].setText(Util.convertDecimaltoString(Double.valueOf(dd.getTotalPV())));
        lbl[14].setText(Util.convertDecimaltoString(Double.valueOf(dd.getSelfRV())));
    }

    public void setRightTeam(DownlineData dd) {

        lbl[0].setText(dd.getSNo() + "");
        lbl[1].setText(dd.getDistributorID());
        lbl[2].setText(dd.getDistributorName());
        lbl[3].setText(dd.getSponserId());
        lbl[4].setText(dd.getPlacementID());
        lbl[5].setText(Util.convertDecimaltoString(Double.valueOf(dd.getTotalDistributor())));
        lbl[6].setText(Util.convertDecimaltoString(Double.valueOf(dd.getLCount())));
        lbl[7].setText(Util.convertDecimaltoString(Double.valueOf(dd.getRCount())));
        lbl[8].setText(dd.getProductName());
        lbl[9].setText(dd.getDOJ());
        lbl[10].setText(Util.convertDecimaltoString(Double.valueOf(dd.getTotalSelfRBV())));
        lbl[11].setText(Util.convertDecimaltoString(Double.valueOf(dd.getTotalGroupRBV())));
        lbl[12].setText(Util.convertDecimaltoString(Double.valueOf(dd.getSelfPV())));
        lbl[13].setText(Util.convertDecimaltoString(Double.valueOf(dd.getTotalPV())));
        lbl[14].setText(Util.convertDecimaltoString(Double.valueOf(dd.getSelfRV())));

    }


    /**
     * Fills five cells: the serial number, which comes from the caller rather than the record,
     * then the distributor id and name, the paid date and the sale PV. setDownlineBVSale is
     * identical except that it shows the sale BV.
     */
    public void setDownlineSaleLeft(DownlineSale dls, int Sno) {
        lbl[0].setText(Sno + "");
        lbl[1].setText(dls.getDistributorID());
        lbl[2].setText(dls.getDistributorName());
        lbl[3].setText(dls.getPaidDate());
        lbl[4].setText(Util.convertDecimaltoString(Double.valueOf(dls.getSalePV())));

    }

    public void setDownlineBVSale(DownlineSale dls, int Sno) {
        lbl[0].setText(Sno + "");
        lbl[1].setText(dls.getDistributorID());
        lbl[2].setText(dls.getDistributorName());
        lbl[3].setText(dls.getPaidDate());
        lbl[4].setText(Util.convertDecimaltoString(Double.valueOf(dls.getSaleBV())));

    }


    /**
     * Fills sixteen cells, 0 to 15, with the serial number taken from the caller, then styles the
     * member id cell as a link.
     */
    public void setTeamReport(DownlineData dd, int sno) {

        lbl[0].setText(sno + "");
        lbl[1].setText(dd.getMemberId());
        lbl[2].setText(dd.getMemberName());
        lbl[3].setText(dd.getIntroId());
        lbl[4].setText(dd.getBinaryId());
        lbl[5].setText(Util.convertDecimaltoString(Double.valueOf(dd.getSelfPV())));
        lbl[6].setText(Util.convertDecimaltoString(Double.valueOf(dd.getTotalPv())));
        lbl[7].setText(dd.getStatus());
        lbl[8].setText(dd.getPaiddt());
        lbl[9].setText(Util.convertDecimaltoString(Double.valueOf(dd.getPtotalMembers())));
        lbl[10].setText(Util.convertDecimaltoString(Double.valueOf(dd.getSelfBv())));
        lbl[11].setText(Util.convertDecimaltoString(Double.valueOf(dd.getPtotBv())));
        lbl[12].setText(Util.convertDecimaltoString(Double.valueOf(dd.getSelfBvInv())));
        lbl[13].setText(Util.convertDecimaltoString(Double.valueOf(dd.getPtotalBvInv())));
        lbl[14].setText(Util.convertDecimaltoString(Double.valueOf(dd.getFirstBV())));
        lbl[15].setText(Util.convertDecimaltoString(Double.valueOf(dd.getMatchingPoint())));

        lbl[1].setTextColor(Color.parseColor("#05058f"));
        // OR-ing in the underline flag keeps the label's other paint flags; setHeaders clears only
        // this bit again.
        lbl[1].setPaintFlags(lbl[1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Each call replaces the previous listener, and the listener captures dd. A tap therefore
        // opens the member most recently bound to this row, not one from before the row was
        // reused.
        lbl[1].setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The detail screen gets its title and method name under keys read from string
                // resources, plus the member id and TYPE 7.
                Intent i = new Intent(con, DownlineDirectActivity.class);
                i.putExtra(con.getString(R.string.TITLE), "Team Report");
                i.putExtra("Memberid", dd.getMemberId());
                i.putExtra(con.getString(R.string.METHOD_NAME), "UserGroupDownlinedetail");
                i.putExtra("TYPE", 7);
                con.startActivity(i);


            }
        });

    }





    /**
     * Fills fifteen cells like setLeftTeam, but cells 6 and 7 hold the power leg and rest leg
     * values, and cell 9 holds the paid date instead of the join date.
     */
    public void setGroupTeam(DownlineData dd) {



        lbl[0].setText(dd.getSNo() + "");
        lbl[1].setText(dd.getDistributorID());
        lbl[2].setText(dd.getDistributorName());
        lbl[3].setText(dd.getSponsorID());
        lbl[4].setText(dd.getPlacementID());
        lbl[5].setText(Util.convertDecimaltoString(Double.valueOf(dd.getTotalDistributor())));
        lbl[6].setText(Util.convertDecimaltoString(Double.valueOf(dd.getPowerLegSide())));
        lbl[7].setText(Util.convertDecimaltoString(Double.valueOf(dd.getRestLegSide())));
        lbl[8].setText(dd.getProductName());
        lbl[9].setText(dd.getPaiddate());
        lbl[10].setText(Util.convertDecimaltoString(Double.valueOf(dd.getTotalSelfRBV())));
        lbl[11].setText(Util.convertDecimaltoString(Double.valueOf(dd.getTotalGroupRBV())));
        lbl[12].setText(Util.convertDecimaltoString(Double.valueOf(dd.getSelfPV())));
        lbl[13].setText(Util.convertDecimaltoString(Double.valueOf(dd.getTotalPV())));
        lbl[14].setText(Util.convertDecimaltoString(Double.valueOf(dd.getSelfRV())));


    }


    /**
     * Restores header captions, for a row reused as the header line, and clears the colours, the
     * underline and the listener that data setters put on the views.
     */
    public void setHeaders() {

        for (int i = 0; i < headers.length; i++) {
            lbl[i].setText(headers[i]);
            // Cells 0 to 12 may carry green or red from setDownlineData, and cell 1 may carry blue
            // from setTeamReport; every header cell goes back to #212121.
            lbl[i].setTextColor(Color.parseColor("#212121"));
            lbl[i].setPaintFlags(lbl[i].getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            // Dropping the listener stops a tap on a header cell from opening a member's detail
            // screen.
            lbl[i].setOnClickListener(null);
        }


    }


}
