/*
 * Reads three parallel extras: resultDates fills the spinner, and each selection picks the marks
 * map at the same index. A choice clears the chart, adds one bar per shown subject with its
 * maximum in the label, and replays the animation. The spinner reports position 0 once its adapter
 * is set, so the first date is drawn without any user action.
 */
package com.renmerix.sbsmschool.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.renmerix.sbsmschool.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eazegraph.lib.charts.BarChart;
import org.eazegraph.lib.models.BarModel;

/**
 * Draws one bar chart of a student's marks per subject for the result date chosen in the spinner,
 * from the same extras LIneGraphActivity reads.
 */
public class BarChartActivity extends AppCompatActivity {

    BarChart mBarChart = null;
    Spinner dropDown = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_chart);
        Intent intent = getIntent();
        // studentMarks[i] matches resultDates[i]; each map holds subject and subject+"_Maximum".
        List<Map<String, String>> studentMarks = (ArrayList<Map<String, String>>) intent.getSerializableExtra("studentMarks");
        List<String> subjects = (ArrayList<String>) intent.getSerializableExtra("subjects");
        ArrayList<String> resultDates = (ArrayList<String>) intent.getSerializableExtra("resultDates");
        ImageView imageViewBack = findViewById(R.id.backBtn);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBarChart = findViewById(R.id.barchart);
        dropDown = findViewById(R.id.datePicker);
        // resultDates must have the same length and order as studentMarks, because the position
        // chosen here indexes studentMarks.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, resultDates);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dropDown.setAdapter(adapter);
        dropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing first stops bars from earlier selections piling up.
                mBarChart.clearChart();
                // Only the subjects the picked date has marks for: children may have different ones.
                List<String> shown = new ArrayList<>(subjects);
                // retainAll keeps the order of subjects. Example: subjects Math, Art, Science
                // against a map with keys Math, Math_Maximum, Science, Science_Maximum leaves Math
                // and then Science.
                shown.retainAll(studentMarks.get(i).keySet());
                for (String s : shown) {
                    // The values are strings parsed to int: a map with Math 45 and Math_Maximum 50
                    // gives a bar labelled Math(50) with height 45.
                    mBarChart.addBar(new BarModel(s + "(" + Integer.parseInt(studentMarks.get(i).get(s + "_Maximum").toString()) + ")", Integer.parseInt(studentMarks.get(i).get(s).toString()), 0xFF56B7F1));
                }
                mBarChart.startAnimation();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
}
