/*
 * Plain holder for one parenting topic with its id, picture, video link and detail text; being
 * Serializable, it can travel inside an Intent extra or a Bundle.
 */
package com.selvirel.lrdj.beans.education;

import java.io.Serializable;

/**
 * 育儿主题
 */
public class EducationItem implements Serializable {

	private String titleId;
	private String imageUrl;
	private String vedioUrl;
	private String memoDetail;

	public String getTitleId() {
		return titleId;
	}

	public void setTitleId(String titleId) {
		this.titleId = titleId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getVedioUrl() {
		return vedioUrl;
	}

	public void setVedioUrl(String vedioUrl) {
		this.vedioUrl = vedioUrl;
	}

	public String getMemoDetail() {
		return memoDetail;
	}

	public void setMemoDetail(String memoDetail) {
		this.memoDetail = memoDetail;
	}
}
