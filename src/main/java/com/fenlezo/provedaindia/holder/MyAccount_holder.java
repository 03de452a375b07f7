/*
 * Binds one row of a RecyclerView table whose cells are TextViews with the resource ids lbl1, lbl2
 * and onward. The constructor looks up one cell per header, makes it visible and writes the header
 * caption into it, so a new holder already shows a header row. Each set method then overwrites
 * cells by fixed position from one data object, with the row number first, and setHeaders writes
 * the captions back. The headers array decides how many cells exist, so it must be at least as
 * long as the highest position the chosen set method writes.
 */
package com.fenlezo.provedaindia.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.model.GodownListData;
import com.fenlezo.provedaindia.model.MyAccountData;
import com.fenlezo.provedaindia.model.ProductListData;
import com.fenlezo.provedaindia.util.Util;

public class MyAccount_holder extends RecyclerView.ViewHolder {
    /**
     * Captions for the cells. Its length sets the size of lbl, and setHeaders uses it again.
     */
    private String[] headers;
    /**
     * Cells in column order: lbl[k] is the view whose id is lbl followed by k+1.
     */
    private TextView[] lbl;
    private Context con;
    private int Type =0;
    /**
     * The layout must define every id from lbl1 up to lbl followed by headers.length.
     * Resources.getIdentifier returns 0 for a name it cannot find, and a lookup that finds no view
     * leaves a null cell, so its setVisibility call throws.
     */
    public MyAccount_holder(Context context,View view, String[] headers,int type) {
        super(view);
        this.con=context;
        lbl = new TextView[headers.length];
        Type=type;
        this.headers=headers;
        // one label per header, looked up by the ids lbl1..lblN
        for (int i = 0; i < headers.length; i++) {
            // The id is resolved by name at run time. For example, i = 2 looks up "lbl3" in this
            // app's package.
            lbl[i] = view.findViewById(context.getResources().getIdentifier("lbl" + (i + 1), "id", context.getPackageName()));
            // Cells past headers.length are never touched here, so they keep whatever visibility
            // the layout gives them.
            lbl[i].setVisibility(View.VISIBLE);
            lbl[i].setText(headers[i]);
        }
    }
    /**
     * Fills 15 cells, so headers needs at least 15 entries or lbl[14] throws
     * ArrayIndexOutOfBoundsException. Member id, name and period are shown as given; every other
     * value goes through Util.convertDecimaltoString first.
     */
    public void setMyAccount(MyAccountData dd,int i) {
        // Concatenating with "" turns the row number into text, so 7 becomes "7". Passing the int
        // itself would make TextView read it as a string resource id.
        lbl[0].setText(i+"");
        lbl[1].setText(dd.getMemberid());
        lbl[2].setText(dd.getMembername());
        lbl[3].setText(Util.convertDecimaltoString(dd.getXSide()));
        lbl[4].setText(Util.convertDecimaltoString(dd.getYSide()));
        lbl[5].setText(Util.convertDecimaltoString(dd.getPairs()));
        lbl[6].setText(Util.convertDecimaltoString(dd.getCarryX()));
        lbl[7].setText(Util.convertDecimaltoString(dd.getCarryY()));
        lbl[8].setText(Util.convertDecimaltoString(dd.getCapat()));
        lbl[9].setText(Util.convertDecimaltoString(dd.getBinaryIncome()));
        lbl[10].setText(Util.convertDecimaltoString(dd.getTotalAmount()));
        lbl[11].setText(Util.convertDecimaltoString(dd.getTDS()));
        lbl[12].setText(Util.convertDecimaltoString(dd.getAdmin()));
        lbl[13].setText(Util.convertDecimaltoString(dd.getNetAmount1()));
        lbl[14].setText(dd.getPeriod());
    }
    /**
     * Fills 13 cells (positions 0 to 12), so headers needs at least 13 entries. The five TR values
     * take the place of the side, pair, carry and capping columns of setMyAccount.
     */
    public void setRoyalityBonus(MyAccountData dd,int i) {
        lbl[0].setText(i+"");
        lbl[1].setText(dd.getMemberid());
        lbl[2].setText(dd.getMembername());
        lbl[3].setText(Util.convertDecimaltoString(dd.getTR1()));
        lbl[4].setText(Util.convertDecimaltoString(dd.getTR2()));
        lbl[5].setText(Util.convertDecimaltoString(dd.getTR3()));
        lbl[6].setText(Util.convertDecimaltoString(dd.getTR4()));
        lbl[7].setText(Util.convertDecimaltoString(dd.getTR5()));
        lbl[8].setText(Util.convertDecimaltoString(dd.getTotalAmount()));
        lbl[9].setText(Util.convertDecimaltoString(dd.getTDS()));
        lbl[10].setText(Util.convertDecimaltoString(dd.getAdmin()));
        lbl[11].setText(Util.convertDecimaltoString(dd.getNetAmount1()));
        lbl[12].setText(dd.getPeriod());
    }

    /**
     * Fills 7 cells: row number, item name and code, then four values converted with
     * Util.convertDecimaltoString.
     */
    public void setMyProduct(ProductListData dd,int i) {
        lbl[0].setText(i+"");
        lbl[1].setText(dd.getItemname());
        lbl[2].setText(dd.getItemcode());
        lbl[3].setText(Util.convertDecimaltoString(dd.getMrp()));
        lbl[4].setText(Util.convertDecimaltoString(dd.getDp()));
        lbl[5].setText(Util.convertDecimaltoString(dd.getBv()));
        lbl[6].setText(Util.convertDecimaltoString(dd.getPv()));

    }
    /**
     * Fills 6 cells. Appending "" makes each value a string, so a null owner, address, city or
     * state shows as the text null.
     */
    public void setMyGodown(GodownListData dd,int i) {
        lbl[0].setText(i+"");
        lbl[1].setText(dd.getGodownName());
        lbl[2].setText(dd.getOwner()+"");
        lbl[3].setText(dd.getAddress()+"");
        lbl[4].setText(dd.getCity()+"");
        lbl[5].setText(dd.getState()+"");

    }
    /**
     * Fills 25 cells, so headers needs at least 25 entries. It opens with the same six columns as
     * setMyAccount and closes with the same total, TDS, admin, net amount and period.
     */
    public void setMyAccountRepurchase(MyAccountData dd,int i) {
        lbl[0].setText(i+"");
        lbl[1].setText(dd.getMemberid());
        lbl[2].setText(dd.getMembername());
        lbl[3].setText(Util.convertDecimaltoString(dd.getXSide()));
        lbl[4].setText(Util.convertDecimaltoString(dd.getYSide()));
        lbl[5].setText(Util.convertDecimaltoString(dd.getPairs()));
        lbl[6].setText(Util.convertDecimaltoString(dd.getSelfBvInv()));
        lbl[7].setText(Util.convertDecimaltoString(dd.getPtotalBvInv()));
        lbl[8].setText(Util.convertDecimaltoString(dd.getPerformanceI()));
        lbl[9].setText(Util.convertDecimaltoString(dd.getSurvivalPoint()));
        lbl[10].setText(Util.convertDecimaltoString(dd.getSurvivalBonus()));
        lbl[11].setText(Util.convertDecimaltoString(dd.getStabilitypoint()));
        lbl[12].setText(Util.convertDecimaltoString(dd.getStabilityBonus()));
        lbl[13].setText(Util.convertDecimaltoString(dd.getProvedastarRate()));
        lbl[14].setText(Util.convertDecimaltoString(dd.getProvedastarBonus()));
        lbl[15].setText(Util.convertDecimaltoString(dd.getLoyaltyPoint()));
        lbl[16].setText(Util.convertDecimaltoString(dd.getLoyaltyBonus()));
        lbl[17].setText(Util.convertDecimaltoString(dd.getReffralBonus()));
        lbl[18].setText(Util.convertDecimaltoString(dd.getLTRoyalBonusPoint()));
        lbl[19].setText(Util.convertDecimaltoString(dd.getLTRoyalBonus()));
        lbl[20].setText(Util.convertDecimaltoString(dd.getTotalAmount()));
        lbl[21].setText(Util.convertDecimaltoString(dd.getTDS()));
        lbl[22].setText(Util.convertDecimaltoString(dd.getAdmin()));
        lbl[23].setText(Util.convertDecimaltoString(dd.getNetAmount1()));
        lbl[24].setText(dd.getPeriod());
    }
    /**
     * Fills 31 cells (positions 0 to 30), the most in this class, so headers needs at least 31
     * entries. It has its own point and fund columns between the shared opening and closing
     * columns.
     */
    public void setMyAccountRepurchasePlus(MyAccountData dd,int i) {
        lbl[0].setText(i+"");
        lbl[1].setText(dd.getMemberid());
        lbl[2].setText(dd.getMembername());
        lbl[3].setText(Util.convertDecimaltoString(dd.getXSide()));
        lbl[4].setText(Util.convertDecimaltoString(dd.getYSide()));
        lbl[5].setText(Util.convertDecimaltoString(dd.getPairs()));
        lbl[6].setText(Util.convertDecimaltoString(dd.getSelfBvInv()));
        lbl[7].setText(Util.convertDecimaltoString(dd.getPtotalBvInv()));
        lbl[8].setText(Util.convertDecimaltoString(dd.getConsumerpoint()));
        lbl[9].setText(Util.convertDecimaltoString(dd.getConsumerClub()));
        lbl[10].setText(Util.convertDecimaltoString(dd.getRetailerPoint()));
        lbl[11].setText(Util.convertDecimaltoString(dd.getRetailerClub()));
        lbl[12].setText(Util.convertDecimaltoString(dd.getSurvivalPoint()));
        lbl[13].setText(Util.convertDecimaltoString(dd.getSurvivalBonus()));
        lbl[14].setText(Util.convertDecimaltoString(dd.getTravelPoint()));
        lbl[15].setText(Util.convertDecimaltoString(dd.getTravelFund()));
        lbl[16].setText(Util.convertDecimaltoString(dd.getCarPoint()));
        lbl[17].setText(Util.convertDecimaltoString(dd.getCarFund()));
        lbl[18].setText(Util.convertDecimaltoString(dd.getStabilitypoint()));
        lbl[19].setText(Util.convertDecimaltoString(dd.getStabilityBonus()));
        lbl[20].setText(Util.convertDecimaltoString(dd.getReffralBonus()));
        lbl[21].setText(Util.convertDecimaltoString(dd.getProvedastarRate()));
        lbl[22].setText(Util.convertDecimaltoString(dd.getProvedastarBonus()));
        lbl[23].setText(Util.convertDecimaltoString(dd.getLTRoyalBonusPoint()));
        lbl[24].setText(Util.convertDecimaltoString(dd.getLTRoyalBonus()));
        lbl[25].setText(Util.convertDecimaltoString(dd.getAnnualBonus()));
        lbl[26].setText(Util.convertDecimaltoString(dd.getTotalAmount()));
        lbl[27].setText(Util.convertDecimaltoString(dd.getTDS()));
        lbl[28].setText(Util.convertDecimaltoString(dd.getAdmin()));
        lbl[29].setText(Util.convertDecimaltoString(dd.getNetAmount1()));
        lbl[30].setText(dd.getPeriod());
    }
    /**
     * Writes the captions back over cells that a set method has filled, so the holder can show the
     * header row again. It relies on lbl and headers having equal length, as the constructor sets
     * them.
     */
    public void setHeaders(){
        for (int i = 0; i < headers.length; i++) {
            lbl[i].setText(headers[i]);
        }
    }
}
