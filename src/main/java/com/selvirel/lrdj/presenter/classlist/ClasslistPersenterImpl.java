/*
 * Presenter contract: request the class list; results arrive through the view the presenter holds.
 */
package com.selvirel.lrdj.presenter.classlist;

public interface ClasslistPersenterImpl {

    public void getClassList();
}
