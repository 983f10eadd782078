/*
 * Checks that GoogleDirectionPresenterImpl gives the computed route to the view object passed to
 * it. The anonymous view records the argument of drawPath, and waitFor runs the main looper until
 * that argument arrives. The other callbacks do nothing, so an error or failure shows up only as a
 * waitFor timeout.
 */
package com.renmerix.sbsmschool;

import com.renmerix.sbsmschool.model.direction.MapModel;
import com.renmerix.sbsmschool.presenter.GoogleDirectionPresenterImpl;
import com.renmerix.sbsmschool.view.viewiterfaces.GoogleDirectionPresenterView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The caller hands in its view; getDirectionPath gives it the route the directions service computed. */
public class DirectionTest extends AppTest {

    private MapModel drawn;

    @Test
    public void directionPathIsDrawnOnTheCallersView() {
        GoogleDirectionPresenterView view = new GoogleDirectionPresenterView() {
            // Stored in a field so that the waitFor lambda can see the callback's result.
            public void drawPath(MapModel mapModel) { drawn = mapModel; }
            public void showProgressDialog() { }
            public void hideProgressDialog() { }
            public void onError(String s) { }
            public void onFailure(String s) { }
        };
        new GoogleDirectionPresenterImpl(view, RuntimeEnvironment.getApplication()).getDirectionPath("30.90,75.85", "30.73,76.78");
        waitFor(() -> drawn != null);
        // "OK" shows that the reply was parsed into the MapModel the view received.
        assertEquals("OK", drawn.getStatus());
    }
}
