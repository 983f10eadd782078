/*
 * Launches MainActivity as the launcher would and prints what appears. If the activity finishes
 * and heads to login, the login screen is built from that intent instead. It may click a tab,
 * waits for the first list to have rows and then two more seconds, and prints the screen's texts,
 * each row's texts with a picture marker and WebView text, and any dialogs still showing. find
 * walks the view tree to collect views of one type.
 */
package com.renmerix.sbsmschool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.activity.PhoneAuthenticationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app against the stand-in as the launcher would and prints what the screen shows (README, "Start").
 * Not a *Test: the normal test run skips it. -Dphone=... starts logged in; -Dtab=... opens that tab.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        String phone = System.getProperty("phone", "");
        // Only a non-empty property is stored.
        if (!phone.isEmpty()) Singleton.getInstance().saveValue(RuntimeEnvironment.getApplication(), "phone", phone);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // All three checks must pass, so a null intent or a different target keeps the main
        // screen.
        if (activity.isFinishing() && next != null && next.getComponent().getClassName().equals(PhoneAuthenticationActivity.class.getName()))
            activity = Robolectric.buildActivity(PhoneAuthenticationActivity.class, next).setup().get();
        String tab = System.getProperty("tab", ""); // a bottom-bar tab to open: events, homework, gallery, settings
        // The tab name must match a navigation_<tab> id; e.g. settings becomes
        // navigation_settings.
        if (!tab.isEmpty()) activity.findViewById(activity.getResources().getIdentifier("navigation_" + tab, "id", activity.getPackageName())).performClick();
        waitFor(() -> true);
        View screen = activity.getWindow().getDecorView();
        // Only the first RecyclerView in layout order is printed row by row.
        RecyclerView list = find(screen, RecyclerView.class).stream().findFirst().orElse(null);
        if (list != null) waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        long until = System.currentTimeMillis() + 2000; // pictures come after the rows
        waitFor(() -> System.currentTimeMillis() > until);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts(screen)));
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i); // a shown row, else one bound here
            if (holder == null) {
                holder = list.getAdapter().onCreateViewHolder(list, list.getAdapter().getItemViewType(i));
                // Rows off screen are bound directly, as NoticesTest.row does, so every item is
                // printed.
                list.getAdapter().onBindViewHolder(holder, i);
            }
            List<String> row = texts(holder.itemView);
            if (find(holder.itemView, ImageView.class).stream().anyMatch(AppTest::showsPicture)) row.add("[picture]");
            for (WebView web : find(holder.itemView, WebView.class)) // a notice's text is HTML in a WebView
                if (shadowOf(web).getLastLoadDataWithBaseURL() != null) row.add(Html.fromHtml(shadowOf(web).getLastLoadDataWithBaseURL().data).toString().trim());
            System.out.println("row " + (i + 1) + ": " + String.join(" | ", row));
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) // a list's progress dialog may have come after the version dialog
            if (dialog.isShowing()) System.out.println("== dialog: " + String.join(" | ", texts(dialog.getWindow().getDecorView())));
    }

    /** The views of a type under a view, in layout order. */
    private static <T> List<T> find(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(view)) out.add(type.cast(view));
        // Depth-first and pre-order: a parent comes before its children, and children follow index
        // order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.addAll(find(((ViewGroup) view).getChildAt(i), type));
        return out;
    }
}
