package com.selvirel.lrdj.lib.Interface;

/**
 * 进度框取消回调
 */
public interface ProgressCancelCallBack
{
}
