/*
 * Shows PendingListData rows in a RecyclerView whose position 0 is a header row, so adapter
 * position p shows list element p-1. The integer type chooses which OrderList_holder binder fills
 * each data row. Every holder gets the same header array. The three sum methods walk the whole
 * list, parse each row's numeric strings, add them into the public double fields, and write the
 * formatted totals into TextViews the caller passes in. The fields can still be read after the
 * call.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.holder.OrderList_holder;
import com.fenlezo.provedaindia.model.PendingListData;
import com.fenlezo.provedaindia.util.Util;

import java.util.ArrayList;

public class OrderListAdapter  extends RecyclerView.Adapter<OrderList_holder> {
    private Context con;
    /**
     * Layout resource inflated for every row, the header row included.
     */
    private int res;
    /**
     * Raw list whose elements are cast to PendingListData both when binding and in the sum
     * methods, so an element of any other type throws ClassCastException there.
     */
    private ArrayList arrls;
    private String[] header;
    /**
     * Picks the binder in onBindViewHolder: 0, 1, 2, 3, 5 and 6 each call a different
     * OrderList_holder method, and any other value leaves data rows unbound.
     */
    int type;
    /**
     * Running totals. Each sum method zeroes every one of them before adding, so totals from an
     * earlier call never carry into the next.
     */
    public double sum_of_price,sum_of_BV,sum_of_TotBV,sum_of_gross_amount,sum_of_netAmt,sum_of_cgst,sum_of_sgst,sum_of_igst,sum_of_shippingcharge,sum_of_wallet,sum_of_qty;

    public OrderListAdapter(Context con, int res, ArrayList arrls, String[] header,int type)
    {
        this.con=con;
        this.res=res;
        this.arrls=arrls;
        this.header=header;
        this.type=type;
    }
    @NonNull
    @Override
    public OrderList_holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View cardView = LayoutInflater.from(con).inflate(res, parent, false);
        return new OrderList_holder(con,cardView,header);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderList_holder list_holder, int position) {
           // Positions are shifted by one to make room for the header. With three rows,
           // getItemCount returns 4, and position 3 binds arrls.get(2).
           if (position>0){
               switch (type)
               {
                   case 0:
                       list_holder.setPendingOrderList((PendingListData) arrls.get(position-1),position);
                       break;
                   case 1:
                       list_holder.setOrderListnew((PendingListData) arrls.get(position-1),position);
                       break;
                   case 2:
                       list_holder.setSalesDetail((PendingListData) arrls.get(position-1),position);
                       break;
                   case 3:
                       list_holder.setOrderDetail((PendingListData) arrls.get(position-1),position);
                       break;
                   case 5:
                       list_holder.viewBill((PendingListData) arrls.get(position-1),position);
                       break;
                   case 6:
                       list_holder.viewPendingBill((PendingListData) arrls.get(position-1),position);
                       break;
               }
           }
           else {
               // Position 0 always binds the header, whatever type is.
               list_holder.setHeaders();
           }
    }

    /**
     * Totals for bill rows, read through getGrossamount, getCGST, getSGST and getIGST. A null or
     * non-numeric string makes Double.parseDouble throw before any TextView is set. Shipping
     * charge is added as a number without parsing. For example, two rows with total amounts
     * "100.50" and "49.50" give sum_of_price 150.0, which is then formatted by
     * Util.convertDecimaltoString.
     */
    public void getSum(TextView price,TextView grossAmount,TextView totBv,TextView shipping,TextView netAmount,
                       TextView cgst,TextView sgst,TextView igst,TextView wallet){
       sum_of_price=0;
       sum_of_gross_amount=0;
       sum_of_TotBV=0;
       sum_of_netAmt=0;
       sum_of_cgst=0;
       sum_of_sgst=0;
       sum_of_igst=0;
       sum_of_shippingcharge=0;
       sum_of_wallet=0;
       sum_of_BV=0;
       sum_of_qty=0;

       // Walks arrls itself, not adapter positions, so the header adds nothing. An empty list
       // shows all zeros.
       for (int i = 0; i < arrls.size(); i++) {
           PendingListData lv = (PendingListData) arrls.get(i);
           sum_of_price=sum_of_price+Double.parseDouble(lv.getTotalAmount());
           sum_of_gross_amount=sum_of_gross_amount+Double.parseDouble(lv.getGrossamount());
           sum_of_TotBV=sum_of_TotBV+Double.parseDouble(lv.getTpv());
           sum_of_netAmt=sum_of_netAmt+Double.parseDouble(lv.getNetAmount());
           sum_of_cgst=sum_of_cgst+Double.parseDouble(lv.getCGST());
           sum_of_sgst=sum_of_sgst+Double.parseDouble(lv.getSGST());
           sum_of_igst=sum_of_igst+Double.parseDouble(lv.getIGST());
           sum_of_shippingcharge=sum_of_shippingcharge+lv.getShippingcharge();
           sum_of_wallet=sum_of_wallet+Double.parseDouble(lv.getwalletdiscount());

       }
        price.setText(Util.convertDecimaltoString(sum_of_price));
        grossAmount.setText(Util.convertDecimaltoString(sum_of_gross_amount));
        totBv.setText(Util.convertDecimaltoString(sum_of_TotBV));
        netAmount.setText(Util.convertDecimaltoString(sum_of_netAmt));
        shipping.setText(Util.convertDecimaltoString(sum_of_shippingcharge));
        wallet.setText(Util.convertDecimaltoString(sum_of_wallet));
        cgst.setText(Util.convertDecimaltoString(sum_of_cgst));
        sgst.setText(Util.convertDecimaltoString(sum_of_sgst));
        igst.setText(Util.convertDecimaltoString(sum_of_igst));
    }
    /**
     * Same totals as the nine-view getSum, but it reads the differently cased getters
     * getGrossAmount, getCgst, getSgst and getIGst. It therefore suits rows whose data fills those
     * fields.
     */
    public void getSumPending(TextView price,TextView grossAmount,TextView totBv,TextView shipping,TextView netAmount,
                       TextView cgst,TextView sgst,TextView igst,TextView wallet){
       sum_of_price=0;
       sum_of_gross_amount=0;
       sum_of_TotBV=0;
       sum_of_netAmt=0;
       sum_of_cgst=0;
       sum_of_sgst=0;
       sum_of_igst=0;
       sum_of_shippingcharge=0;
       sum_of_wallet=0;
       sum_of_BV=0;
       sum_of_qty=0;

       for (int i = 0; i < arrls.size(); i++) {
           PendingListData lv = (PendingListData) arrls.get(i);
           sum_of_price=sum_of_price+Double.parseDouble(lv.getTotalAmount());
           sum_of_gross_amount=sum_of_gross_amount+Double.parseDouble(lv.getGrossAmount());
           sum_of_TotBV=sum_of_TotBV+Double.parseDouble(lv.getTpv());
           sum_of_netAmt=sum_of_netAmt+Double.parseDouble(lv.getNetAmount());
           sum_of_cgst=sum_of_cgst+Double.parseDouble(lv.getCgst());
           sum_of_sgst=sum_of_sgst+Double.parseDouble(lv.getSgst());
           sum_of_igst=sum_of_igst+Double.parseDouble(lv.getIGst());
           sum_of_shippingcharge=sum_of_shippingcharge+lv.getShippingcharge();
           sum_of_wallet=sum_of_wallet+Double.parseDouble(lv.getwalletdiscount());

       }
        price.setText(Util.convertDecimaltoString(sum_of_price));
        grossAmount.setText(Util.convertDecimaltoString(sum_of_gross_amount));
        totBv.setText(Util.convertDecimaltoString(sum_of_TotBV));
        netAmount.setText(Util.convertDecimaltoString(sum_of_netAmt));
        shipping.setText(Util.convertDecimaltoString(sum_of_shippingcharge));
        wallet.setText(Util.convertDecimaltoString(sum_of_wallet));
        cgst.setText(Util.convertDecimaltoString(sum_of_cgst));
        sgst.setText(Util.convertDecimaltoString(sum_of_sgst));
        igst.setText(Util.convertDecimaltoString(sum_of_igst));
    }
    /**
     * Totals for item detail rows, taken from amount, PV, net amount, the three tax amounts and
     * quantity. Gross, shipping and wallet totals stay zero. Quantity is parsed and formatted the
     * same way as the money values.
     */
    public void getSum(TextView price,TextView totBv,TextView netAmount,
                       TextView cgst,TextView sgst,TextView igst,TextView qty){
       sum_of_price=0;
       sum_of_gross_amount=0;
       sum_of_TotBV=0;
       sum_of_netAmt=0;
       sum_of_cgst=0;
       sum_of_sgst=0;
       sum_of_igst=0;
       sum_of_shippingcharge=0;
       sum_of_wallet=0;
       sum_of_BV=0;
       sum_of_qty=0;

       for (int i = 0; i < arrls.size(); i++) {
           PendingListData lv = (PendingListData) arrls.get(i);
           sum_of_price=sum_of_price+Double.parseDouble(lv.getAmount());
           sum_of_TotBV=sum_of_TotBV+Double.parseDouble(lv.getPv());
           sum_of_netAmt=sum_of_netAmt+Double.parseDouble(lv.getNetamount());
           sum_of_cgst=sum_of_cgst+Double.parseDouble(lv.getCGSTAmount());
           sum_of_sgst=sum_of_sgst+Double.parseDouble(lv.getSGSTAmount());
           sum_of_igst=sum_of_igst+Double.parseDouble(lv.getIGSTAmount());
           sum_of_qty=sum_of_qty+Double.parseDouble(lv.getQty());

       }
        price.setText(Util.convertDecimaltoString(sum_of_price));
        totBv.setText(Util.convertDecimaltoString(sum_of_TotBV));
        netAmount.setText(Util.convertDecimaltoString(sum_of_netAmt));
        qty.setText(Util.convertDecimaltoString(sum_of_qty));
        cgst.setText(Util.convertDecimaltoString(sum_of_cgst));
        sgst.setText(Util.convertDecimaltoString(sum_of_sgst));
        igst.setText(Util.convertDecimaltoString(sum_of_igst));
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still shows the header row.
        return arrls.size()+1;
    }
}
