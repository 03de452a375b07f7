/*
 * Shows a list of account earning records in a RecyclerView, one expandable row per MyAccountData
 * entry, with the columns shown chosen by an integer mode fixed at construction.
 * onCreateViewHolder inflates the caller-supplied row layout, and the ViewHolder looks up every
 * text field and its wrapping container once per row view. onBindViewHolder then fills five common
 * amounts for every mode and, for modes 0, 1 and 2, fills that mode's fields, shows them and hides
 * the containers that belong to the other modes. Every bound row in those modes also registers its
 * ExpansionLayout with one collection shared by the whole adapter.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.model.MyAccountData;
import com.fenlezo.provedaindia.util.Util;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;

import java.util.ArrayList;

/**
 * Adapter whose rows all follow one branch of onBindViewHolder, because the mode in type is set
 * once in the constructor and never changed in the shown code.
 */
public class MyAccountAdapterNew extends RecyclerView.Adapter<MyAccountAdapterNew.ViewHolder> {
    /**
     * Context used only to get a LayoutInflater when row views are created.
     */
    private Context con;
    /**
     * Layout resource inflated for every row; it must define every id the ViewHolder looks up, or
     * the later setText and setVisibility calls on the missing view throw NullPointerException.
     */
    private int res;
    /**
     * Raw list of row data; onBindViewHolder casts each element to MyAccountData, so any other
     * element type throws ClassCastException at bind time.
     */
    private ArrayList arrls;
    /**
     * Selects which field group a row shows: 0, 1 or 2 pick a branch, and any other value binds
     * only total, TDS, admin charge, net amount and period.
     */
    private int type;
    private String[] header;
    /**
     * One collection for the whole adapter, not per row: every bind in modes 0, 1 and 2 adds the
     * bound holder's ExpansionLayout to it, including holders that are rebound after recycling.
     */
    private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * in the rows after the caller notifies the adapter; the size is read again on each
     * getItemCount call.
     */
    public MyAccountAdapterNew(Context con, int res, ArrayList arrls, String[] header, int type) {
        this.con = con;
        this.res = res;
        this.arrls = arrls;
        this.type = type;
        this.header = header;
    }

    @NonNull
    @Override
    public MyAccountAdapterNew.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so the layout parameters of the row root are resolved against it.
        View view = LayoutInflater.from(con).inflate(res, parent, false);
        return new MyAccountAdapterNew.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAccountAdapterNew.ViewHolder holder, int position) {
        // Cast from the raw list; the position comes from RecyclerView and lies between zero and
        // getItemCount() minus one.
        MyAccountData r = (MyAccountData) arrls.get(position);
        // The four amounts are turned into Double values and formatted by
        // Util.convertDecimaltoString; these and the period are set in every mode, which is why no
        // branch touches their containers.
        holder.txttotalAmount.setText(Util.convertDecimaltoString(Double.valueOf(r.getTotalAmount())));
        holder.txttds.setText(Util.convertDecimaltoString(Double.valueOf(r.getTDS())));
        holder.txtadmincharge.setText(Util.convertDecimaltoString(Double.valueOf(r.getAdmin())));
        holder.txtnetamount.setText(Util.convertDecimaltoString(Double.valueOf(r.getNetAmount1())));
        holder.txtperiod.setText(r.getPeriod());
        // type: 0 = matching, 1 = royalty, 2 = repurchase plus
        if (type == 0) {
            // Added on every bind, so the collection receives the same layout again each time a
            // recycled holder is rebound.
            expansionsCollection.add(holder.expansionLayout);
            Log.d("TAG", "onBindViewHolder: matching");
            holder.txtgroupA.setText(Util.convertDecimaltoString(Double.valueOf(r.getXSide())));
            holder.txtgroupB.setText(Util.convertDecimaltoString(Double.valueOf(r.getYSide())));
            holder.txtcurrentpairs.setText(Util.convertDecimaltoString(Double.valueOf(r.getPairs())));
            holder.txtcarrygroupA.setText(Util.convertDecimaltoString(Double.valueOf(r.getCarryX())));
            holder.txtcarrygroupB.setText(Util.convertDecimaltoString(Double.valueOf(r.getCarryY())));
            holder.txtcapping.setText(Util.convertDecimaltoString(Double.valueOf(r.getCapat())));
            holder.txtmatchingincome.setText(Util.convertDecimaltoString(Double.valueOf(r.getBinaryIncome())));
            // Visibility is set on the seven TextViews, while the hiding below works on the
            // wrapping containers, so the labels around these values come from the layout's own
            // default visibility.
            holder.txtgroupA.setVisibility(View.VISIBLE);
            holder.txtgroupB.setVisibility(View.VISIBLE);
            holder.txtcurrentpairs.setVisibility(View.VISIBLE);
            holder.txtcarrygroupA.setVisibility(View.VISIBLE);
            holder.txtcarrygroupB.setVisibility(View.VISIBLE);
            holder.txtcapping.setVisibility(View.VISIBLE);
            holder.txtmatchingincome.setVisibility(View.VISIBLE);

            // Hides the 25 containers of the level rows and the repurchase rows so a mode 0 row
            // shows only the common fields and the seven matching fields.
            holder.txtlevel1_lay.setVisibility(View.GONE);
            holder.txtlevel2_lay.setVisibility(View.GONE);
            holder.txtlevel3_lay.setVisibility(View.GONE);
            holder.txtlevel4_lay.setVisibility(View.GONE);
            holder.txtlevel5_lay.setVisibility(View.GONE);
            holder.txtcurrselfrbv_lay.setVisibility(View.GONE);
            holder.txtcurrtotalrbv_lay.setVisibility(View.GONE);
            holder.txtconsumerpoint_lay.setVisibility(View.GONE);
            holder.txtconsumerbonus_lay.setVisibility(View.GONE);
            holder.txtretailerpoint_lay.setVisibility(View.GONE);
            holder.txtretailerbonus_lay.setVisibility(View.GONE);
            holder.txtstartuppoint_lay.setVisibility(View.GONE);
            holder.txtstartupbonus_lay.setVisibility(View.GONE);
            holder.txttravelpoint_lay.setVisibility(View.GONE);
            holder.txttravelfund_lay.setVisibility(View.GONE);
            holder.txtcarpoint_lay.setVisibility(View.GONE);
            holder.txtcarfund_lay.setVisibility(View.GONE);
            holder.txtstarpoint_lay.setVisibility(View.GONE);
            holder.txtstarbonus_lay.setVisibility(View.GONE);
            holder.txtmentorshipbonus_lay.setVisibility(View.GONE);
            holder.txtlifestylepoint_lay.setVisibility(View.GONE);
            holder.txtlifestylebonus_lay.setVisibility(View.GONE);
            holder.txtlifetimerbpoint_lay.setVisibility(View.GONE);
            holder.txtlifetimebonus_lay.setVisibility(View.GONE);
            holder.txtannualroyalty_lay.setVisibility(View.GONE);
        } else if (type == 1) {
            expansionsCollection.add(holder.expansionLayout);
            Log.d("TAG", "onBindViewHolder: royalty");
            // Any exception raised while parsing or setting a level value stops the rest of this
            // block, so later level fields and every hide call after the failing line are skipped
            // for that row; the common fields set above stay filled.
            try {
                holder.txtlevel1.setText(Util.convertDecimaltoString(Double.valueOf(r.getTR1())));
                holder.txtlevel2.setText(Util.convertDecimaltoString(Double.valueOf(r.getTR2())));
                holder.txtlevel3.setText(Util.convertDecimaltoString(Double.valueOf(r.getTR3())));
                holder.txtlevel4.setText(Util.convertDecimaltoString(Double.valueOf(r.getTR4())));
                holder.txtlevel5.setText(Util.convertDecimaltoString(Double.valueOf(r.getTR5())));

                holder.txtlevel1.setVisibility(View.VISIBLE);
                holder.txtlevel2.setVisibility(View.VISIBLE);
                holder.txtlevel3.setVisibility(View.VISIBLE);
                holder.txtlevel4.setVisibility(View.VISIBLE);
                holder.txtlevel5.setVisibility(View.VISIBLE);

                // Includes the group A, group B and current pairs containers, which mode 2 leaves
                // untouched and shows through their TextViews instead.
                holder.txtgroupA_lay.setVisibility(View.GONE);
                holder.txtgroupB_lay.setVisibility(View.GONE);
                holder.txtcurrentpairs_lay.setVisibility(View.GONE);
                holder.txtcarrygroupA_lay.setVisibility(View.GONE);
                holder.txtcarrygroupB_lay.setVisibility(View.GONE);
                holder.txtcapping_lay.setVisibility(View.GONE);
                holder.txtmatchingincome_lay.setVisibility(View.GONE);
                holder.txtcurrselfrbv_lay.setVisibility(View.GONE);
                holder.txtcurrtotalrbv_lay.setVisibility(View.GONE);
                holder.txtconsumerpoint_lay.setVisibility(View.GONE);
                holder.txtconsumerbonus_lay.setVisibility(View.GONE);
                holder.txtretailerpoint_lay.setVisibility(View.GONE);
                holder.txtretailerbonus_lay.setVisibility(View.GONE);
                holder.txtstartuppoint_lay.setVisibility(View.GONE);
                holder.txtstartupbonus_lay.setVisibility(View.GONE);
                holder.txttravelpoint_lay.setVisibility(View.GONE);
                holder.txttravelfund_lay.setVisibility(View.GONE);
                holder.txtcarpoint_lay.setVisibility(View.GONE);
                holder.txtcarfund_lay.setVisibility(View.GONE);
                holder.txtstarpoint_lay.setVisibility(View.GONE);
                holder.txtstarbonus_lay.setVisibility(View.GONE);
                holder.txtmentorshipbonus_lay.setVisibility(View.GONE);
                holder.txtlifestylepoint_lay.setVisibility(View.GONE);
                holder.txtlifestylebonus_lay.setVisibility(View.GONE);
                holder.txtlifetimerbpoint_lay.setVisibility(View.GONE);
                holder.txtlifetimebonus_lay.setVisibility(View.GONE);
                holder.txtannualroyalty_lay.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            expansionsCollection.add(holder.expansionLayout);
            Log.d("TAG", "onBindViewHolder: repurchaseplus");
            // Unlike mode 1, this block has no try, so a value that cannot be converted throws out
            // of onBindViewHolder.
            holder.txtgroupA.setText(Util.convertDecimaltoString(Double.valueOf(r.getXSide())));
            holder.txtgroupB.setText(Util.convertDecimaltoString(Double.valueOf(r.getYSide())));
            holder.txtcurrentpairs.setText(Util.convertDecimaltoString(Double.valueOf(r.getPairs())));
            holder.txtcurrselfrbv.setText(Util.convertDecimaltoString(Double.valueOf(r.getSelfBvInv())));
            holder.txtcurrtotalrbv.setText(Util.convertDecimaltoString(Double.valueOf(r.getPtotalBvInv())));
            holder.txtconsumerpoint.setText(Util.convertDecimaltoString(Double.valueOf(r.getConsumerpoint())));
            holder.txtconsumerbonus.setText(Util.convertDecimaltoString(Double.valueOf(r.getConsumerClub())));
            holder.txtretailerpoint.setText(Util.convertDecimaltoString(Double.valueOf(r.getRetailerPoint())));
            holder.txtretailerbonus.setText(Util.convertDecimaltoString(Double.valueOf(r.getRetailerClub())));
            holder.txtstartuppoint.setText(Util.convertDecimaltoString(Double.valueOf(r.getSurvivalPoint())));
            holder.txtstartupbonus.setText(Util.convertDecimaltoString(Double.valueOf(r.getSurvivalBonus())));
            holder.txttravelpoint.setText(Util.convertDecimaltoString(Double.valueOf(r.getTravelPoint())));
            holder.txttravelfund.setText(Util.convertDecimaltoString(Double.valueOf(r.getTravelFund())));
            holder.txtcarpoint.setText(Util.convertDecimaltoString(Double.valueOf(r.getCarPoint())));
            holder.txtcarfund.setText(Util.convertDecimaltoString(Double.valueOf(r.getCarFund())));
            holder.txtstarpoint.setText(Util.convertDecimaltoString(Double.valueOf(r.getStabilitypoint())));
            holder.txtstarbonus.setText(Util.convertDecimaltoString(Double.valueOf(r.getStabilityBonus())));
            holder.txtmentorshipbonus.setText(Util.convertDecimaltoString(Double.valueOf(r.getReffralBonus())));
            // The lifestyle point and bonus views receive the record's star rate and star bonus,
            // and the star point and bonus views above receive the stability values, so field
            // names here do not match the getters one to one.
            holder.txtlifestylepoint.setText(Util.convertDecimaltoString(Double.valueOf(r.getProvedastarRate())));
            holder.txtlifestylebonus.setText(Util.convertDecimaltoString(Double.valueOf(r.getProvedastarBonus())));
            holder.txtlifetimerbpoint.setText(Util.convertDecimaltoString(Double.valueOf(r.getLTRoyalBonusPoint())));
            holder.txtlifetimebonus.setText(Util.convertDecimaltoString(Double.valueOf(r.getLTRoyalBonus())));
            holder.txtannualroyalty.setText(Util.convertDecimaltoString(Double.valueOf(r.getAnnualBonus())));

            // All 23 filled TextViews are made visible; their containers are left as the layout
            // defines them, since none of the hide calls below touches them.
            holder.txtgroupA.setVisibility(View.VISIBLE);
            holder.txtgroupB.setVisibility(View.VISIBLE);
            holder.txtcurrentpairs.setVisibility(View.VISIBLE);
            holder.txtcurrselfrbv.setVisibility(View.VISIBLE);
            holder.txtcurrtotalrbv.setVisibility(View.VISIBLE);
            holder.txtconsumerpoint.setVisibility(View.VISIBLE);
            holder.txtconsumerbonus.setVisibility(View.VISIBLE);
            holder.txtretailerpoint.setVisibility(View.VISIBLE);
            holder.txtretailerbonus.setVisibility(View.VISIBLE);
            holder.txtstartuppoint.setVisibility(View.VISIBLE);
            holder.txtstartupbonus.setVisibility(View.VISIBLE);
            holder.txttravelpoint.setVisibility(View.VISIBLE);
            holder.txttravelfund.setVisibility(View.VISIBLE);
            holder.txtcarpoint.setVisibility(View.VISIBLE);
            holder.txtcarfund.setVisibility(View.VISIBLE);
            holder.txtstarpoint.setVisibility(View.VISIBLE);
            holder.txtstarbonus.setVisibility(View.VISIBLE);
            holder.txtmentorshipbonus.setVisibility(View.VISIBLE);
            holder.txtlifestylepoint.setVisibility(View.VISIBLE);
            holder.txtlifestylebonus.setVisibility(View.VISIBLE);
            holder.txtlifetimerbpoint.setVisibility(View.VISIBLE);
            holder.txtlifetimebonus.setVisibility(View.VISIBLE);
            holder.txtannualroyalty.setVisibility(View.VISIBLE);

            // Hides 9 containers: the carry, capping and matching income rows of mode 0 and the
            // five level rows of mode 1, while group A, group B and current pairs stay because
            // mode 2 shows them too.
            holder.txtcarrygroupA_lay.setVisibility(View.GONE);
            holder.txtcarrygroupB_lay.setVisibility(View.GONE);
            holder.txtcapping_lay.setVisibility(View.GONE);
            holder.txtmatchingincome_lay.setVisibility(View.GONE);
            holder.txtlevel1_lay.setVisibility(View.GONE);
            holder.txtlevel2_lay.setVisibility(View.GONE);
            holder.txtlevel3_lay.setVisibility(View.GONE);
            holder.txtlevel4_lay.setVisibility(View.GONE);
            holder.txtlevel5_lay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list's current size; a null list passed to the constructor
        // throws here on the first layout pass.
        return arrls.size();
    }


    /**
     * Holds direct references to every view a row can bind so onBindViewHolder never searches the
     * view tree; each reference is looked up once per inflated view, not once per bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The expandable part of the row, registered with the adapter's shared collection at bind
         * time.
         */
        private ExpansionLayout expansionLayout;
        private TextView txtgroupA, txtgroupB, txtcurrentpairs, txtcarrygroupA, txtcarrygroupB, txtcapping, txtmatchingincome, txttotalAmount, txttds, txtadmincharge, txtnetamount, txtperiod;
        private TextView txtlevel1, txtlevel2, txtlevel3, txtlevel4, txtlevel5;
        private TextView txtcurrselfrbv, txtcurrtotalrbv, txtconsumerpoint, txtconsumerbonus, txtretailerpoint, txtretailerbonus,
                txtstartuppoint, txtstartupbonus, txttravelpoint, txttravelfund, txtcarpoint, txtcarfund, txtstarpoint, txtstarbonus,
                txtmentorshipbonus, txtlifestylepoint, txtlifestylebonus, txtlifetimerbpoint, txtlifetimebonus, txtannualroyalty;
        /**
         * Containers wrap the matching TextViews so a whole field, label included, can be hidden
         * with one GONE call, which also frees its space in the row.
         */
        private LinearLayout txtgroupA_lay, txtgroupB_lay, txtcurrentpairs_lay, txtcarrygroupA_lay, txtcarrygroupB_lay, txtcapping_lay, txtmatchingincome_lay, btn_nxt;
        private LinearLayout txttotalAmount_lay, txttds_lay, txtadmincharge_lay, txtnetamount_lay, txtperiod_lay;
        private LinearLayout txtlevel1_lay, txtlevel2_lay, txtlevel3_lay, txtlevel4_lay, txtlevel5_lay;
        private LinearLayout txtcurrselfrbv_lay, txtcurrtotalrbv_lay, txtconsumerpoint_lay, txtconsumerbonus_lay, txtretailerpoint_lay, txtretailerbonus_lay,
                txtstartuppoint_lay, txtstartupbonus_lay, txttravelpoint_lay, txttravelfund_lay, txtcarpoint_lay, txtcarfund_lay, txtstarpoint_lay, txtstarbonus_lay,
                txtmentorshipbonus_lay, txtlifestylepoint_lay, txtlifestylebonus_lay, txtlifetimerbpoint_lay, txtlifetimebonus_lay, txtannualroyalty_lay;

        /**
         * Runs only when onCreateViewHolder inflates a new row view; recycled holders keep these
         * references across binds.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null for an id the inflated layout lacks, and the null is only
            // noticed when a bind first calls a method on that field.
            expansionLayout = itemView.findViewById(R.id.expansionLayout);
            txtgroupA = itemView.findViewById(R.id.txtgroupA);
            txtgroupB = itemView.findViewById(R.id.txtgroupB);
            txtcurrentpairs = itemView.findViewById(R.id.txtcurrentpairs);
            txtcarrygroupA = itemView.findViewById(R.id.txtcarrygroupA);
            txtcarrygroupB = itemView.findViewById(R.id.txtcarrygroupB);
            txtcapping = itemView.findViewById(R.id.txtcapping);
            txtmatchingincome = itemView.findViewById(R.id.txtmatchingincome);

            txttotalAmount = itemView.findViewById(R.id.txttotalAmount);
            // The total, TDS and net amount ids are spelled with different capitals than their
            // fields, so a layout change must keep these exact id names.
            txttds = itemView.findViewById(R.id.txtTds);
            txtadmincharge = itemView.findViewById(R.id.txtadmincharge);
            txtnetamount = itemView.findViewById(R.id.txtNetAmount);
            txtperiod = itemView.findViewById(R.id.txtperiod);

            txtlevel1 = itemView.findViewById(R.id.txtlevel1);
            txtlevel2 = itemView.findViewById(R.id.txtlevel2);
            txtlevel3 = itemView.findViewById(R.id.txtlevel3);
            txtlevel4 = itemView.findViewById(R.id.txtlevel4);
            txtlevel5 = itemView.findViewById(R.id.txtlevel5);

            txtcurrselfrbv = itemView.findViewById(R.id.txtcurrselfrbv);
            txtcurrtotalrbv = itemView.findViewById(R.id.txtcurrtotalrbv);
            txtconsumerpoint = itemView.findViewById(R.id.txtconsumerpoint);
            txtconsumerbonus = itemView.findViewById(R.id.txtconsumerbonus);
            txtretailerpoint = itemView.findViewById(R.id.txtretailerpoint);
            txtretailerbonus = itemView.findViewById(R.id.txtretailerbonus);
            txtstartuppoint = itemView.findViewById(R.id.txtstartuppoint);
            txtstartupbonus = itemView.findViewById(R.id.txtstartupbonus);
            txttravelpoint = itemView.findViewById(R.id.txttravelpoint);
            txttravelfund = itemView.findViewById(R.id.txttravelfund);
            txtcarpoint = itemView.findViewById(R.id.txtcarpoint);
            txtcarfund = itemView.findViewById(R.id.txtcarfund);
            txtstarpoint = itemView.findViewById(R.id.txtstarpoint);
            // The star bonus id is written with a capital B, unlike the field name.
            txtstarbonus = itemView.findViewById(R.id.txtstarBonus);
            txtmentorshipbonus = itemView.findViewById(R.id.txtmentorshipbonus);
            txtlifestylepoint = itemView.findViewById(R.id.txtlifestylepoint);
            txtlifestylebonus = itemView.findViewById(R.id.txtlifestylebonus);
            txtlifetimerbpoint = itemView.findViewById(R.id.txtlifetimerbpoint);
            txtlifetimebonus = itemView.findViewById(R.id.txtlifetimebonus);
            txtannualroyalty = itemView.findViewById(R.id.txtannualroyalty);

            // Container lookups mirror the TextView lookups above, one container per displayed
            // value.
            txtgroupA_lay = itemView.findViewById(R.id.txtgroupA_lay);
            txtgroupB_lay = itemView.findViewById(R.id.txtgroupB_lay);
            txtcurrentpairs_lay = itemView.findViewById(R.id.txtcurrentpairs_lay);
            txtcarrygroupA_lay = itemView.findViewById(R.id.txtcarrygroupA_lay);
            txtcarrygroupB_lay = itemView.findViewById(R.id.txtcarrygroupB_lay);
            txtcapping_lay = itemView.findViewById(R.id.txtcapping_lay);
            txtmatchingincome_lay = itemView.findViewById(R.id.txtmatchingincome_lay);

            // These common containers are looked up but no bind branch changes their visibility,
            // so the common fields always follow the layout's default.
            txttotalAmount_lay = itemView.findViewById(R.id.txttotalAmount_lay);
            txttds_lay = itemView.findViewById(R.id.txttds_lay);
            txtadmincharge_lay = itemView.findViewById(R.id.txtadmincharge_lay);

            // Hidden by modes 0 and 2 and left as the layout defines them in mode 1, which sets
            // visibility on the level TextViews instead.
            txtlevel1_lay = itemView.findViewById(R.id.txtlevel1_lay);
            txtlevel2_lay = itemView.findViewById(R.id.txtlevel2_lay);
            txtlevel3_lay = itemView.findViewById(R.id.txtlevel3_lay);
            txtlevel4_lay = itemView.findViewById(R.id.txtlevel4_lay);
            txtlevel5_lay = itemView.findViewById(R.id.txtlevel5_lay);

            // Hidden by modes 0 and 1; mode 2 never touches them, so they keep their layout
            // visibility when repurchase rows are shown.
            txtcurrselfrbv_lay = itemView.findViewById(R.id.txtcurrselfrbv_lay);
            txtcurrtotalrbv_lay = itemView.findViewById(R.id.txtcurrtotalrbv_lay);
            txtconsumerpoint_lay = itemView.findViewById(R.id.txtconsumerpoint_lay);
            txtconsumerbonus_lay = itemView.findViewById(R.id.txtconsumerbonus_lay);
            txtretailerpoint_lay = itemView.findViewById(R.id.txtretailerpoint_lay);
            txtretailerbonus_lay = itemView.findViewById(R.id.txtretailerbonus_lay);
            txtstartuppoint_lay = itemView.findViewById(R.id.txtstartuppoint_lay);
            txtstartupbonus_lay = itemView.findViewById(R.id.txtstartupbonus_lay);
            txttravelpoint_lay = itemView.findViewById(R.id.txttravelpoint_lay);
            txttravelfund_lay = itemView.findViewById(R.id.txttravelfund_lay);
            txtcarpoint_lay = itemView.findViewById(R.id.txtcarpoint_lay);
            txtcarfund_lay = itemView.findViewById(R.id.txtcarfund_lay);
            txtstarpoint_lay = itemView.findViewById(R.id.txtstarpoint_lay);
            // Matches the capital B spelling of the star bonus TextView id.
            txtstarbonus_lay = itemView.findViewById(R.id.txtstarBonus_lay);
            txtmentorshipbonus_lay = itemView.findViewById(R.id.txtmentorshipbonus_lay);
            txtlifestylepoint_lay = itemView.findViewById(R.id.txtlifestylepoint_lay);
            txtlifestylebonus_lay = itemView.findViewById(R.id.txtlifestylebonus_lay);
            txtlifetimerbpoint_lay = itemView.findViewById(R.id.txtlifetimerbpoint_lay);
            txtlifetimebonus_lay = itemView.findViewById(R.id.txtlifetimebonus_lay);
            txtannualroyalty_lay = itemView.findViewById(R.id.txtannualroyalty_lay);
        }
    }
}
