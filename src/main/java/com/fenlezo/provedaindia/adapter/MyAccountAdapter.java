/*
 * Feeds a RecyclerView a list in which position 0 is a header row and each later position shows
 * element position-1 of the list. The type code, fixed at construction, picks which holder setter
 * is called and which model class each element is cast to. The header labels and the type code are
 * passed to every holder it creates. The item count is the list size plus one, so an empty list
 * still shows the header.
 */
package com.fenlezo.provedaindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.holder.MyAccount_holder;
import com.fenlezo.provedaindia.model.GodownListData;
import com.fenlezo.provedaindia.model.MyAccountData;
import com.fenlezo.provedaindia.model.ProductListData;

import java.util.ArrayList;

public class MyAccountAdapter extends RecyclerView.Adapter<MyAccount_holder> {

    private Context con;
    private int res;
    /**
     * Raw list whose element class must match type: MyAccountData for 1–3 and the default,
     * ProductListData for 4, GodownListData for 5; a mismatch throws ClassCastException on bind.
     */
    private ArrayList arrls;
    private int type;
    private String[] header;
    public MyAccountAdapter(Context con, int res, ArrayList arr, String[] header, int type) {
        this.con = con;
        this.res = res;
        this.arrls = arr;
        this.type = type;
        this.header = header;
    }

    @NonNull
    @Override
    public MyAccount_holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row, the header included, inflates the same layout res; attachToRoot is false so
        // RecyclerView attaches it.
        View v = LayoutInflater.from(con).inflate(res, parent, false);

        return new MyAccount_holder(con, v, header, type);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAccount_holder holder, int position) {

        // Row 0 is the header, so the data index is position-1; for example, position 3 binds
        // element 2.
        if(position > 0){

            switch (type){
                case 1:
                    MyAccountData mad = (MyAccountData) arrls.get(position-1);
                    holder.setRoyalityBonus(mad , position);
                    break;

                case 2:
                    MyAccountData mr = (MyAccountData) arrls.get(position-1);
                    holder.setMyAccountRepurchasePlus(mr , position);
                    break;

                case 3:
                    MyAccountData mrs = (MyAccountData) arrls.get(position-1);
                    holder.setMyAccountRepurchase(mrs , position);
                    break;

                case 4:
                    ProductListData plod = (ProductListData) arrls.get(position-1);
                    holder.setMyProduct(plod , position);
                    break;

                case 5:
                    GodownListData gld = (GodownListData) arrls.get(position-1);
                    holder.setMyGodown(gld , position);
                    break;

                // Any type outside 1–5 lands here and binds through setMyAccount.
                default:
                    MyAccountData ma = (MyAccountData) arrls.get(position-1);
                    holder.setMyAccount(ma , position);
                    break;
            }

        }else{

            holder.setHeaders();

        }


    }

    @Override
    public int getItemCount() {
        // The extra one accounts for the header row at position 0.
        return arrls.size()+1;
    }
}
