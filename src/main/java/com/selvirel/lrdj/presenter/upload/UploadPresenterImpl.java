/*
 * Declares the single upload operation, which takes a list of local file paths.
 */
package com.selvirel.lrdj.presenter.upload;

import java.util.List;

public interface UploadPresenterImpl {
    /**
     * 图片，音频，视频上传接口
     * @param parthList 文件的本地地址集合
     */
    public void upload(List<String> parthList);

}
