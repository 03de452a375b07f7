/*
 * Lists order line items from PendingListData: name, code, unit, quantity, net amount with a rupee
 * sign, and a product image. Picasso loads the image from a fixed upload path plus the row's image
 * file name and rounds it with RoundedCornersTransform. The LayoutInflater is made once in the
 * constructor and reused for every row.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.RoundedCornersTransform;
import com.fenlezo.provedaindia.model.PendingListData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OrderdetailitemAdapter extends RecyclerView.Adapter<OrderdetailitemAdapter.Holder> {
    private ArrayList<PendingListData> arrls;
    private Context con;
    private LayoutInflater inflater;
    private int res;

    public OrderdetailitemAdapter(Context con,int res,ArrayList<PendingListData> arrls)
    {
       this.con=con;
       this.res=res;
       this.arrls=arrls;
       // Built once from the constructor's context, so onCreateViewHolder does not look it up for
       // each row.
       inflater= LayoutInflater.from(con);
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cardView=inflater.inflate(res,parent,false);
        return new Holder(cardView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        PendingListData data=arrls.get(position);
        holder.txtitemname.setText(data.getItemName());
        holder.txtitemcode.setText(data.getItemCode());
        holder.txtunit.setText(data.getUnit());
        holder.txtqty.setText(data.getQty());
        // The rupee sign is put in front of the net amount exactly as the row holds it, without
        // reformatting.
        holder.txtitemnetamount.setText("₹"+data.getNetamount());


        // Picasso loads in the background, and into() cancels any earlier request on the same
        // ImageView. A recycled row therefore ends up showing only its current item's image.
        Picasso.get().load("https://store.example/upload/product/"+data.getImage1())
                .transform(new RoundedCornersTransform())
                .into(holder.itemimage);
    }

    @Override
    public int getItemCount() {
        return arrls.size();
    }



    public class Holder extends RecyclerView.ViewHolder{

        private TextView txtitemname,txtqty,txtitemcode,txtunit,txtitemnetamount;
        private ImageView itemimage;

        public Holder(@NonNull View itemView) {
            super(itemView);

            txtitemname=itemView.findViewById(R.id.txtitemname);
            txtqty=itemView.findViewById(R.id.txtqty);
            txtitemcode=itemView.findViewById(R.id.txtitemcode);
            txtunit=itemView.findViewById(R.id.txtunit);
            txtitemnetamount=itemView.findViewById(R.id.txtitemnetamount);

            itemimage=itemView.findViewById(R.id.itemimage);
        }
    }
}
