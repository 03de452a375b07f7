/*
 * Lists a member's downline for one of five levels, one page at a time. The spinner picks the
 * level and the toolbar menu steps the page index back and forth. Both paths send the same
 * "LevelInformation" request with the member id, level number and page index. WResponse parses the
 * "Data" array with Gson into LeveInfoData rows and replaces the RecyclerView adapter on every
 * reply. levelid and pageIndex are the shared state that ties the two request paths together.
 */
package com.fenlezo.provedaindia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.LevelAdapterNew;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.LeveInfoData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LevelInformation extends AppActivityClass implements AdapterView.OnItemSelectedListener {
    private Context context;
    private Spinner level;
    /**
     * Read from the "TYPE" extra in onCreate, and stays -1 when that extra is absent.
     */
    private int type = -1;
    private RecyclerView recycle;
    private ArrayList arrls;
    private String[] headers;
    /**
     * Next-page requests go out only while this is false.
     */
    private boolean End =false;
    String pageindex="1";
    /**
     * One-based page number sent as "pageindex". It is shared by the spinner handler and the menu
     * paging; changing the level starts again at page 1.
     */
    int pageIndex=1;
    /**
     * Spinner labels. Position 0 maps to level number 1 in onItemSelected.
     */
    String[] level_info={"Level 1","Level 2","Level 3","Level 4","Level 5"};
    int levelid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level_information);
        level=findViewById(R.id.level);
        context=this;
        level.setOnItemSelectedListener(this);
        recycle=findViewById(R.id.recycle);

        headers=getResources().getStringArray(R.array.header_level_info1);

        type = this.getIntent().getIntExtra("TYPE", type);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, level_info);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        level.setAdapter(adapter);
    }



    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.report_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
         // Previous stops at page 1. From page 2 it drops to 1 and refetches, and on page 1 it
         // does nothing.
         if (item.getItemId() == R.id.action_prev) {
            if (pageIndex > 1) {
                pageIndex = pageIndex - 1;
                getData();
            }
        } else if (item.getItemId() == R.id.action_next) {
            if (!End) {
                    pageIndex = pageIndex + 1;
                    getData();
            }
        }
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Spinner positions start at zero, so choosing "Level 3" (position 2) sends levelno "3".
        // The Spinner also reports its initial selection once the adapter is set, and that report
        // triggers the first fetch.
        levelid=level.getSelectedItemPosition()+1;
        pageIndex=1;
        prg.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("passwd", "YOUR_API_PASSWORD");
        map.put("Memberid", reg.getMemberId());
        map.put("levelno",String.valueOf(levelid));
        map.put("pageindex",String.valueOf(pageIndex));
        Webrequest("LevelInformation", map, new ServerResponse(dthis));
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    /**
     * Builds the same request as onItemSelected but reuses the last chosen levelid, so paging
     * stays on the current level.
     */
    private void getData() {
        prg.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("passwd", "YOUR_API_PASSWORD");
        map.put("Memberid", reg.getMemberId());
        map.put("levelno",String.valueOf(levelid));
        map.put("pageindex",String.valueOf(pageIndex));
        Webrequest("LevelInformation", map, new ServerResponse(dthis));

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void WResponse(String payLoad, String tag) {
        prg.dismiss();
        // Replies for other endpoints are ignored, apart from dismissing the dialog above.
        if (tag.equals("LevelInformation")) {

            try {
                JSONObject jObject = new JSONObject(payLoad);
                JSONArray data = jObject.getJSONArray("Data");

                // This local Type shadows the int field named type inside this block.
                Type type = new TypeToken<ArrayList<LeveInfoData>>() {
                }.getType();
                arrls = new Gson().fromJson(data.toString(), type);
                End = arrls.size() < 1;

                // An empty page still gets an adapter below, so the list clears and a "No Data"
                // dialog appears; next stops there until another page has rows. A parse failure
                // skips the adapter and leaves the previous rows on screen.
                if (arrls.size() < 1) {
                    Util.showDialog(dthis, "No Data", "");
                }
                LevelAdapterNew adapter=new LevelAdapterNew(dthis,R.layout.level_info_item_layout,arrls);
                recycle.setAdapter(adapter);

            } catch (Exception e) {
                e.printStackTrace();
            }
            prg.dismiss();
        }
    }

    @Override
    public void ErrorResponse(VolleyError error, String tag) {
        prg.dismiss();
    }
}
