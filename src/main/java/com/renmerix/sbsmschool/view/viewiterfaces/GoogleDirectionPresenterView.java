package com.renmerix.sbsmschool.view.viewiterfaces;

import com.renmerix.sbsmschool.model.direction.MapModel;

/**
 * Adds to BaseView a callback that receives a MapModel to draw a path from.
 */
public interface GoogleDirectionPresenterView extends BaseView {

    void drawPath(MapModel mapModel);

}
