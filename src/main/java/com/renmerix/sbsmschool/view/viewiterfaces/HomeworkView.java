package com.renmerix.sbsmschool.view.viewiterfaces;

import com.renmerix.sbsmschool.model.work.HomeWorkData;

/**
 * Adds two outcomes to BaseView: either a HomeWorkData array arrives, or a no-homework signal
 * does.
 */
public interface HomeworkView extends BaseView {


    void setHomeWork(HomeWorkData[] homeWorkData);

    void onNoHomeWorkAssigned();

}
