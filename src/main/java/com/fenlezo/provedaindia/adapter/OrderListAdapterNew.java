/*
 * Shows one card per PendingListData with date, net amount, bill number and total quantity.
 * Tapping a card opens PendingSaleDetailActivity and passes it the row's id, the whole row object
 * and the type given at construction. There is no header row, so the position is the list index.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.activity.PendingSaleDetailActivity;
import com.fenlezo.provedaindia.model.PendingListData;

import java.util.ArrayList;

public class OrderListAdapterNew extends RecyclerView.Adapter<OrderListAdapterNew.ViewHolder>  {

    private Context con;
    private int res;
    private ArrayList arrls;
    private int type;


    public OrderListAdapterNew(Context con, int res, ArrayList arrls,int type)
    {
        this.con=con;
        this.res=res;
        this.arrls=arrls;
        this.type=type;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cardView = LayoutInflater.from(con).inflate(res, parent, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Raw list element cast to PendingListData. Any other element type throws
        // ClassCastException here.
        PendingListData dd=(PendingListData) arrls.get(position);
        holder.txtorderdate.setText(dd.getDate());
        holder.txtnetamount.setText(dd.getNetAmount());
        holder.txtbillno.setText(dd.getSbillno());
        // Joining with an empty string turns the quantity into text before setText, whatever type
        // getTotalqty returns.
        holder.txtqty.setText(dd.getTotalqty()+"");

        // A new listener is set on every bind and captures this bind's dd, so a recycled card
        // opens the row it shows now.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(con, PendingSaleDetailActivity.class);
                i.putExtra("orderId",dd.getId());
                // The row goes into the Intent whole, which compiles only because PendingListData
                // is Serializable or Parcelable.
                i.putExtra("data", dd);
                // The adapter's type is passed on unchanged to the detail screen.
                i.putExtra("type",type);
                con.startActivity(i);
                Log.d("TAG", "onClick: "+dd.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrls.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView txtorderdate,txtnetamount,txtbillno,txtqty;
        private CardView card_view;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtbillno=itemView.findViewById(R.id.txtbillno);
            txtnetamount=itemView.findViewById(R.id.txtNetAmount);
            txtorderdate=itemView.findViewById(R.id.txtorderdate);
            txtqty=itemView.findViewById(R.id.txtqty);
            txtnetamount=itemView.findViewById(R.id.txtNetAmount);
            card_view=itemView.findViewById(R.id.card_view);

        }
    }
}
