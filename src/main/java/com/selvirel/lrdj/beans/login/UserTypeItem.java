/*
 * One role of the logged-in user inside LoginResBean.userDetail: the class, grade and child it
 * concerns, the user and parent type, a major flag and the child's sex and birthday, all as text.
 */
package com.selvirel.lrdj.beans.login;

/**
 * 用户身份明细
 */
public class UserTypeItem {

	/**
	 * Ids as strings keep their exact server form.
	 */
	private String classId;
	private String userType;
	/**
	 * Flag kept as a String, so compare it with equals against the server's value, not as a
	 * boolean.
	 */
	private String isMajor;
	private String parentType;
	private String childId;
	private String gradeId;
	private String className;
	private String childSex;
	/**
	 * Birthday stays as the server's text; no date parsing happens in this class.
	 */
	private String childBirthDay;

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getIsMajor() {
		return isMajor;
	}

	public void setIsMajor(String isMajor) {
		this.isMajor = isMajor;
	}

	public String getParentType() {
		return parentType;
	}

	public void setParentType(String parentType) {
		this.parentType = parentType;
	}

	public String getChildId() {
		return childId;
	}

	public void setChildId(String childId) {
		this.childId = childId;
	}

	public String getGradeId() {
		return gradeId;
	}

	public void setGradeId(String gradeId) {
		this.gradeId = gradeId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getChildSex() {
		return childSex;
	}

	public void setChildSex(String childSex) {
		this.childSex = childSex;
	}

	public String getChildBirthDay() {
		return childBirthDay;
	}

	public void setChildBirthDay(String childBirthDay) {
		this.childBirthDay = childBirthDay;
	}
}
