/*
 * Runs the launch screen: a start button that opens GridActivity, a policy link, and a
 * three-column grid whose adapter is built from JSON cached in preferences under AdJson. The
 * cached grid is shown first, and then AdsOperation POSTs the application id to the URL in the
 * ads_json string resource when nothing is cached or the stored nextCallDate has passed. A
 * successful reply refreshes the adapter and saves both keys. Back presses go through
 * ratingDialog, which keeps a press counter and a ratingGiven flag in the same preferences and
 * decides between closing and showing a rate prompt.
 */
package obdelio.photogrid.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import obdelio.photogrid.BuildConfig;
import obdelio.photogrid.R;
import obdelio.photogrid.adapter.AdViewAdapter;
import obdelio.photogrid.utils.Constant;
import obdelio.photogrid.utils.Preference;

import org.json.JSONException;
import org.json.JSONObject;

public class AdActivity extends AppCompatActivity {

    RecyclerView adsView;
    Button startBtn;
    ImageView policyBtn;
    RelativeLayout adLayout;

    AdViewAdapter adViewAdapter;
    Preference mPreference;
    // The same instance both writes and reads "nextCallDate".
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);


        // When the permission helper reports that it started, onCreate returns here, so
        // mPreference, the buttons and the grid are never set up in this instance.
        if (Build.VERSION.SDK_INT >= 23) {

            if (RequestPermissionsActivity.startPermissionActivity(this)) {
                return;
            }
        }

        mPreference = new Preference(this);


        startBtn = findViewById(R.id.btn_start);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AdActivity.this, GridActivity.class);
                startActivity(intent);
            }
        });

        policyBtn = findViewById(R.id.policyBtn);
        policyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData( Uri.parse(getString(R.string.policy_url)));
                startActivity(intent);

            }
        });

        adLayout = findViewById(R.id.adLayout);

        adsView = findViewById(R.id.recycler_view);
        adsView.setLayoutManager(new GridLayoutManager(this, 3));

        // A missing AdJson falls back to "{}", which gives an empty object; if the stored text
        // fails to parse, jsonObject stays null and the adapter is built with null.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(mPreference.getString("AdJson", "{}"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        adViewAdapter = new AdViewAdapter(this, jsonObject);
        adsView.setAdapter(adViewAdapter);

        // A fetch runs at once if either key is missing. Otherwise it runs only when the stored
        // time has passed: with nextCallDate three days after the last fetch, a launch two days
        // later skips it and one four days later runs it.
        if (mPreference.getString("AdJson") != null && mPreference.getString("nextCallDate") != null) {

            String schedule = mPreference.getString("nextCallDate");
            Date currentDate = new Date();

            try {
                Date nextSchedule = sdf.parse(schedule);
                // compareTo must be strictly positive, so a launch at exactly the stored time does
                // not fetch; a date that fails to parse also skips the fetch and leaves the cached
                // grid as it is.
                if (currentDate.compareTo(nextSchedule) > 0) {

                    // doInBackground never reads its params, so the empty string passed to execute
                    // has no effect; the URL comes from the constructor.
                    AdsOperation op = new AdsOperation(getResources().getString(R.string.ads_json));
                    op.execute("");

                }


            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            AdsOperation op = new AdsOperation(getResources().getString(R.string.ads_json));
            op.execute("");
        }


    }

    /**
     * Fetches the grid JSON off the main thread and applies it on the main thread in
     * onPostExecute, which uses the outer activity's adapter, preferences and sdf.
     */
    private class AdsOperation extends AsyncTask<String, Void, String> {

        String url;

        public AdsOperation(String url) {
            this.url = url;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                URL url = new URL(this.url);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Enabling output makes HttpURLConnection send a POST, carrying a form-encoded
                // body that holds only appId.
                conn.setDoOutput(true);
                conn.setDoInput(true);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("appId", BuildConfig.APPLICATION_ID);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(getPostDataString(jsonObject));
                writer.flush();
                writer.close();
                os.close();
                int responseCode = conn.getResponseCode();
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                // Lines are joined without their line breaks, which does not change how the JSON
                // parses.
                StringBuffer response = new StringBuffer();
                while ((line = br.readLine()) != null) {
                    response.append(line);
                }
                br.close();
                return response.toString();

            } catch (Exception e) {
                System.out.println("MainActivity.LongOperation.doInBackground()" + e);
                return null;
            }

        }

        @Override
        protected void onPostExecute(String result) {
            JSONObject jsonObject = null;
            // The cache and nextCallDate are written only after the reply parses as JSON, so a
            // failed fetch leaves the old due time in place and the next launch tries again.
            if (result != null) {
                try {
                    jsonObject = new JSONObject(result);
                    adViewAdapter.refresh(jsonObject);
                    mPreference.setString("AdJson", result);
                    // The due time is formatted with the same sdf that onCreate parses it with, so
                    // the two strings stay in one format.
                    mPreference.setString("nextCallDate", sdf.format(Constant.addDays(new Date(), 3)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Joins each key and value as key=value with & between pairs, URL-encoding both in UTF-8. For
     * example, {"appId":"a.b"} becomes appId=a.b, and an empty object gives an empty string.
     */
    public String getPostDataString(JSONObject params) throws Exception {

        StringBuilder result = new StringBuilder();
        boolean first = true;

        Iterator<String> itr = params.keys();

        while (itr.hasNext()) {

            String key = itr.next();
            Object value = params.get(key);

            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));

        }
        return result.toString();
    }
    /**
     * Until a rating is recorded, the stored counter decides each back press. If Constant.rateCnt
     * were 3, presses read 0 (prompt, store 1), 1 (store 2, close), 2 (store 3, close), then 3
     * (prompt, store 1), so the prompt comes back every third press.
     */
    public void ratingDialog() {
        boolean ratingGiven = mPreference.getBoolean("ratingGiven",false);
        Integer ratingCnt = mPreference.getInteger("ratingCnt");
        if (!ratingGiven) {

            if (ratingCnt.intValue()==Constant.rateCnt||ratingCnt.intValue()==0) {
                mPreference.setInteger("ratingCnt", 1);

                // The activity stays open while the prompt is showing; its buttons do the
                // finishing.
                dialogBox();

            } else {
                mPreference.setInteger("ratingCnt",ratingCnt+1);

                finish();
            }
        } else {
            finish();
        }
    }
    public void dialogBox() {
        final Dialog rateDialog = new Dialog(this);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setContentView(R.layout.rate_d);
        try {
            // The transparent window background lets the rate_d layout draw its own shape; a
            // missing window is caught here, and the dialog is still shown.
            rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        Button okay = rateDialog.findViewById(R.id.okay);
        Button cancel = rateDialog.findViewById(R.id.cancel);
        okay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The rating is recorded only while a network is connected, so a tap made offline
                // brings the prompt back on a later cycle.
                if (isNetworkAvailable()) {
                    mPreference.setBoolean("ratingGiven",true);
                }
                // The market: URI opens the store app; if no app can handle it, the fallback opens
                // the menu_share_link web address plus the application id.
                try {
                    Intent ll = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID));
                    startActivity(ll);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(getResources().getString(
                                    R.string.menu_share_link)
                                    + BuildConfig.APPLICATION_ID));
                    startActivity(intent);
                }
                rateDialog.dismiss();
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rateDialog.dismiss();
                finish();
            }
        });

        rateDialog.show();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * super is not called, so Back only leaves this screen through the finish calls in
     * ratingDialog or in the dialog buttons.
     */
    @Override
    public void onBackPressed() {

        ratingDialog();
    }
}
