/*
 * Presenter contract for the head teacher class views. Each method takes request params built by
 * the caller and returns nothing.
 */
package com.selvirel.lrdj.presenter.peoplemanager.classroommanager;

import com.loopj.android.http.RequestParams;

public interface HeadTeacherClassPresenterImpl {
    /**
     * 获取班级信息
     */
    public void getClassData(final RequestParams params);
    /**
     * 添加班主任信息
     */
    public void getAddHeadTeacherData(final RequestParams params);
}
