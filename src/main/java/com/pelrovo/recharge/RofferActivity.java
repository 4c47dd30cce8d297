/*
 * Lists the R-offers handed in by the starting Intent. onCreate reads the "rofferPojos" extra as a
 * JSON array string, parses it with Gson into RofferPojo items, and gives them to ROfferAdapter in
 * a vertical RecyclerView. The toolbar shows a white title and an up arrow that closes the screen.
 */
package com.pelrovo.recharge;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.R;
import com.pelrovo.adapter.ROfferAdapter;
import com.pelrovo.json.RofferPojo;
import com.pelrovo.logProcessing.LogWriter;

import java.util.ArrayList;

public class RofferActivity extends AppCompatActivity{

    AppCompatActivity activity;
    RecyclerView listView;
    String response = "";
    Context context = this;
    LogWriter log = new LogWriter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roffer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("R-Offers");
        // To change the color of ActionBar Text
        String AppBarTitle = "R-Offers";
        // A span colours the whole title, from index 0 to its length, with R.color.white,
        // replacing the plain title set just above.
        SpannableString ss = new SpannableString(AppBarTitle);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, AppBarTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(ss);

        listView=(RecyclerView)findViewById(R.id.listView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        listView.setLayoutManager(layoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());

        response = getIntent().getExtras().getString("rofferPojos");
        // An empty string skips parsing, so the list is left without an adapter.
        if(!response.equals("")) {
            ArrayList<RofferPojo> rofferPojos = new Gson().fromJson(response, new TypeToken<ArrayList<RofferPojo>>() {}.getType());
            ROfferAdapter adapter = new ROfferAdapter(context, rofferPojos);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the up arrow enabled in onCreate. Finishing returns to the previous screen, and
        // the call still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
