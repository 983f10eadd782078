/*
 * Drives the discipline flow. Settings row 2 opens the student list, a tap on the first of
 * PARENT's two children opens that child's dates, and each row's shown texts are checked in order.
 */
package com.renmerix.sbsmschool;

import android.support.v7.widget.RecyclerView;

import com.renmerix.sbsmschool.view.activity.MainActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Settings -> Discipline -> the children -> a child's dates with their rules and comments. */
public class DisciplineTest extends AppTest {

    @Test
    public void childDatesWithRules() {
        MainActivity activity = HealthTest.settingsRow(2);
        waitFor(() -> activity.findViewById(R.id.rv_student_list) != null);
        RecyclerView children = activity.findViewById(R.id.rv_student_list);
        waitFor(() -> children.getAdapter().getItemCount() == 2);
        HomeworkTest.tap(children, 0);
        // The child's row shows only the name.
        assertEquals(List.of("Aarav Sharma"), texts(children.findViewHolderForAdapterPosition(0).itemView));
        waitFor(() -> activity.findViewById(R.id.rv_discipline) != null);
        RecyclerView dates = activity.findViewById(R.id.rv_discipline);
        // The dates list holds its data as soon as it is found, so its count is checked without a
        // further wait.
        assertEquals(3, dates.getAdapter().getItemCount());
        waitFor(() -> dates.findViewHolderForAdapterPosition(1) != null);
        // Each rule's name is followed by its comment, after the row's date.
        assertEquals(List.of("2024-11-04", "Uniform", "Came without the school tie", "Homework", "Homework not complete"),
                texts(dates.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(List.of("2024-09-18", "Punctuality", "Late by 15 minutes"), texts(dates.findViewHolderForAdapterPosition(1).itemView));
        // A row that showed a date's rules, reused for a date without a rule list: the date alone.
        assertEquals(List.of("2024-07-02"), texts(NoticesTest.reused(dates, 0, 2)));
    }
}
