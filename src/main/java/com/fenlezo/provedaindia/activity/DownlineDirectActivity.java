/*
 * Lists a member's downline records for one of several reports picked by the "TYPE" intent extra
 * (0 to 4 or 7), which also picks the column headers and which filter views are shown. The two
 * date fields start at today; the show button validates the inputs, then either calls getData,
 * which builds the request parameters for that type, or, when a distributor ID is entered, calls
 * checkDownLine, whose "Success" reply leads on to showData. WResponse switches on the reply tag,
 * parses the "Data" array with Gson and puts a new DownlineAdapter on the recycler. The fields
 * pageIndex, filterType, fromDate and toDate are shared across these calls: the menu moves
 * pageIndex and the spinner sets filterType.
 */
package com.fenlezo.provedaindia.activity;

import android.animation.Animator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.DownlineAdapter;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.DownlineAllData;
import com.fenlezo.provedaindia.model.DownlineData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownlineDirectActivity extends AppActivityClass implements AdapterView.OnItemSelectedListener {
    private DownlineAdapter adapter;
    /**
     * Raw list of the last parsed rows. Each reply with data replaces it, and a failed distributor
     * check clears it.
     */
    private ArrayList arrls;
    private EditText btnFromDate;
    private Button btnSubmit;

    private EditText btnToDate;
    private EditText eTextId;
    private EditText eTextName;
    EditText etEnterDistributorID;
    /**
     * Holds "Select filter", "G" or "R", set by onItemSelected. Types 2 and 3 refuse to submit
     * while it is "Select filter", and getData sends it as "type" for type 2 and the final else
     * branch.
     */
    String filterType;
    private String fromDate;
    /**
     * Column labels handed to every DownlineAdapter. onCreate sets them only for types 0 to 4 and
     * 7.
     */
    private String[] headers;
    LinearLayout llDateFilter;
    private LinearLayout llFilter;
    private RecyclerView recycle;

    private Spinner spn_statementType;
    private String toDate;
    private LinearLayout top_lay;
    /**
     * Stays -1 when the intent has no "TYPE" extra, because getIntExtra falls back to the current
     * value.
     */
    private int type = -1;
    /**
     * One-based page number sent as "pageindex". The menu moves it by one and any spinner
     * selection puts it back to 1.
     */
    private int pageIndex = 1;
    private boolean End = false;
    /**
     * Spinner positions map to filterType in onItemSelected: 0 to "Select filter", 1 to "G", 2 to
     * "R".
     */
    String[] selectData = {"Select filter", "Activation Date", "Date of Join"};

    /**
     * Binds the views and fills the spinner, then lets type decide the headers and which filter
     * panels become visible. No request is sent here.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downline_direct);
        // dthis serves as the context for dialogs, adapters and every ServerResponse created in
        // this class.
        this.dthis = this;
        this.top_lay = findViewById(R.id.top_lay);
        this.btnFromDate = findViewById(R.id.btnFromDate);
        this.btnToDate = findViewById(R.id.btnToDate);
        this.recycle = findViewById(R.id.recycle);
        this.llFilter =  findViewById(R.id.llFilter);
        this.btnSubmit = findViewById(R.id.btnShowData);
        this.eTextName = findViewById(R.id.eTextName);
        this.eTextId = findViewById(R.id.eTextId);
        llDateFilter = findViewById(R.id.llDateFilter);
        etEnterDistributorID = findViewById(R.id.etEnterDistributorID);
        spn_statementType = findViewById(R.id.spn_statementType);
        spn_statementType.setOnItemSelectedListener(this);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, selectData);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_statementType.setAdapter(adapter);
        // After this line type is fixed for the life of the screen, and getData and the submit
        // checks branch on it.
        this.type = getIntent().getIntExtra("TYPE", this.type);
        if (this.type == 0) {
            this.headers = getResources().getStringArray(R.array.header_downline_direct);
        } else if (this.type == 1) {
            this.headers = getResources().getStringArray(R.array.header_downline_alllist);
            llFilter.setVisibility(View.VISIBLE);
        } else if (this.type == 2) {
            this.headers = getResources().getStringArray(R.array.header_Team);
            llDateFilter.setVisibility(View.VISIBLE);
            etEnterDistributorID.setVisibility(View.VISIBLE);
        } else if (this.type == 3) {
            this.headers = getResources().getStringArray(R.array.header_Team);
            llDateFilter.setVisibility(View.VISIBLE);
            etEnterDistributorID.setVisibility(View.VISIBLE);
        } else if (this.type == 4) {
            this.headers = getResources().getStringArray(R.array.header_downline_team);
        } else if (this.type == 7) {
            this.headers = getResources().getStringArray(R.array.header_downline_group_team);
        }
    }

    /**
     * Attaches the click handlers, sets both dates to today and, for type 4 only, loads data
     * straight away.
     */
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.btnFromDate.setOnClickListener(this);
        this.btnToDate.setOnClickListener(this);
        this.btnSubmit.setOnClickListener(this);
        // Any edit to the From field enables the To field again. afterTextChanged does this even
        // when the text becomes empty.
        this.btnFromDate.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                DownlineDirectActivity.this.btnToDate.setEnabled(true);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    DownlineDirectActivity.this.btnToDate.setEnabled(true);
                }
            }
        });
        // The dd/MM/yyyy pattern must match the one used to parse the From field in the To picker
        // branch. A different pattern would make that parse throw.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        this.btnFromDate.setText(sdf.format(date));
        this.btnToDate.setText(sdf.format(date));
        // Type 4 has no date controls: it hides the top layout and requests the first page with
        // today as both bounds. Every other type waits for the show button.
        if (this.type == 4) {
            this.top_lay.setVisibility(View.GONE);
            this.fromDate = this.btnFromDate.getText().toString();
            this.toDate = this.btnToDate.getText().toString();
            getData();
        }
    }

    /**
     * Every case plays a 250 ms fade-in on the tapped view and does its real work in
     * onAnimationEnd. The action therefore runs only after the animation finishes.
     */
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btnFromDate:
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator animator) {
                    }

                    public void onAnimationEnd(Animator animator) {
                        Util.DatePickerDialog(DownlineDirectActivity.this.dthis, v);
                    }

                    public void onAnimationCancel(Animator animator) {
                    }

                    public void onAnimationRepeat(Animator animator) {
                    }
                }).playOn(findViewById(R.id.btnFromDate));
                return;
            case R.id.btnShowData:
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator animator) {
                    }

                    public void onAnimationEnd(Animator animator) {
                        // The dates are read at animation end, so edits made during the fade are
                        // included.
                        DownlineDirectActivity.this.fromDate = DownlineDirectActivity.this.btnFromDate.getText().toString();
                        DownlineDirectActivity.this.toDate = DownlineDirectActivity.this.btnToDate.getText().toString();
                        boolean isValid = true;
                        String error = null;
                        if (DownlineDirectActivity.this.fromDate == null) {
                           isValid = false;
                                error = "Please Enter a From Date";
                        }
                        if (DownlineDirectActivity.this.toDate == null) {
                            isValid = false;
                            if (error == null) {
                                error = "Please Enter a To Date";
                            }
                        }
                        // Types 2 and 3 also need a spinner choice. Because error is only set
                        // while still null, the dialog shows the first failed check, for example
                        // the From date message ahead of the filter message.
                        if (DownlineDirectActivity.this.type == 2) {
                            if (DownlineDirectActivity.this.filterType.equals("Select filter")) {
                                isValid = false;
                                if (error == null) {
                                    error = "Please Select filter";
                                }
                            }
                        }
                        if (DownlineDirectActivity.this.type == 3) {
                            if (DownlineDirectActivity.this.filterType.equals("Select filter")) {
                                isValid = false;
                                if (error == null) {
                                    error = "Please Select filter";
                                }
                            }
                        }
                        // A valid form with a blank ID (after trim) loads through getData, and a
                        // valid form with an ID goes to checkDownLine. An invalid form only shows
                        // the error dialog and sends nothing.
                        if (isValid && DownlineDirectActivity.this.etEnterDistributorID.getText().toString().trim().isEmpty()) {
                            DownlineDirectActivity.this.getData();
                        } else if (isValid && !DownlineDirectActivity.this.etEnterDistributorID.getText().toString().trim().isEmpty()) {
                            DownlineDirectActivity.this.checkDownLine();
                        } else {
                            Util.showDialog(DownlineDirectActivity.this.dthis, error, "Data Error");
                        }
                    }

                    public void onAnimationCancel(Animator animator) {
                    }

                    public void onAnimationRepeat(Animator animator) {
                    }
                }).playOn(findViewById(R.id.btnShowData));
                return;
            case R.id.btnShowLevelData:
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator animator) {
                    }

                    public void onAnimationEnd(Animator animator) {
                        // Reloads with the stored dates and page and skips the validation done for
                        // the show button.
                        DownlineDirectActivity.this.getData();
                    }

                    public void onAnimationCancel(Animator animator) {
                    }

                    public void onAnimationRepeat(Animator animator) {
                    }
                }).playOn(findViewById(R.id.btnShowLevelData));
                return;
            case R.id.btnToDate:
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator animator) {
                    }

                    public void onAnimationEnd(Animator animator) {
                        try {
                            // Gives the picker the From date as epoch milliseconds. If the From
                            // text does not parse, the exception is printed and no picker opens.
                            Util.DatePickerDialog(DownlineDirectActivity.this.dthis, v, new SimpleDateFormat("dd/MM/yyyy").parse(DownlineDirectActivity.this.btnFromDate.getText().toString()).getTime());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    public void onAnimationCancel(Animator animator) {
                    }

                    public void onAnimationRepeat(Animator animator) {
                    }
                }).playOn(findViewById(R.id.btnToDate));
                return;
            default:
                return;
        }
    }

    /**
     * Sends the logged-in member id together with the entered ID as "filterid" under
     * "checkdownline". pageIndex is not part of this check. WResponse's "checkdownline" branch
     * calls showData when Data is "Success".
     */
    private void checkDownLine() {
        this.prg.show();
        HashMap map = new HashMap();
        map.put("password", "YOUR_API_PASSWORD");
        map.put("Memberid", this.reg.getMemberId());
        map.put("filterid", this.etEnterDistributorID.getText().toString());
        Webrequest("checkdownline", map, new ServerResponse(this.dthis));
    }

    /**
     * Inflates the menu that holds the action_prev and action_next items handled below.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report_detail, menu);
        return true;
    }

    /**
     * Previous stops at page 1. Next keeps counting up because End is never set, and each step
     * issues a new request: with a distributor ID entered, the checked team of that distributor.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class result is ignored, and every item is reported as handled.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_prev) {
            if (this.pageIndex > 1) {
                // For example, on page 3 Previous moves to page 2 and reloads that page through
                // the same route as submit.
                this.pageIndex = this.pageIndex - 1;
                if (this.etEnterDistributorID.getText().toString().trim().isEmpty()) getData(); else checkDownLine();
            }
        } else if (item.getItemId() == R.id.action_next && !this.End) {
            this.pageIndex++;
            if (this.etEnterDistributorID.getText().toString().trim().isEmpty()) getData(); else checkDownLine();
        }
        return true;
    }

    /**
     * Builds the parameter map for the current type and sends it. The keys differ by type: types
     * 0, 1 and 4 send datefrom and dateto, while type 2 and the else branch send fromdate, todate
     * and type.
     */
    private void getData() {
        this.prg.show();
        HashMap map = new HashMap();
        if (type == 0) {
            map.put("Memberid", this.reg.getMemberId());
            map.put("pageindex", "" + pageIndex);
            map.put("datefrom", this.fromDate);
            map.put("dateto", this.toDate);
        } else if (this.type == 1) {
            map.put("Memberid", this.reg.getMemberId());
            map.put("pageindex", "" + pageIndex);
            map.put("datefrom", this.fromDate);
            map.put("dateto", this.toDate);
            map.put("searchid", this.eTextId.getText().toString().trim());
            map.put("searchname", this.eTextName.getText().toString().trim());
        } else if (this.type == 2) {
            map.put("Memberid", this.reg.getMemberId());
            map.put("pageindex", "" + pageIndex);
            map.put("fromdate", this.fromDate);
            map.put("todate", this.toDate);
            map.put("type", this.filterType);
        } else if (this.type == 4) {
            map.put("Memberid", this.reg.getMemberId());
            map.put("pageindex", "" + pageIndex);
            map.put("datefrom", this.fromDate);
            map.put("dateto", this.toDate);
        } else if (this.type == 7) {
            map.put("pageindex", "" + pageIndex);
            map.put("datefrom", this.fromDate);
            map.put("dateto", this.toDate);
            // Type 7 is the only type that sends a lowercase "memberid" key. Its value comes from
            // the "Memberid" intent extra, not from the logged-in member.
            map.put("memberid", getIntent().getStringExtra("Memberid"));
        } else {
            map.put("Memberid", this.reg.getMemberId());
            map.put("pageindex", "" + pageIndex);
            map.put("fromdate", this.fromDate);
            map.put("todate", this.toDate);
            map.put("type", this.filterType);
        }
        // The endpoint name is the inherited method field, not a constant, so the reply tag
        // depends on how the caller set it.
        ServerResponse response = new ServerResponse(this.dthis);
        Log.d("TAG", "getData: "+map.toString());
        Webrequest(this.method, map, response);
    }

    /**
     * The progress dialog is hidden before any parsing, so a parse failure leaves no spinner
     * behind. Each list tag then runs the same steps, and only "UserDownlineDirectAll" parses into
     * DownlineAllData.
     */
    public void WResponse(String response, String tag) {
        StringBuilder sb;
        this.prg.dismiss();
        if (tag.equals("UserDownlineDirect")) {
            try {
                JSONObject jsnobject = new JSONObject(response);
                sb = new StringBuilder();
                sb.append("WResponse: ");
                sb.append(jsnobject.toString());
                Log.d(tag, sb.toString());
                // "Data" may be the text "No Data" or an array. If the key is missing or holds
                // something other than an array, a JSONException is printed and the old list stays
                // on screen.
                if (!jsnobject.getString("Data").equalsIgnoreCase("No Data")) {
                    Type listType = new TypeToken<ArrayList<DownlineData>>() {
                    }.getType();
                    this.arrls = new Gson().fromJson(jsnobject.getJSONArray("Data").toString(), listType);
                    // An empty array still gets the dialog and then an empty adapter, so the
                    // previous rows are removed.
                    if (this.arrls.size() < 1) {
                        Util.showDialog(this.dthis, "No Data", "");
                    }
                    // A fresh adapter is built on every reply rather than updating the old one,
                    // with headers and type passed along for the row layout.
                    this.recycle.setAdapter(new DownlineAdapter(this.dthis, R.layout.item_downline, this.arrls, this.headers, this.type));
                    return;
                }
                Util.showDialog(this.dthis, "No Data", "");
                this.recycle.setAdapter(this.adapter);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else if (tag.equals("UserDownlineDirectAll")) {
            try {
                JSONObject jsnobject = new JSONObject(response);
                sb = new StringBuilder();
                sb.append("WResponse: ");
                sb.append(jsnobject.toString());
                Log.d(tag, sb.toString());
                if (!jsnobject.getString("Data").equalsIgnoreCase("No Data")) {
                    JSONArray array = jsnobject.getJSONArray("Data");
                    Type listType = new TypeToken<ArrayList<DownlineAllData>>() {
                    }.getType();
                    this.arrls = new Gson().fromJson(array.toString(), listType);
                    if (this.arrls.size() < 1) {
                        Util.showDialog(this.dthis, "No Data", "");
                    }
                    this.recycle.setAdapter(new DownlineAdapter(this.dthis, R.layout.item_downline, this.arrls, this.headers, this.type));
                    return;
                }
                Util.showDialog(this.dthis, "No Data", "");
                this.recycle.setAdapter(this.adapter);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else if (tag.equals("LeftTeam")) {
            try {
                JSONObject jsnobject = new JSONObject(response);
                sb = new StringBuilder();
                sb.append("WResponse: ");
                sb.append(jsnobject.toString());
                Log.d(tag, sb.toString());
                if (!jsnobject.getString("Data").equalsIgnoreCase("No Data")) {
                    JSONArray array = jsnobject.getJSONArray("Data");
                    Type listType = new TypeToken<ArrayList<DownlineData>>() {
                    }.getType();
                    this.arrls = new Gson().fromJson(array.toString(), listType);
                    if (this.arrls.size() < 1) {
                        Util.showDialog(this.dthis, "No Data", "");
                    }
                    this.recycle.setAdapter(new DownlineAdapter(this.dthis, R.layout.item_downline, this.arrls, this.headers, this.type));
                    return;
                }
                Util.showDialog(this.dthis, "No Data", "");
                this.recycle.setAdapter(this.adapter);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else if (tag.equals("RightTeam")) {
            try {
                JSONObject jsnobject = new JSONObject(response);
                sb = new StringBuilder();
               sb.append("WResponse: ");
                sb.append(jsnobject.toString());
                Log.d(tag, sb.toString());
                if (!jsnobject.getString("Data").equalsIgnoreCase("No Data")) {
                    JSONArray array = jsnobject.getJSONArray("Data");
                    Type listType = new TypeToken<ArrayList<DownlineData>>() {
                    }.getType();
                    this.arrls = new Gson().fromJson(array.toString(), listType);
                    if (this.arrls.size() < 1) {
                        Util.showDialog(this.dthis, "No Data", "");
                    }
                    this.recycle.setAdapter(new DownlineAdapter(this.dthis, R.layout.item_downline, this.arrls, this.headers, this.type));
                    return;
                }
                Util.showDialog(this.dthis, "No Data", "");
                this.recycle.setAdapter(this.adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equals("selfteam")) {
            try {
                JSONObject jsnobject = new JSONObject(response);
                sb = new StringBuilder();
                sb.append("WResponse: ");
                sb.append(jsnobject.toString());
                Log.d(tag, sb.toString());
                if (!jsnobject.getString("Data").equalsIgnoreCase("No Data")) {
                    JSONArray array = jsnobject.getJSONArray("Data");
                   Type listType = new TypeToken<ArrayList<DownlineData>>() {
                    }.getType();
                    this.arrls = new Gson().fromJson(array.toString(), listType);
                    if (this.arrls.size() < 1) {
                        Util.showDialog(this.dthis, "No Data", "");
                    }
                    this.recycle.setAdapter(new DownlineAdapter(this.dthis, R.layout.item_downline, this.arrls, this.headers, this.type));
                    return;
                }
                Util.showDialog(this.dthis, "No Data", "");
                this.recycle.setAdapter(this.adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equals("UserGroupDownline")) {
            try {
                JSONObject jsnobject = new JSONObject(response);
               sb = new StringBuilder();
                sb.append("WResponse: ");
                sb.append(jsnobject.toString());
                Log.d(tag, sb.toString());
                if (!jsnobject.getString("Data").equalsIgnoreCase("No Data")) {
                    JSONArray array = jsnobject.getJSONArray("Data");
                    Type listType = new TypeToken<ArrayList<DownlineData>>() {
                    }.getType();
                    this.arrls = new Gson().fromJson(array.toString(), listType);
                    if (this.arrls.size() < 1) {
                        Util.showDialog(this.dthis, "No Data", "");
                    }
                    this.recycle.setAdapter(new DownlineAdapter(this.dthis, R.layout.item_downline, this.arrls, this.headers, this.type));
                    return;
                }
                Util.showDialog(this.dthis, "No Data", "");
                this.recycle.setAdapter(this.adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equals("UserGroupDownlinedetail")) {
            try {
                JSONObject jsnobject = new JSONObject(response);
                sb = new StringBuilder();
                sb.append("WResponse: ");
                sb.append(jsnobject.toString());
                Log.d(tag, sb.toString());
                if (!jsnobject.getString("Data").equalsIgnoreCase("No Data")) {
                    JSONArray array = jsnobject.getJSONArray("Data");
                    Type listType = new TypeToken<ArrayList<DownlineData>>() {
                    }.getType();
                    this.arrls = new Gson().fromJson(array.toString(), listType);
                    if (this.arrls.size() < 1) {
                        Util.showDialog(this.dthis, "No Data", "");
                    }
                    this.recycle.setAdapter(new DownlineAdapter(this.dthis, R.layout.item_downline, this.arrls, this.headers, this.type));
                    return;
                }
                Util.showDialog(this.dthis, "No Data", "");
                this.recycle.setAdapter(this.adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equals("checkdownline")) {
            try {
                if (new JSONObject(response).optString("Data").equals("Success")) {
                    showData();
                } else {
                    // A wrong ID shows a toast, empties the list last shown and tells the
                    // recycler's current adapter to redraw.
                    Toast.makeText(this.dthis, "please enter correct distributor ID", Toast.LENGTH_SHORT).show();
                    this.arrls.clear();
                    this.recycle.getAdapter().notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                prg.dismiss();
            }
        }
    }

    /**
     * Both branches send the entered distributor ID as Memberid, with the current page. No date
     * parameters are sent to "selfteam".
     */
    private void showData() {
        // Sends the entered distributor ID as the member under "selfteam". WResponse's "selfteam"
        // branch then renders the rows with this screen's headers and type.
        prg.show();
        HashMap map = new HashMap();
        if (type == 2) {
            map.put("Memberid", this.etEnterDistributorID.getText().toString());
        } else {
            map.put("Memberid", this.etEnterDistributorID.getText().toString());
        }
        // The current page goes along, so the menu arrows page through the checked distributor's
        // list.
        map.put("pageindex", "" + pageIndex);
        Webrequest("selfteam", map, new ServerResponse(this.dthis));
    }

    /**
     * A network error only hides the progress dialog. No message appears and the list on screen is
     * left as it was.
     */
    public void ErrorResponse(VolleyError error, String tag) {
        this.prg.dismiss();
    }

    /**
     * Reads the spinner's own position rather than the i argument. It resets pageIndex to 1 but
     * sends no request, so the new filter takes effect on the next submit.
     */
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        this.pageIndex = 1;
        if (this.spn_statementType.getSelectedItemPosition() == 0) {
            this.filterType = "Select filter";
        } else if (this.spn_statementType.getSelectedItemPosition() == 1) {
            this.filterType = "G";
        } else if (this.spn_statementType.getSelectedItemPosition() == 2) {
            this.filterType = "R";
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
