/*
 * Takes no arguments; the implementation builds its own request parameters.
 */
package com.selvirel.lrdj.presenter.attendance.parents;

public  interface ParentsPresenterImpl {
    public void getChildData();
}
