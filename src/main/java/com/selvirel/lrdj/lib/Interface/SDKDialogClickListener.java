package com.selvirel.lrdj.lib.Interface;

/**
 * 对话框按钮回调，传回打开对话框时的标识
 */
public interface SDKDialogClickListener
{
	public void rightButtonClick(String falg);
	public void leftButtonClick(String falg);
}
