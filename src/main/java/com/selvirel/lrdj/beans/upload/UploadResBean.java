/*
 * Upload response that adds the list of uploaded item beans to the BaseBean fields and is
 * serializable as a whole.
 */
package com.selvirel.lrdj.beans.upload;

import com.selvirel.lrdj.beans.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 上传返回
 *
 */
public class UploadResBean extends BaseBean implements Serializable {

	private List<UploadItemBean> content;

	public List<UploadItemBean> getContent() {
		return content;
	}

	public void setContent(List<UploadItemBean> content) {
		this.content = content;
	}
	

}
