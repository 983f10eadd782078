/*
 * Draws a student's marks for one result date as a cubic line chart. Result dates from the intent
 * fill a spinner, and picking position i rebuilds the chart from studentMarks.get(i). Points
 * follow the order of the subjects list, keeping only subjects that have a key in that date's map.
 * The spinner reports its first selection after layout, so the chart is filled when the screen
 * opens.
 */
package com.renmerix.sbsmschool.view.activity.linegraph;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmerix.sbsmschool.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eazegraph.lib.charts.ValueLineChart;
import org.eazegraph.lib.models.ValueLinePoint;
import org.eazegraph.lib.models.ValueLineSeries;

public class LIneGraphActivity extends AppCompatActivity {

    /**
     * Kept in a field so the spinner listener can clear and refill the same chart.
     */
    ValueLineChart mCubicValueLineChart=null;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Spinner dropDown=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_graph);
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // No up arrow and no title; the separate back image below closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Intent intent=getIntent();
        // Expects three extras. studentMarks[i] matches resultDates[i], and each map holds keys
        // subject and subject+"_Maximum" with integer strings. subjects may hold other children's
        // subjects too; the picked date's own ones are drawn, its first and last repeated at the ends.
        List<Map<String, String>> studentMarks = (ArrayList<Map<String, String>>) intent.getSerializableExtra("studentMarks");
        List<String> subjects=(ArrayList<String>)intent.getSerializableExtra("subjects");
        ArrayList<String> resultDates=(ArrayList<String>)intent.getSerializableExtra("resultDates");
        ImageView imageViewBack = findViewById(R.id.backBtn);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mCubicValueLineChart = findViewById(R.id.cubiclinechart);
        dropDown=findViewById(R.id.datePicker);
        // Spinner positions equal indices into resultDates, which are also the indices used for
        // studentMarks.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, resultDates);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dropDown.setAdapter(adapter);
        dropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Removes the previous date's series so only the picked date is drawn.
                mCubicValueLineChart.clearChart();
                ValueLineSeries series = new ValueLineSeries();
                series.setColor(0xFF56B7F1);
                // The copy keeps the order of subjects, and retainAll drops subjects with no key
                // in this map. For example, subjects [Math, Art, Science] with keys {Math,
                // Math_Maximum, Science, Science_Maximum} gives [Math, Science]. At least one
                // subject must match, because get(0) is read next.
                List<String> shown = new ArrayList<>(subjects);
                shown.retainAll(studentMarks.get(i).keySet());
                // Unlabelled points at both ends repeat the first and last marks
                series.addPoint(new ValueLinePoint("", Integer.parseInt(studentMarks.get(i).get(shown.get(0)).toString())));
                for (String s:shown){
                    // Each label shows the subject and its maximum, such as "Math(100)", and the
                    // point's value is the mark, such as 87; both strings go through parseInt.
                    series.addPoint(new ValueLinePoint(s+"("+Integer.parseInt(studentMarks.get(i).get(s+"_Maximum").toString())+")", Integer.parseInt(studentMarks.get(i).get(s).toString())));

                }
                series.addPoint(new ValueLinePoint("", Integer.parseInt(studentMarks.get(i).get(shown.get(shown.size()-1)).toString())));

                mCubicValueLineChart.addSeries(series);
                // Plays the drawing animation for the newly added series.
                mCubicValueLineChart.startAnimation();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
