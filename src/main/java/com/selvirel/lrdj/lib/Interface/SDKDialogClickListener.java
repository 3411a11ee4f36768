/*
 * Lets one listener serve several dialogs by telling them apart through the flag.
 */
package com.selvirel.lrdj.lib.Interface;

/**
 * 对话框按钮回调，传回打开对话框时的标识
 */
public interface SDKDialogClickListener
{
	public void rightButtonClick(String flag);
	public void leftButtonClick(String flag);
}
