/*
 * Fetches the downline's sales for a date range and shows them through PowerLegAdapter. Both date
 * fields start at today in dd/MM/yyyy, are changed through date pickers, and their text is sent
 * unchanged as datefrom and dateto. The request name is the inherited method field. WResponse
 * handles only the tags downlinesale and downlineBVsale, so the request must carry one of these
 * two names. The TYPE extra chooses the row style.
 */
package com.fenlezo.provedaindia.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.PowerLegAdapter;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.DownlineSale;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Sales of the downline between two dates, one card per member. The Dashboard sends METHOD_NAME
 * "downlinesale" with TYPE 4 (PV) or "downlineBVsale" with TYPE 5 (BV).
 */
public class DownLineSaleReportActivity extends AppActivityClass {
    /**
     * Raw list holding the DownlineSale rows parsed from the last reply.
     */
    private ArrayList arrls;
    private EditText btnFromDate;
    private EditText btnToDate;
    private Button btnSubmit;
    private RecyclerView recycle;
    /**
     * Stays -1 when the Intent has no TYPE, and the adapter then receives 0.
     */
    private int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downline_sale_report);
        this.dthis = this;
        this.btnFromDate = findViewById(R.id.btnFromDate);
        this.btnToDate = findViewById(R.id.btnToDate);
        this.btnSubmit = findViewById(R.id.btnShowData);
        this.recycle = findViewById(R.id.recycle);
        this.type = getIntent().getIntExtra("TYPE", this.type);
        this.btnFromDate.setOnClickListener(this);
        this.btnToDate.setOnClickListener(this);
        this.btnSubmit.setOnClickListener(this);
        // The same pattern parses the from date in onClick, so the two must stay in step.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        this.btnFromDate.setText(sdf.format(date));
        this.btnToDate.setText(sdf.format(date));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnFromDate) {
            // The from date opens a picker with no bound passed.
            Util.DatePickerDialog(this.dthis, v);
        } else if (v.getId() == R.id.btnToDate) {
            try {
                // The to-date picker also receives the from date in milliseconds, parsed from the
                // field text; if that text does not parse, the catch skips the picker and nothing
                // opens.
                Util.DatePickerDialog(this.dthis, v, new SimpleDateFormat("dd/MM/yyyy").parse(this.btnFromDate.getText().toString()).getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.btnShowData) {
            getData();
        }
    }

    private void getData() {
        this.prg.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("Memberid", this.reg.getMemberId());
        map.put("datefrom", this.btnFromDate.getText().toString());
        map.put("dateto", this.btnToDate.getText().toString());
        // The request name comes from the inherited method field; nothing in this class sets it.
        Webrequest(this.method, map, new ServerResponse(this.dthis));
    }

    @Override
    public void WResponse(String response, String tag) {
        this.prg.dismiss();
        if (tag.equals("downlinesale") || tag.equals("downlineBVsale")) {
            try {
                JSONObject jsnobject = new JSONObject(response);
                Log.d(tag, "WResponse: " + jsnobject.toString());
                // getString gives an array's JSON text, so only the literal "No Data" text skips
                // past this block.
                if (!jsnobject.getString("Data").equalsIgnoreCase("No Data")) {
                    Type listType = new TypeToken<ArrayList<DownlineSale>>() {
                    }.getType();
                    this.arrls = new Gson().fromJson(jsnobject.getJSONArray("Data").toString(), listType);
                    // An empty array still gets an adapter, which clears any earlier rows.
                    if (this.arrls.size() < 1) {
                        Util.showDialog(this.dthis, "No Data", "");
                    }
                    // The Dashboard numbers the PV report 4 and the BV report 5; the sale rows
                    // number PV 5 and BV 6 (PowerLegAdapter, DownlineAdapter).
                    this.recycle.setAdapter(new PowerLegAdapter(this.dthis, R.layout.item_downline_sale, this.arrls, this.type + 1));
                    // Returns so the No Data dialog below runs only for the text form of Data.
                    return;
                }
                Util.showDialog(this.dthis, "No Data", "");
                this.recycle.setAdapter(null);
            } catch (Exception e) {
                // A parse failure keeps the earlier rows and shows nothing.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void ErrorResponse(VolleyError error, String tag) {
        // Only dismisses the dialog; the rows shown stay.
        this.prg.dismiss();
    }
}
