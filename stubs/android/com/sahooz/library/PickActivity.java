package com.sahooz.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the country picker's PickActivity (com.sahooz.library, not served here): lists the
 * countries as "name +code"; a tap finishes with RESULT_OK and the country as JSON in the
 * "country" extra (read back with Country.fromJson).
 */
public class PickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<Country> countries = Country.getAll();
        List<String> rows = new ArrayList<>();
        for (Country country : countries) rows.add(country.name + "  +" + country.code);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("country", countries.get(position).toJson()));
            finish();
        });
        setContentView(list);
    }
}
