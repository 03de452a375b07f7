/*
 * Fetches from GenealogyTree the placement tree of the member id passed in ITEM2 and shows it
 * through TreeAdapter, which reports taps back through the SelectedData callbacks. The reply's
 * Data is either the text "No Data" or an array of BinaryTreeData. An empty array shows the dialog
 * but still sets an empty adapter. Choosing any row after the first starts a new GenealogyActivity
 * for that row's distributor id, with the title extra set to Placement Tree.
 */
package com.fenlezo.provedaindia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.TreeAdapter;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.BinaryTreeData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Placement tree of the member in the ITEM2 extra: the member's own card first, then the members
 * placed directly under it (left, then right). The next button of a member below opens that
 * member's tree in a new screen, so Back returns one level up.
 */
public class GenealogyActivity extends AppActivityClass implements TreeAdapter.SelectedData {
    private RecyclerView recycle;
    private ArrayList<BinaryTreeData> arrls;
    private String memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genealogy);
        this.dthis = this;
        this.recycle = findViewById(R.id.recycle);
        // A missing extra leaves memberId null.
        this.memberId = getIntent().getStringExtra(getString(R.string.ITEM2));
        getData();
    }

    private void getData() {
        this.prg.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("Memberid", this.memberId);
        Webrequest("GenealogyTree", map, new ServerResponse(this.dthis));
    }

    @Override
    public void WResponse(String response, String tag) {
        this.prg.dismiss();
        if (tag.equals("GenealogyTree")) {
            try {
                JSONObject jsnobject = new JSONObject(response);
                Log.d(tag, "WResponse: " + jsnobject.toString());
                // getString gives an array's JSON text, so only the literal "No Data" text reaches
                // the dialog below.
                if (!jsnobject.getString("Data").equalsIgnoreCase("No Data")) {
                    Type listType = new TypeToken<ArrayList<BinaryTreeData>>() {
                    }.getType();
                    this.arrls = new Gson().fromJson(jsnobject.getJSONArray("Data").toString(), listType);
                    if (this.arrls.size() < 1) {
                        Util.showDialog(this.dthis, "No Data", "");
                    }
                    this.recycle.setAdapter(new TreeAdapter(this.dthis, R.layout.item_genealogy_tree, this.arrls));
                    // Returns so the No Data dialog and the cleared list below apply only to the
                    // text form of Data.
                    return;
                }
                Util.showDialog(this.dthis, "No Data", "");
                this.recycle.setAdapter(null);
            } catch (Exception e) {
                // A parse failure keeps the earlier tree and shows nothing.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void ErrorResponse(VolleyError error, String tag) {
        // Only dismisses the dialog; nothing is shown for a network failure.
        this.prg.dismiss();
    }

    /**
     * Row 0 is the member whose tree is already shown; any other row opens that member's tree.
     */
    @Override
    public void onItemSelect(int posi, BinaryTreeData btd) {
        // Example: posi 0 does nothing, while posi 2 opens the tree of row 2's distributor id in a
        // new screen on top of this one.
        if (posi > 0) {
            Intent intent = new Intent(this.dthis, GenealogyActivity.class);
            intent.putExtra(getString(R.string.TITLE), "Placement Tree");
            intent.putExtra(getString(R.string.ITEM2), btd.getDistributorId());
            startActivity(intent);
        }
    }

    @Override
    public void onButtonClick(int posi, BinaryTreeData btd) {
    }
}
