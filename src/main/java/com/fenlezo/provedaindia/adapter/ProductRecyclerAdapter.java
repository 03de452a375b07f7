/*
 * Keeps the list of items picked for a bill, shows each one as a numbered row, and adds up the
 * bill's totals. Items enter through AddProduct and leave through removeProduct, and both of these
 * rebind every row. The caller chooses the row layout resource. The caller's type value then picks
 * either a full row with price and tax columns (type 1) or a shorter row. A row's remove button
 * does not delete anything itself: it calls ItemDelete on the context, which must implement
 * ItemRemove. The two getSum overloads recompute totals from the list, write them to the caller's
 * labels and keep them in the public sum fields.
 */
package com.fenlezo.provedaindia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.interfaces.ItemRemove;
import com.fenlezo.provedaindia.model.ItemData;

import java.util.ArrayList;

public class ProductRecyclerAdapter extends RecyclerView.Adapter<ProductRecyclerAdapter.Holder> {

    private Context mCon;
    private int res, type;
    private ArrayList<ItemData> ls;
    private LayoutInflater inflater;
    /**
     * Totals left by the last getSum call. Each overload resets and refills only the fields it
     * computes, so the other fields keep values from an earlier call of the other overload.
     */
    public double sum_of_amount, sum_of_price, sum_of_qty, sum_of_BV, sum_of_TotBV, sum_of_netAmt, sum_of_cgst, sum_of_sgst, sum_of_igst, sum_of_giftamount = 0, sum_of_totalamount = 0, sum_of_grossamount = 0, sum_of_taxPrice, sum_of_taxAmt;
    SharedPreferences prefs;

    /**
     * res is the layout resource inflated for every row, and type selects which columns are
     * filled. The item list starts empty.
     */
    public ProductRecyclerAdapter(Context context, int res,int type) {
        mCon = context;
        this.res = res;
        this.type = type;
        ls = new ArrayList<>();
        inflater = LayoutInflater.from(mCon);

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(res, parent, false);
        return new Holder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The adapter's context is cast to ItemRemove here, so a context that does not implement
        // it fails with a ClassCastException on the first bind.
        final ItemRemove click = (ItemRemove) mCon;
        final ItemData IData = ls.get(position);

       // Only type 1 fills the price and tax columns; every other type value shows the shorter set
       // of fields.
       if (type == 1){
           holder.lblSno.setText( "" + (position + 1));
           holder.lblcode.setText(IData.getitemcode());
           holder.lblProduct.setText(IData.getItemname());
           holder.lblHsn.setText("" + IData.getHSNCode());
           holder.lblPrice.setText("" + IData.getBillprice());
           holder.lblQty.setText("" + IData.getqty());
           holder.lblBV.setText("" + IData.getDp());
           // Amount is bill price times quantity, both parsed from text as floats. For example,
           // "12.5" and "2" give 25.0, and text that is not a number throws NumberFormatException.
           holder.lblAmount.setText("" + (Float.parseFloat(IData.getBillprice()) * Float.parseFloat(IData.getqty())));
           holder.lblCgstrate.setText("" + IData.getCGSTrate());
           holder.lblCgstAmt.setText("" + IData.getCgstamount());
           holder.lblSgstrate.setText("" + IData.getSGSTrate());
           holder.lblSgstAmt.setText("" + IData.getSgstamount());
           holder.lblIGSTRate.setText("" + IData.getIGSTrate());
           holder.lblIGSTAmt.setText("" + IData.getIgstamount());
           holder.lblTotalBV.setText("" + IData.getBv());
           holder.lblNetAmount.setText("" + IData.getSaleRate());
       }else {
           holder.lblSno.setText( "" + (position + 1));
           holder.lblcode.setText(IData.getitemcode());
           holder.lblProduct.setText(IData.getItemname());
           holder.lblHsn.setText("" + IData.getHSNCode());
           holder.lblQty.setText("" + IData.getqty());
           holder.lblBV.setText("" + IData.getDp());
           holder.lblAmount.setText("" + (Float.parseFloat(IData.getBillprice()) * Float.parseFloat(IData.getqty())));
           holder.lblNetAmount.setText("" + IData.getSaleRate());
       }



        holder.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // When the next row has the same item code, ItemDelete is called twice with
                    // the same index, so the second call targets whatever row sits at that index
                    // after the first. On the last row, ls.get(position + 1) throws and control
                    // moves to the catch block.
                    if (ls.size() > 1 && IData.getitemcode().equals(ls.get(position + 1).getitemcode())) {
                        click.ItemDelete(position);
                        click.ItemDelete(position);
                    } else if (ls.size() > 1 && IData.getitemcode().equals(ls.get(position - 1).getitemcode())) {
                        click.ItemDelete(position);
                        click.ItemDelete(position - 1);
                    } else {
                        click.ItemDelete(position);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // The fallback tries only the previous-row match. On row 0, ls.get(-1) throws
                    // again, and the inner catch passes just this row's index.
                    try {
                        if (ls.size() > 1 && IData.getitemcode().equals(ls.get(position - 1).getitemcode())) {
                            click.ItemDelete(position);
                            click.ItemDelete(position - 1);
                        } else {
                            click.ItemDelete(position);
                        }
                    } catch (Exception e2) {
                        click.ItemDelete(position);
                    }
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return ls.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it skip the notify calls
     * in AddProduct and removeProduct.
     */
    public ArrayList<ItemData> getSelectedProduct() {
        return this.ls;
    }






    public class Holder extends RecyclerView.ViewHolder {
        TextView lblSno, lblcode, lblProduct, lblHsn, lblPrice, lblQty,lblBV, lblAmount, lblCgstrate, lblCgstAmt, lblSgstrate, lblSgstAmt,lblIGSTRate,lblIGSTAmt,lblTotalBV,lblNetAmount;
        ImageButton btnRemove;

        public Holder(View itemView) {
            super(itemView);

            lblSno = itemView.findViewById(R.id.sno);
            lblcode = itemView.findViewById(R.id.code);
            lblProduct = itemView.findViewById(R.id.productName);
            lblHsn = itemView.findViewById(R.id.HSN);
            lblPrice = itemView.findViewById(R.id.price);
            lblQty = itemView.findViewById(R.id.qty);
            lblBV = itemView.findViewById(R.id.bv);
            lblAmount = itemView.findViewById(R.id.amount);
            lblCgstrate = itemView.findViewById(R.id.cgstRate);
            lblCgstAmt = itemView.findViewById(R.id.cgstAmount);
            lblSgstrate = itemView.findViewById(R.id.sgstRate);
            lblSgstAmt = itemView.findViewById(R.id.sgstAmount);
            lblIGSTRate=itemView.findViewById(R.id.lblIGSTRate);
            lblIGSTAmt=itemView.findViewById(R.id.lblIGSTAmt);
            lblTotalBV=itemView.findViewById(R.id.totalBv);
            lblNetAmount=itemView.findViewById(R.id.NetAmount);
            btnRemove = itemView.findViewById(R.id.close);

        }
    }


    /**
     * Sums every row: price and net amount add up the per-row values, amount adds price times
     * quantity, and the two BV totals add getDp and getBv. For rows with price "10", quantity "3"
     * and price "5", quantity "2", price totals 15.0, amount 40.0 and quantity 5.0.
     */
    public void getSum(TextView lblAmmount, TextView lblPrice, TextView lblQty, TextView lblBv, TextView lblTotalBv, TextView lblNetAmount, TextView lblCgstAmount, TextView lblSgstAmount, TextView lblIgstAmount) {


        sum_of_amount = 0;
        sum_of_taxAmt = 0;
        sum_of_netAmt = 0;
        sum_of_TotBV = 0;
        sum_of_BV = 0;
        sum_of_qty = 0;
        sum_of_price = 0;
        sum_of_taxPrice = 0;
        sum_of_igst=0;
        sum_of_sgst=0;
        sum_of_cgst=0;
        sum_of_amount=0;

        // Any row whose price, quantity, sale rate or tax amount text cannot be parsed ends the
        // method with an exception before any label is written.
        for (int i = 0; i < ls.size(); i++) {
            ItemData item = ls.get(i);
            sum_of_price += Double.parseDouble(item.getBillprice());
            sum_of_amount += Double.parseDouble(item.getBillprice())*Float.parseFloat(item.getqty());
            sum_of_BV += item.getDp();
            sum_of_qty += Double.parseDouble(item.getqty());
            sum_of_TotBV += item.getBv();

            sum_of_netAmt += Double.parseDouble(item.getSaleRate());
            sum_of_cgst+= Double.parseDouble(item.getCgstamount());
            sum_of_sgst+= Double.parseDouble(item.getSgstamount());
            sum_of_igst+= Double.parseDouble(item.getIgstamount());
        }

        lblPrice.setText("" + sum_of_price);
        lblAmmount.setText("" + sum_of_amount);
        lblQty.setText("" + sum_of_qty);
        lblBv.setText("" + sum_of_BV);
        lblTotalBv.setText("" + sum_of_TotBV);
        lblNetAmount.setText(""+sum_of_netAmt);
        lblCgstAmount.setText("" + sum_of_cgst);
        lblSgstAmount.setText(""+sum_of_sgst);
        lblIgstAmount.setText(""+sum_of_igst);
        // The net total is also saved as text under the key "netamo" in the default shared
        // preferences, and apply writes it in the background.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mCon).edit();
        editor.putString("netamo", String.valueOf(sum_of_netAmt));
        editor.apply();
        editor.clear();
    }
    /**
     * This three-label overload shows amount (price times quantity), total quantity and the sum of
     * sale rates.
     */
    public void getSum(TextView lblAmount, TextView lblQty, TextView lblTotal) {


        sum_of_amount = 0;
        sum_of_qty = 0;
        sum_of_totalamount = 0;
        sum_of_grossamount = 0;
        sum_of_giftamount = 0;
        sum_of_netAmt = 0;
        for (int i = 0; i < ls.size(); i++) {
            ItemData item = ls.get(i);
            sum_of_amount += Double.parseDouble(item.getBillprice()) * Double.parseDouble(item.getqty());
            sum_of_qty += Double.parseDouble(item.getqty());
            sum_of_netAmt += Double.parseDouble(item.getSaleRate());

            // Quantity here must parse as an integer, so "2.5" throws NumberFormatException.
            // sum_of_totalamount grows by quantity times 0.01, for example 0.03 for a quantity of
            // 3.
            double totalValue = (Integer.parseInt(item.getqty())) * 0.01;
            sum_of_totalamount += totalValue;
            // The gross, gift and total amounts are kept only in the public fields and are written
            // to no label; gift adds getDp times quantity for each row.
            sum_of_grossamount += Double.parseDouble(item.getSaleRate());
            double giftValue = item.getDp() * Integer.parseInt(item.getqty());
            sum_of_giftamount += giftValue;

        }

        lblAmount.setText("" + sum_of_amount);
        lblQty.setText("" + sum_of_qty);
        lblTotal.setText(""+sum_of_netAmt);
    }

    /**
     * notifyDataSetChanged rebinds every row, which renumbers the serial column and gives each
     * remove button its row's new position.
     */
    public void removeProduct(int pos) {
        ls.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end of the list, then rebinds every row as removeProduct does.
     */
    public void AddProduct(ItemData item) {
        ls.add(item);
        notifyDataSetChanged();

    }



}
