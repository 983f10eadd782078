/*
 * Fetches a child's results from the web service and presents them, either as a TableLayout built
 * row by row or as a ResultAdapter handed to the ResultView. getStudentResults is the table path:
 * it runs the request on the io scheduler, receives the response on the main thread and passes it
 * to createTable. createTable adds the views and also fills the subjects, resultDates and
 * studentMarks fields. showChartDialog later sends those three fields to the bar or line chart
 * activity, so the charts carry data only after a response has been turned into a table.
 */
package com.renmerix.sbsmschool.view.fragment.result.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.api.WebAPiClientEndPoints;
import com.renmerix.sbsmschool.api.WebApiClient;
import com.renmerix.sbsmschool.interfaces.EventItemClickListener;
import com.renmerix.sbsmschool.model.Number;
import com.renmerix.sbsmschool.model.studentresult.StudentMarks;
import com.renmerix.sbsmschool.model.studentresult.StudentMessage;
import com.renmerix.sbsmschool.model.studentresult.StudentResultResponse;
import com.renmerix.sbsmschool.model.studentresult.StudentSubject;
import com.renmerix.sbsmschool.view.activity.BarChartActivity;
import com.renmerix.sbsmschool.view.activity.linegraph.LIneGraphActivity;
import com.renmerix.sbsmschool.view.adapter.ResultAdapter;
import com.renmerix.sbsmschool.view.fragment.result.view.ResultView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResultPresenter implements IResultFragment {

    Activity activity;
    ArrayList<Number> numberList;
    /**
     * One map per date row, built by createTable, with keys "CreatedDate", each subject name
     * mapped to its marks, and "<subject>_Maximum" mapped to that subject's maximum marks.
     */
    ArrayList<Map<String,Object>> studentMarks = new ArrayList<>();
    /**
     * Distinct subject names in first-seen order across all messages, filled by createTable.
     */
    ArrayList<String> subjects = new ArrayList<>();
    /**
     * Created date of every date row, in the order the rows were added, so it lines up with
     * studentMarks.
     */
    ArrayList<String> resultDates = new ArrayList<>();
    ResultAdapter resultAdapter;
    ResultView resultView;

    public ResultPresenter(Activity activity, ResultView resultView) {
        this.activity = activity;
        this.resultView = resultView;
    }

    @Override
    public void getAllNumberwithSubject() {
        numberList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Number number = new Number("Jan 2018"
                    , 40.3, 33.44, 44.4
                    , 55.55, 66.5, 67.4
                    , 90.4);
            numberList.add(number);
        }
        setResultAdapter(numberList);
    }

    @Override
    public void showChartDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so neither back nor an outside tap closes it; only the two buttons
        // dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.view_chart);
        Button buttonGraphChart = dialog.findViewById(R.id.buttonGraphChart);
        Button buttonLineChart = dialog.findViewById(R.id.buttonLineChart);

        buttonGraphChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Both buttons send the same three lists under the same extra keys and differ only
                // in which activity they launch. ArrayList and HashMap are Serializable, which is
                // what lets putExtra carry them.
                Intent intent = new Intent(activity, BarChartActivity.class);
                intent.putExtra("resultDates", resultDates);
                intent.putExtra("subjects", subjects);
                intent.putExtra("studentMarks", studentMarks);
                activity.startActivity(intent);
            }
        });


        buttonLineChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(activity, LIneGraphActivity.class);
                intent.putExtra("resultDates", resultDates);
                intent.putExtra("subjects", subjects);
                intent.putExtra("studentMarks", studentMarks);
                activity.startActivity(intent);
            }
        });
        dialog.show();
    }

    private void StartSubJectFragment() {
        resultView.startSubjectFragment();
    }

    private void setResultAdapter(ArrayList<Number> obj) {
        resultAdapter = new ResultAdapter(activity, obj, new EventItemClickListener() {
            @Override
            public void onEventClick(int position) {

            }
        });
        // The view attaches this adapter to its result list.
        resultView.setResultAdapter(resultAdapter);
    }

    @Override
    public void getStudentResult(String action_type, String number) {
        // The progress dialog shown here is hidden on completion, on error, and also at the end of
        // onNext.
        resultView.showProgressDialog();
        Retrofit retrofitClient = new WebApiClient().retrofit();
        WebAPiClientEndPoints endPoints = retrofitClient.create(WebAPiClientEndPoints.class);
        Observable<StudentResultResponse> call = endPoints
                .getStudentResult(action_type, number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        call.subscribe(new Subscriber<StudentResultResponse>() {
            @Override
            public void onCompleted() {
                resultView.hideProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                resultView.hideProgressDialog();
                resultView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(StudentResultResponse resultResponse) {
                numberList = new ArrayList<>();
                // Each message yields one Number per entry in its "English" list. The other
                // subjects are read at the same index, so the Math, English, Punjabi, Arts and EVS
                // keys must all be present with at least that many entries. Each mark must also
                // parse as a double after trimming. For example, three English entries give three
                // Numbers.
                for (int i = 0; i < resultResponse.getMessage().size(); i++) {
                    StudentMessage studentMessage = resultResponse.getMessage().get(i);

                    Log.i("TAG", "onNextHomeWork: " + studentMessage.getMarks());
                    final Map<String, List<StudentMarks>> table = studentMessage.getMarks();
                    List<StudentMarks> studentMarks = table.get("English");
                    for (int s = 0; s < studentMarks.size(); s++) {
                        Number number = new Number(studentMarks.get(s).getCreated()
                                , Double.valueOf(studentMarks.get(s).getMarks().trim())
                                , Double.valueOf(table.get("Math").get(s).getMarks().trim())
                                , Double.valueOf(table.get("English").get(s).getMarks().trim())
                                , Double.valueOf(table.get("Punjabi").get(s).getMarks().trim())
                                , Double.valueOf(table.get("Arts").get(s).getMarks().trim())
                                ,Double.valueOf(table.get("Math").get(s).getMarks().trim())
                                , Double.valueOf(table.get("EVS").get(s).getMarks().trim())
                        );
                        numberList.add(number);

                    }
                }
                // numberList is rebuilt from scratch for each response, so the adapter shows only
                // the latest one.
                setResultAdapter(numberList);
                resultView.hideProgressDialog();
            }
        });
    }

    @Override
    public void getStudentResults(String action_type, String number, Context context, TableLayout tableLayout) {
        resultView.showProgressDialog();
        Retrofit retrofitClient = new WebApiClient().retrofit();
        WebAPiClientEndPoints endPoints = retrofitClient.create(WebAPiClientEndPoints.class);
        Observable<StudentResultResponse> call = endPoints
                .getStudentResult(action_type, number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        call.subscribe(new Subscriber<StudentResultResponse>() {
            @Override
            public void onCompleted() {
                resultView.hideProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                resultView.hideProgressDialog();
                resultView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(StudentResultResponse resultResponse)
            {
                // Unlike getStudentResult, this path hides the progress dialog only in onCompleted
                // or onError, after the table has been built.
                createTable(resultResponse,context,tableLayout);
            }
        });
    }

    // Builds the result table: a header row, one row per result date and a final total row.
    public void createTable(StudentResultResponse studentResultResponse, Context context, TableLayout tableLayout){

        // Each message appends its own block to the same TableLayout in order: a header row, its
        // date rows and then its total row.
        for (StudentMessage studentMessage:studentResultResponse.getMessage()) {
            TableRow row= new TableRow(context);
            row.setId(0);

            row.setBackgroundResource(R.drawable.table_header_row);
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT);
            row.setLayoutParams(lp);
            TextView textView =new TextView(context);
            // A message with no subjects gets the "No Result as on Today" header in place of
            // "Result Date", and no date or total rows.
            if (!studentMessage.getSubjects().isEmpty()) {
                textView.setText("Result Date");
                textView.setTextSize(18);
                textView.setTextColor(Color.WHITE);
                textView.setPadding(40, 20, 25, 20);
                row.addView(textView);
            }else {
                textView.setText("No Result as on Today");
                textView.setTextSize(18);
                textView.setTextColor(Color.WHITE);
                textView.setPadding(40, 20, 25, 20);
                row.addView(textView);
            }

            // One header cell per subject in message order; the date rows and the total row add
            // their cells in the same order, which keeps the columns aligned.
            for (StudentSubject subject:studentMessage.getSubjects()) {
                TextView textView1 = new TextView(context);

                textView1.setTextSize(18);
                textView1.setText(subject.getName());
                textView1.setTextColor(Color.WHITE);
                textView1.setPadding(40, 20, 25, 20);
                row.addView(textView1);
            }
            // The "Sub Total" header heads the last column, which holds each row's total.
            TextView textView6 = new TextView(context);

            textView6.setTextSize(18);
            textView6.setText("Sub Total");
            textView6.setTextColor(Color.WHITE);
            textView6.setPadding(40, 20, 25, 20);
            row.addView(textView6);

            tableLayout.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            // A message without subjects stops after its header, so it adds nothing to storeSub or
            // to the chart fields.
            if (studentMessage.getSubjects().isEmpty()) continue;
            Log.i("TAG", "onNextHomeWork: " +studentMessage.getMarks());
            final Map<String, List<StudentMarks>> table = studentMessage.getMarks();
            // The number of date rows comes from the first subject's marks list. Every subject's
            // list must have at least that many entries.
            List<StudentMarks> studentMarks=table.get(studentMessage.getSubjects().get(0).getName());
            Log.i("TAG", "Math: " + studentMarks.size());
            // Running totals per subject, and per subject with the "_Maximum" suffix
            Map<String,String> storeSub = new HashMap<>();


            // j indexes the date: row j reads entry j from every subject's list.
            for (int j = 0; j < studentMarks.size(); j++) {
                Map<String, Object> subject = new HashMap<>();
                TableRow rows= new TableRow(context);

                rows.setBackgroundResource(R.drawable.table_header_row);
                rows.setId(j);
                TableLayout.LayoutParams lps = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT);
                rows.setLayoutParams(lps);

                Log.i("TAG", "tablegggg->: " +studentMessage.getSubjects());

                TextView textView2 = new TextView(context);

                textView2.setTextSize(18);
                // The date shown comes from the first subject's entry j; the other subjects' dates
                // are not read.
                textView2.setText(table.get(studentMessage.getSubjects().get(0).getName()).get(j).getCreated());
                subject.put("CreatedDate",table.get(studentMessage.getSubjects().get(0).getName()).get(j).getCreated());
                Log.i("TAG", "CreatedDate:===> " +table.get(studentMessage.getSubjects().get(0).getName()).get(j).getCreated());
                // Dates are appended for every message, so resultDates holds all messages' dates
                // one after another.
                resultDates.add(table.get(studentMessage.getSubjects().get(0).getName()).get(j).getCreated());
                textView2.setPadding(40, 20, 25, 20);

                textView2.setTextColor(Color.BLACK);
                if (j % 2 == 0)
                    rows.setBackgroundResource(R.drawable.table_row);
                else
                    rows.setBackgroundResource(R.drawable.table_row);
                rows.addView(textView2);

                // Per-row total and maximum, reset for each date; for example, English 40 of 50
                // and Math 30 of 50 give "70(100)".
                int total=0;
                int totalMax=0;
                for (StudentSubject s : studentMessage.getSubjects()) {
                    // Subject names are recorded only on the first date row, once per name over all
                    // children, for the charts.
                    if(j==0 && !subjects.contains(s.getName())){
                        subjects.add(s.getName());
                    }
                    TextView textView3 = new TextView(context);
                    textView3.setTextSize(18);
                    // Each cell reads "marks(maximum)", for example "40(50)".
                    textView3.setText(table.get(s.getName()).get(j).getMarks() +"("+table.get(s.getName()).get(j).getMaximum_marks()+")");
                    textView3.setPadding(40, 20, 25, 20);
                    textView3.setTextColor(Color.BLACK);
                    rows.addView(textView3);

                    subject.put(s.getName(),table.get(s.getName()).get(j).getMarks());
                    subject.put(s.getName()+"_Maximum",table.get(s.getName()).get(j).getMaximum_marks());
                    // Integer.parseInt takes the strings exactly as they are, so a mark with a
                    // decimal point or surrounding spaces throws NumberFormatException and stops
                    // the table part-way.
                    total+=Integer.parseInt(table.get(s.getName()).get(j).getMarks());
                    totalMax+=Integer.parseInt(table.get(s.getName()).get(j).getMaximum_marks());
                    // storeSub keeps sums as strings: the first date stores the raw strings, and
                    // later dates parse, add and store the result back. For example, English
                    // 40(50) then 35(50) leaves "75" and "100".
                    if(storeSub.containsKey(s.getName())){
                        String t = storeSub.get(s.getName());
                        String tm = storeSub.get(s.getName()+"_Maximum");
                        storeSub.put(s.getName(),""+(Integer.parseInt(t)+ Integer.parseInt(table.get(s.getName()).get(j).getMarks())));
                        storeSub.put(s.getName()+"_Maximum",""+(Integer.parseInt(tm)+ Integer.parseInt(table.get(s.getName()).get(j).getMaximum_marks())));
                    }else {
                        storeSub.put(s.getName(),table.get(s.getName()).get(j).getMarks());
                        storeSub.put(s.getName()+"_Maximum",table.get(s.getName()).get(j).getMaximum_marks());
                    }
                }

                TextView textView4 = new TextView(context);
                textView4.setTextSize(18);
                textView4.setText(total+"("+totalMax+")");
                textView4.setPadding(40, 20, 25, 20);
                textView4.setTextColor(Color.BLACK);
                rows.addView(textView4);

                Log.i("TAG", "table->: " +studentMessage.getMarks());
                tableLayout.addView(rows, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));
                // Added after the subject loop, so each map holds every subject of its row.
                this.studentMarks.add(subject);
            }

            // Totals for the final row are summed from storeSub rather than from the date rows,
            // and both come to the same figure.
            int total=0;
            int totalMax=0;

            TableRow subtotal= new TableRow(context);

            // table_row_two sets the total row apart from the date rows, which use table_row.
            subtotal.setBackgroundResource(R.drawable.table_row_two);

            TextView subText = new TextView(context);
            subText.setTextSize(18);
            subText.setText("Total Marks");
            subText.setPadding(40, 20, 25, 20);
            subText.setTextColor(Color.BLACK);
            subtotal.addView(subText);




            // The total row walks this child's own subjects, the keys of storeSub.
            for (StudentSubject s : studentMessage.getSubjects()) {
                TextView textView7 = new TextView(context);

                textView7.setTextSize(18);
                textView7.setText(storeSub.get(s.getName())+"("+storeSub.get(s.getName()+"_Maximum")+")");
                textView7.setPadding(40, 20, 25, 20);
                textView7.setTextColor(Color.BLACK);
                subtotal.addView(textView7);
                // For example, English at 75(100) and Math at 60(100) end as "135(200)" in the
                // last cell.
                total +=Integer.parseInt(storeSub.get(s.getName()));
                totalMax+=Integer.parseInt(storeSub.get(s.getName()+"_Maximum"));
            }

            TextView textViewsub = new TextView(context);
            textViewsub.setTextSize(18);
            textViewsub.setText(total+"("+totalMax+")");
            textViewsub.setPadding(40, 20, 25, 20);
            textViewsub.setTextColor(Color.BLACK);
            subtotal.addView(textViewsub);

            tableLayout.addView(subtotal, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));

        }
    }
}
