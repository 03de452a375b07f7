/*
 * Lists members in a RecyclerView showing only each one's ID and name. A tap on any row is
 * reported straight to the hosting Context, which must implement the nested SelectedData
 * interface. The whole row is clickable, and the callback fires at once with no animation.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.model.BinaryTreeData1;

import java.util.ArrayList;

public class TreeAdapter1 extends RecyclerView.Adapter<TreeAdapter1.Holder> {

    private Context con;
    private  int res;
    private ArrayList<BinaryTreeData1> arrls;
    private LayoutInflater inflater;

    public TreeAdapter1(Context con, int res, ArrayList<BinaryTreeData1> arrls) {
        this.con = con;
        this.res = res;
        this.arrls = arrls;
        inflater= LayoutInflater.from(con);
    }

    @Override
    public TreeAdapter1.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(res,parent,false);
        return new TreeAdapter1.Holder(view);
    }

    @Override
    public void onBindViewHolder(final TreeAdapter1.Holder holder,final int position) {

        // The cast runs on every bind, and a Context that does not implement
        // TreeAdapter1.SelectedData makes it throw ClassCastException.
        final SelectedData click = (SelectedData) con;
        final BinaryTreeData1 btd = arrls.get(position);
        holder.lblMemberId.setText(btd.getDistributorId());
        holder.lblMemberName.setText(btd.getDitributorName());
        // The listener sits on the row's root view, so a tap anywhere on the row selects it. The
        // position passed is the one captured at bind time.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    click.onItemSelect(position, btd);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrls.size();
    }

    /**
     * Takes BinaryTreeData1 rather than BinaryTreeData, so it is a distinct type from
     * TreeAdapter.SelectedData, and a host serving both adapters must implement each.
     */
    public interface SelectedData{
        void onItemSelect(int posi, BinaryTreeData1 btd);
        void onButtonClick(int posi, BinaryTreeData1 btd);
    }

    public class Holder extends RecyclerView.ViewHolder{
        TextView lblMemberId;
        TextView lblMemberName;
        View view;
        public Holder(View itemView) {
            super(itemView);
            view = itemView;
            lblMemberId = itemView.findViewById(R.id.lblID);
            lblMemberName = itemView.findViewById(R.id.lblName);
        }
    }
}
