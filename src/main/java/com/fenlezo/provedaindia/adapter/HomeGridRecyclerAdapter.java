/*
 * Shows the home menu as a grid of GridData tiles, each an icon tinted with the item's colour
 * above a title. Tapping a tile plays a 250 ms fade on it and then reports its position with
 * ITEM_SELECT to the Context, which must implement onItemClickListener.
 */
package com.fenlezo.provedaindia.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.interfaces.onItemClickListener;
import com.fenlezo.provedaindia.model.GridData;

import java.util.ArrayList;

public class HomeGridRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context con;
    private ArrayList<GridData> arrls;
    private int res;
    public HomeGridRecyclerAdapter(Context con,int res,ArrayList<GridData> arrls){
        this.con=con;
        this.res=res;
        this.arrls=arrls;
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(con).inflate(res, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The Context is cast to the listener, so a Context that does not implement
        // onItemClickListener throws ClassCastException here.
        final onItemClickListener click=(onItemClickListener)con;
        // onCreateViewHolder always returns a Holder, so the error branch is reached only if the
        // list is used with some other holder.
        if(holder instanceof Holder)
        {
            GridData gd=arrls.get(position);
            Holder fh=(Holder)holder;
            fh.imageview.setImageResource(gd.getIconid());
            // SRC_IN replaces the icon's own colour with the item's colour while keeping its
            // shape.
            fh.imageview.setColorFilter(ContextCompat.getColor(con, gd.getColor()), PorterDuff.Mode.SRC_IN);
            fh.lblTitle.setText(gd.getName());




            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The click is reported in onAnimationEnd, so the listener is called only
                    // after the fade completes.
                    YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                                // Reports the bound position and ITEM_SELECT once the fade
                                // ends.
                                click.onListItemClick(position,onItemClickListener.ITEM_SELECT);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).playOn(holder.itemView);
                }
            });
            // The holder is kept on the row view as its tag.
            holder.itemView.setTag(holder);



        }else{
            Log.e("Adapter Error","no instance of viewholder found");
        }
    }

    @Override
    public int getItemCount() {

        return arrls.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is given its own view type, so holders are created per position and not
        // shared between positions.
        return position;
    }


    /**
     * Holds the icon and title views of one tile.
     */
    public class Holder extends RecyclerView.ViewHolder
    {

        TextView  lblTitle,lblNew;
        ImageView imageview;
        public Holder(View viewitem){
            super(viewitem);
            imageview=viewitem.findViewById(R.id.icon_img);
            lblTitle=viewitem.findViewById(R.id.lbl_title);

        }

    }
}
