/*
 * Checks the result tables and the charts built from them. table logs in, opens Settings, taps row
 * index 3 and returns each table row's texts joined with spaces. chart taps "show chart", presses
 * a button in the newest dialog that has it, starts the recorded chart activity and selects a
 * date. The main test checks both of PARENT's children and then the bar and line data; the others
 * call the endpoint directly and check a child with no results.
 */
package com.renmerix.sbsmschool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TableLayout;

import com.renmerix.sbsmschool.api.WebApiClient1;
import com.renmerix.sbsmschool.api.WebApiClientEndPoints1;
import com.renmerix.sbsmschool.model.studentresult.StudentResultResponse;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.BarChartActivity;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.activity.linegraph.LIneGraphActivity;

import org.eazegraph.lib.charts.BarChart;
import org.eazegraph.lib.charts.ValueLineChart;
import org.eazegraph.lib.models.BarModel;
import org.eazegraph.lib.models.ValueLinePoint;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Settings -> Result: a table per child with row and total marks; "show chart" -> bar or line chart per date. */
public class ResultTest extends AppTest {

    /**
     * Set by table; chart reads it, so table must run first.
     */
    private MainActivity activity;

    /** Starts logged in, taps Settings then the Result row, and waits for the table's rows. */
    private List<String> table(String phone, int rows) {
        Singleton.getInstance().saveValue(RuntimeEnvironment.getApplication(), "phone", phone);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.navigation_settings).performClick();
        waitFor(() -> activity.findViewById(R.id.recyclerViewSettings) != null);
        RecyclerView settings = activity.findViewById(R.id.recyclerViewSettings);
        // Rows are laid out on a later pass, and index 3 must exist before it is clicked.
        waitFor(() -> settings.getChildCount() > 3);
        settings.getChildAt(3).performClick();
        waitFor(() -> activity.findViewById(R.id.main_table) != null);
        TableLayout table = activity.findViewById(R.id.main_table);
        // At least rows; for example, 8 is two children times a header, two dated rows and a total
        // row.
        waitFor(() -> table.getChildCount() >= rows);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) out.add(String.join(" ", texts(table.getChildAt(i))));
        return out;
    }

    /** Taps "show chart", then one of the dialog's buttons, and starts the chart screen on the given date. */
    private <T extends Activity> T chart(Class<T> type, int button, int date) {
        activity.findViewById(R.id.txtShowChart).performClick();
        // Earlier "show chart" dialogs stay in the shown list, so reducing to the last one keeps
        // the newest; get() throws if no dialog has the button.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(button) != null).reduce((a, b) -> b).get();
        dialog.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        ((Spinner) screen.findViewById(R.id.datePicker)).setSelection(date);
        waitFor(() -> true);
        return screen;
    }

    @Test
    public void tablesPerChildAndChartsPerDate() {
        // Each cell is marks(out of); the total row sums each column, e.g. English 40+45=85 of
        // 100, and the sub totals give 75+87=162 of 200.
        assertEquals(List.of(
                "Result Date English Math Sub Total", "2024-03-15 40(50) 35(50) 75(100)", "2024-09-20 45(50) 42(50) 87(100)", "Total Marks 85(100) 77(100) 162(200)",
                "Result Date English Hindi Sub Total", "2024-03-15 38(50) 30(50) 68(100)", "2024-09-20 44(50) 47(50) 91(100)", "Total Marks 82(100) 77(100) 159(200)"),
                table(PARENT, 8));

        List<String> bars = new ArrayList<>();
        // The date spinner lists both children's dates in table order, so 3 is the second child's
        // second date (44 and 47) and 1 is the first child's second date (45 and 42).
        for (BarModel bar : ((BarChart) chart(BarChartActivity.class, R.id.buttonGraphChart, 3).findViewById(R.id.barchart)).getData())
            bars.add(bar.getLegendLabel() + "=" + (int) bar.getValue());
        assertEquals(List.of("English(50)=44", "Hindi(50)=47"), bars);

        List<String> points = new ArrayList<>();
        for (ValueLinePoint point : ((ValueLineChart) chart(LIneGraphActivity.class, R.id.buttonLineChart, 1).findViewById(R.id.cubiclinechart)).getDataSeries().get(0).getSeries())
            points.add(point.getLegendLabel() + "=" + (int) point.getValue());
        // The line series has an unlabelled point at each end repeating the first and last values.
        assertEquals(List.of("=45", "English(50)=45", "Math(50)=42", "=42"), points);
    }

    /** The call-based request goes as a form, so the server reads its action and student id. */
    @Test
    public void callBasedRequestGetsTheStudentsResult() throws Exception {
        // execute() runs the call synchronously on this thread; a null body would fail on the next
        // line.
        StudentResultResponse reply = WebApiClient1.getClient().create(WebApiClientEndPoints1.class)
                .getStudentResult("get_result", "102").execute().body();
        // The second subject of child 102 is Hindi, matching the second table.
        assertEquals("Hindi", reply.getMessage().get(0).getSubjects().get(1).getName());
    }

    @Test
    public void childWithoutResults() {
        // A child with no results gets a single placeholder row and no error toast.
        assertEquals(List.of("No Result as on Today Sub Total"), table(PARENT2, 1));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
