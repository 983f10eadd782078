/*
 * Requests a driving route between two points from the directions endpoint and hands the result to
 * the view for drawing. getDirectionPath shows the progress dialog, runs the call on an IO thread
 * and delivers the callbacks on the main thread, where every callback hides the dialog. A non-null
 * result is logged with its status and passed to drawPath; errors only hide the dialog.
 */
package com.renmerix.sbsmschool.presenter;

import android.content.Context;
import android.util.Log;

import com.renmerix.sbsmschool.api.WebAPiClientEndPoints;
import com.renmerix.sbsmschool.api.WebApiClient12;
import com.renmerix.sbsmschool.interfaces.Constants;
import com.renmerix.sbsmschool.model.direction.MapModel;
import com.renmerix.sbsmschool.view.viewiterfaces.GoogleDirectionPresenterView;

import java.util.AbstractQueue;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoogleDirectionPresenterImpl implements GoogleDirectionPresenter, Constants {

    private final GoogleDirectionPresenterView mView;
    private AbstractQueue SliderImagesList;
    private final Context context;

    public GoogleDirectionPresenterImpl(GoogleDirectionPresenterView view, Context context) {
        this.mView = view;
        this.context = context;
    }

    @Override
    public void getDirectionPath(String origin, String destination) {
        mView.showProgressDialog();
        // Uses WebApiClient12 rather than the WebApiClient the other presenters use, and passes
        // the fixed mode "driving" on every call.
        Observable<MapModel> responseObservable = new WebApiClient12().retrofit().create(WebAPiClientEndPoints.class)
                .getDirection(origin, destination, false, "driving");

        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MapModel>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No error reaches the view here, so a failed request leaves the current
                        // map as it was.
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onNext(MapModel result) {
                        mView.hideProgressDialog();
                        // A null result is skipped, so drawPath never receives null from this
                        // method.
                        if (result!=null){
                            Log.i("TAG", "onNextGoogleMap: "+result.getStatus());
                            mView.drawPath(result);
                        }
                    }
                });
    }

}
